package F0

/** Stand-in for Compose's Modifier: the chain of its elements, each a name with its values; nothing is drawn. */
open class m_2(@JvmField val elements: List<Pair<String, List<Any?>>> = emptyList()) {
    fun then(name: String, vararg values: Any?) = m_2(elements + (name to values.toList()))
}

/** Stand-in for Compose's Alignment: a bias from -1 (start, top) to 1 (end, bottom) on each axis. */
data class e_2(val horizontal: Float, val vertical: Float)

/** Stand-in for the Alignment companion; [b] is TopCenter. */
object a_2 {
    @JvmField val b = e_2(0f, -1f)
}
