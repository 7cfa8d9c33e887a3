/*
 * Sets up a full-width card, once at construction, with a nested fixed-size list backed by its own
 * placeholder adapter, a line with the app's name and version, and an underlined link text. The
 * three nullable callbacks are public fields for the owner to assign.
 */
package account

import placeholder.PlaceholderAdapter
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import callbacks.ItemCallback
import databinding.AppInfoBinding
import utils.LayoutSize
import utils.ViewUtils

class AppInfoViewHolder(val binding: AppInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    var onSelect: ItemCallback? = null
    var onAction: ItemCallback? = null
    var onRefresh: ItemCallback? = null
    val adapter = PlaceholderAdapter(9)

    init {
        // Stable ids are switched on before the adapter is attached to the list, because
        // RecyclerView rejects this change once an adapter has observers.
        adapter.setHasStableIds(true)

        binding.root.apply {
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            ViewUtils.setMargins(this, ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), 0)
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(8)
            adapter = this@AppInfoViewHolder.adapter
        }

        // App name followed by its version
        binding.versionText.text = with(binding.root.context) { String.format("%s %s", applicationInfo.loadLabel(packageManager), packageManager.getPackageInfo(packageName, 0).versionName) }
        // Underline is added to the paint flags already on the text.
        binding.linkText.paintFlags = binding.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

}
