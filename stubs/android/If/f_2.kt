package If

/** Stand-in for Compose's WindowInsets type. */
interface f_2
