package com.elmerio.models

/** A store offer, as far as its discount card reads it: a discount can give a product for free. */
class OfferModel {
    class OfferDetails {
        data class Discount(val freeProduct: Product? = null)
    }
}
