/*
 * Wires a nested list of categories to its own adapter, which is set once when the holder is
 * built.
 */
package ui.categories

import bindings.CategoryRowBinding
import utils.ViewUtils
import decorations.SpacingItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ui.customdesign.CategoryItemListener

class CategoryRowHolder(val binding: CategoryRowBinding) : RecyclerView.ViewHolder(binding.root) {

    val adapter = CategoryAdapter()
    var itemListener: CategoryItemListener? = null

    init {
        binding.recyclerView.run {
            // Removing earlier decorations first keeps a single 10 dp spacing, given only in the
            // decoration's second position.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            this.adapter = this@CategoryRowHolder.adapter
            val space = ViewUtils.dpToPx(10f)
            addItemDecoration(SpacingItemDecoration(0, space, 0, 0))
        }
    }
}
