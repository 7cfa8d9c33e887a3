/*
 * Holder whose row wraps its content horizontally and fills its parent vertically.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import databinding.WrapItemBinding
import utils.LayoutSize
import utils.ViewUtils

class WrapViewHolder(val binding: WrapItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams = ViewUtils.layoutParams(LayoutSize.WRAP, LayoutSize.FILL)
    }
}
