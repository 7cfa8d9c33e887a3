package b0

/** Stand-in for Compose's BoxWithConstraintsScope type. */
interface w_2

/** Stand-in for the BoxWithConstraints scope: [b] holds its constraints (see u1.b_2). */
class x_2(@JvmField val b: Long) : w_2
