package u1

/** Stand-in for Compose's Constraints reader: a constraints value carries its max height in its low 32 bits. */
object b_2 {
    fun g(constraints: Long): Int = (constraints and 0xFFFFFFFFL).toInt()
}
