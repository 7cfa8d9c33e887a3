package com.elmerio.models

/** One entry of the store's "about" and contact lists. */
data class StoreAbout(
    val id: Any? = null,
    val name: String? = null
)
