package com.elmerio.models

/** A branch the store can serve from, with its availability label and colour. */
data class StoreScope(
    val id: String? = null,
    val name: String? = null,
    var selected: Boolean? = null,
    val availability: Availability? = null
) {
    data class Availability(val label: String? = null, val color: String? = null)
}
