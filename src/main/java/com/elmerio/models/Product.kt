package com.elmerio.models

import utils.formatPrice

/** A product as the store's lists and cards show it. */
data class Product(
    val id: Long = 0,
    val name: String? = null,
    val type: String? = null,
    val thumbnail: String? = null,
    val images: ArrayList<ProductDetails.Image>? = null,
    val regularPrice: Price? = null,
    val salePrice: Price? = null,
    val startingPrice: Price? = null,
    val hasSpecialPrice: Boolean? = null,
    val discountPercent: String? = null,
    val promotion: Promotion? = null,
    val favorite: Favorite? = null,
    val rating: Rating? = null,
    val calories: Double? = null,
    val isAvailable: Boolean? = null,
    val isAvailableForProductDetails: Boolean? = null,
    val features: Features? = null,
    val isSelectedInCart: Boolean = false,
    val quantityInCart: Int? = null,
) {

    data class Price(val amount: Double? = null) {
        /** The amount with the currency symbol that the cell shows, e.g. "12.50 SAR". */
        fun formatPrice(userCurrencySymbol: String?): String? = amount?.let { formatPrice(it, userCurrencySymbol) }
    }

    data class Promotion(val title: String? = null, val subTitle: String? = null)

    data class Favorite(var status: Boolean? = null)

    data class Rating(val rate: Double? = null)

    data class Features(val availabilityNotify: AvailabilityNotify? = null)

    /** Present when the store can tell a customer that an unavailable product is back. */
    class AvailabilityNotify
}
