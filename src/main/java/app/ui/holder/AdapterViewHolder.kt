/*
 * Holder for a product rating row. It owns its own ProductRatingAdapter and three optional
 * listeners that its owner fills in, and its initializer only sets full-width, wrap-height layout
 * params.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import databinding.ProductRatingItemBinding
import orderdetails.ImageClickListener
import orderdetails.ImageRemoveListener
import orderrating.RatingChangeListener
import rating.ProductRatingAdapter
import utils.LayoutSize
import utils.ViewUtils

class AdapterViewHolder(val binding: ProductRatingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var imageClickListener: ImageClickListener? = null
    var imageRemoveListener: ImageRemoveListener? = null
    var ratingChangeListener: RatingChangeListener? = null

    /**
     * One adapter is created per holder and kept for the holder's lifetime.
     */
    val adapter = ProductRatingAdapter()

    init {
        binding.root.layoutParams = ViewUtils.layoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
