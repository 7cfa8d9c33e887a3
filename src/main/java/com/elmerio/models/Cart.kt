package com.elmerio.models

/** The customer's cart, as the store API's cart answer sends it. */
data class Cart(val items: ArrayList<Item>? = null, val cartTotal: Price? = null) {

    data class Item(
        val name: String? = null,
        val quantity: Int? = null,
        val price: Price? = null,
        val regularPrice: Price? = null,
    )
}
