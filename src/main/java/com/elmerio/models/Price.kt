package com.elmerio.models

/** An amount of money with its currency, as the store API sends it. */
data class Price(val amount: Number? = null, val currency: String? = null)
