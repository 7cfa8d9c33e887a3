package com.elmerio.models

/** One order of the signed-in customer, as the store API's orders pages list it. */
data class Order(val id: Long? = null, val total: Price? = null)
