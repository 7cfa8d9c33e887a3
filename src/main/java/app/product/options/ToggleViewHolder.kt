/*
 * Row holder for a toggle row that sets its root to full width and wrapped height and carries
 * selected, false at the start, and item for the adapter to read and write. Nothing here binds
 * either of them to the views.
 */
package app.product.options

import androidx.recyclerview.widget.RecyclerView
import databinding.ToggleItemBinding
import app.productoptions.OptionItem
import utils.LayoutSize
import utils.createLayoutParams

class ToggleViewHolder(val binding: ToggleItemBinding) : RecyclerView.ViewHolder(binding.root){
    var selected: Boolean = false
    var item: OptionItem? = null
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
