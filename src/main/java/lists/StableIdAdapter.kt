package lists

/** The products of a home section list, with stable ids: the product strip of Bc.HorizontalAdapter. */
fun StableIdAdapter() = Bc.HorizontalAdapter(2)
