/*
 * Row holder that only sets its root to full width and wrapped height. item is lateinit, so
 * reading it before a DateItem is assigned throws UninitializedPropertyAccessException.
 */
package app.product.options

import androidx.recyclerview.widget.RecyclerView
import databinding.SimpleItemBinding
import app.productoptions.DateItem
import utils.LayoutSize
import utils.createLayoutParams

class SimpleItemViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.root){
    lateinit var item: DateItem
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
