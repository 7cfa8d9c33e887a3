/*
 * Row holder for the product gallery. It sets full-width, wrap-height layout params and prepares a
 * GalleryAdapter over items plus a placeholder HorizontalAdapter, both with stable IDs; neither is
 * attached to a view here.
 */
package app.productdetails

import adapters.HorizontalAdapter
import databinding.ProductGalleryBinding
import adapters.GalleryAdapter
import utils.LayoutSize
import utils.ViewUtils
import androidx.recyclerview.widget.RecyclerView

class ProductGalleryViewHolder(val binding: ProductGalleryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var titleCallback : ((Boolean) -> Unit)? = null
    var photoCallback : ((String, Boolean) -> Unit)? = null
    var questionCallback : ((Boolean) -> Unit)? = null
    var videoCallback : ((String, Boolean) -> Unit)? = null
    /**
     * The list given to GalleryAdapter; it is declared first because property initializers run in
     * declaration order.
     */
    val items : ArrayList<Any> = arrayListOf()
    val galleryAdapter = GalleryAdapter(items).apply {
        setHasStableIds(true)
    }

    val placeholderAdapter = HorizontalAdapter(4).apply {
        setHasStableIds(true)
    }
    init {
        binding.root.layoutParams =
            ViewUtils.linearParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0f)
    }


}
