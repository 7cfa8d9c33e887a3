/*
 * Wraps a constraint item binding and sizes the row to full width and content height.
 */
package ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import utils.LayoutSize
import utils.ViewUtils
import viewbinding.ItemConstraintBinding

/**
 * Construction throws ClassCastException if the binding's root is not a ConstraintLayout.
 */
class ConstraintViewHolder(val binding: ItemConstraintBinding) :
    RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout) {

    init {
        itemView.layoutParams = ViewUtils.linearParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }

}
