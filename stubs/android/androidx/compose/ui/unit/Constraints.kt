package androidx.compose.ui.unit

/** Stand-in for Compose's Constraints reader: a constraints value carries its max height in its low 32 bits. */
object Constraints {
    fun maxHeight(constraints: Long): Int = (constraints and 0xFFFFFFFFL).toInt()
}
