package lists

/** The products of a home section list, with stable ids: the product strip of adapters.HorizontalAdapter. */
fun StableIdAdapter() = adapters.HorizontalAdapter(2)
