package app.productimages

import androidx.recyclerview.widget.RecyclerView
import databinding.ProductImageItemBinding

/** One thumbnail of [ProductImagesAdapter]. */
class ProductImageViewHolder(val binding: ProductImageItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Told which image of the thumbnails was tapped. */
fun interface ImageClickListener {
    fun onImageClick(position: Int)
}
