package collection

object CollectionUtils2 {
    /** The first item, or null for an empty list. */
    fun first(list: List<*>): Any? = list.firstOrNull()
}
