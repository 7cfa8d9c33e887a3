package com.elmerio.models

/** A store category as the store API's categories list sends it; [items] are its sub-categories. */
data class StoreCategory(
    val id: String? = null,
    val numId: Long? = null,
    val name: String? = null,
    val items: ArrayList<StoreCategory>? = null,
    val sortOrder: Int? = null,
) {
    /** Whether the category's row shows its sub-categories. */
    var isOpen: Boolean = false
}
