/*
 * Wraps a simple item binding and sizes its root to full width and content height with linear
 * params.
 */
package ui.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSimpleBinding
import utils.LayoutSize
import utils.ViewUtils

class SimpleViewHolder(val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.layoutParams = ViewUtils.linearParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }

}
