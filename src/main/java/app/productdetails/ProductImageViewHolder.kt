/*
 * Holder for a single product image whose root is given full-width, wrap-height linear layout
 * params on creation.
 */
package app.productdetails

import databinding.ProductImageBinding
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class ProductImageViewHolder(val binding: ProductImageBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = ViewUtils.linearParams(
            LayoutSize.FILL, LayoutSize.WRAP, 0, 0f
        )
    }
}
