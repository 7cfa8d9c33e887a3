package menuevents

import com.elmerio.models.StoreCategory

/** Orders categories by the store's sort order; those without one go last, in their order. */
object CategoryComparator : Comparator<StoreCategory> {
    override fun compare(a: StoreCategory, b: StoreCategory): Int =
        (a.sortOrder ?: Int.MAX_VALUE).compareTo(b.sortOrder ?: Int.MAX_VALUE)
}
