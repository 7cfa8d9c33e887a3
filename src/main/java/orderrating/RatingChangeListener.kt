package orderrating

import com.elmerio.models.OrderDetailsRating

/** Told that a product's stars changed; the model already holds the new rating. */
fun interface RatingChangeListener {
    fun onRatingChanged(model: OrderDetailsRating.RatingProductModel)
}
