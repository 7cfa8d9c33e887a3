package com.elmerio.models

/** A products category's list settings. */
class ProductsCategory {
    /** One way to sort the products: [id] goes to the store API, [name] is shown. */
    data class SortOption(val id: String? = null, val name: String? = null)
}
