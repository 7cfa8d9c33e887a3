/*
 * Holds a FullWidthBinding whose root is set to fill the row width and wrap its height;
 * ClickHandler kind 0 casts to this type.
 */
package viewholders

import bindings.FullWidthBinding
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class FullWidthBindingViewHolder(val binding: FullWidthBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = ViewUtils.recyclerParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0)
    }
}
