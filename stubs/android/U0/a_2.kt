package U0

/** Stand-in for Compose's NestedScrollConnection type. */
interface a_2
