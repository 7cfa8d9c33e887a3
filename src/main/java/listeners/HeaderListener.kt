package listeners

/** Told about a tap on one of a list's items, e.g. a product row. */
interface HeaderListener {
    fun onItemClick(item: Any)
}
