package holders

import androidx.recyclerview.widget.RecyclerView
import bindings.ProductItemBinding

/** A product row of the product list, over its binding. */
class ProductViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)
