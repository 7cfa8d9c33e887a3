package com.elmerio.models

/**
 * An order's rating: the store, the shipping and each product, each with the customer's feedback
 * once given, and which of them the store lets the customer rate.
 */
data class OrderDetailsRating(
    val store: Rated? = null,
    val shipping: Rated? = null,
    val products: ArrayList<RatingProductModel>? = null,
    val testimonialsEnabled: Boolean = false,
    val shippingEnabled: Boolean = false,
    val productsEnabled: Boolean = false,
) {
    /** Stars (0 when not rated yet), comment and image urls. */
    data class Feedback(var rating: Float = 0f, var content: String? = null, var images: ArrayList<String>? = null)

    /** The store or the shipping; [company] is the shipping company's name. */
    data class Rated(val feedback: Feedback? = null, val company: String? = null)

    /** One product of the order; [isExpanded] shows its rating form. */
    data class RatingProductModel(val product: Product? = null, var feedback: Feedback? = null, var isExpanded: Boolean = false)
}
