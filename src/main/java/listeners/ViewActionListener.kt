package listeners

/** Told of an action on an item's view; the store-category rows send their item paired with its holder. */
fun interface ViewActionListener {
    fun onViewAction(action: Any)
}
