/*
 * Wraps a list of StoreFeaturesAdapter items with 12 dp side padding. Nested scrolling is off so
 * the enclosing list does the scrolling, and the adapter gets stable ids before it is attached.
 */
package app.home.views

import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.StoreFeaturesAdapter
import databinding.SimpleListBinding
import utils.ViewUtils

internal class ListViewHolder(val binding: SimpleListBinding) : RecyclerView.ViewHolder(binding.root) {

    val itemAdapter = StoreFeaturesAdapter().apply { setHasStableIds(true) }

    init {
        binding.root.setPadding(ViewUtils.dpToPx(12f), 0, ViewUtils.dpToPx(12f), 0)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            setNestedScrollingEnabled(false)
            adapter = itemAdapter
        }
    }
}
