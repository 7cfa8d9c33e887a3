package state

import com.elmerio.models.ProductsCategory
import javax.inject.Inject

/** The products list's sort choice, shared by the list and the sort sheet (one per app graph). */
class SortingStore @Inject constructor() {
    /** The chosen option's id; null before a choice. */
    var selectedId: String? = null
    var title: String? = null
    var sortOptions: ArrayList<ProductsCategory.SortOption>? = null
}
