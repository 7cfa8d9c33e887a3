/*
 * Makes each option item fill the parent's width and wrap its content height, replacing the layout
 * params the item had when inflated.
 */
package ui.options

import bindings.ProductOptionItemBinding
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class FullWidthHolder(val binding: ProductOptionItemBinding)
       : RecyclerView.ViewHolder(binding.root) {

    init {
        binding
            .root
            .layoutParams = ViewUtils.layoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }

}
