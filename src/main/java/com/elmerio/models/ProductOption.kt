package com.elmerio.models

/**
 * One option of a product (colour, size, text, date, upload ...) with its values. [type] tells
 * which view shows it; [inputField] holds what the customer typed or picked for input options.
 */
data class ProductOption(
    val id: Long = 0,
    val name: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    val description: String? = null,
    var inputField: String = "",
    val values: ArrayList<OptionValue>? = null,
) {

    /** One value of an option; [isSelected] changes as the customer picks. */
    data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val displayValue: String? = null,
        val countryCode: String? = null,
        val imageURL: String? = null,
        var isSelected: Boolean = false,
        val isOutOfStock: Boolean? = null,
        val price: Product.Price? = null,
        val type: ProductDetails.ImageType? = null,
    )
}
