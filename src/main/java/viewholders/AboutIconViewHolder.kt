/*
 * Prepares an about-list row: the root fills the width, the title gets text size 20, and the icon
 * gets the same locale-based glyph choice as StoreAboutItemView in the dimmed colour but starts
 * hidden (GONE).
 */
package viewholders

import bindings.AboutIconBinding
import utils.AppUtils
import utils.LayoutSize
import utils.ViewUtils
import android.view.View
import com.elmerio.R
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class AboutIconViewHolder(
    val binding: AboutIconBinding
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = ViewUtils.recyclerParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0)

        binding.title.textSize = 20f

        val isArabic = Locale.getDefault().language == "ar"
        val iconText = if (isArabic) AppUtils.iconGlyph(60004) else AppUtils.iconGlyph(60014)
        val icon = binding.icon

        icon.apply {
            text = iconText
            textSize = 14f
            visibility = View.GONE
            setTextColor(ViewUtils.getColor(this, R.color.text_dimmed))
        }
    }
}
