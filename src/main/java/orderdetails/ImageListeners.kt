package orderdetails

import com.elmerio.models.OrderDetailsRating

/** Asked to pick images for a product's rating. */
fun interface ImageClickListener {
    fun onAddImagesClick(model: OrderDetailsRating.RatingProductModel)
}

/** Told to remove the image [url] from a product's rating. */
fun interface ImageRemoveListener {
    fun onImageRemoveClick(model: OrderDetailsRating.RatingProductModel, url: String)
}
