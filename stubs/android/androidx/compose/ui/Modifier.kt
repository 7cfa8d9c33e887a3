package androidx.compose.ui

/** Stand-in for Compose's Modifier: the chain of its elements, each a name with its values; nothing is drawn. */
open class Modifier(@JvmField val elements: List<Pair<String, List<Any?>>> = emptyList()) {
    fun then(name: String, vararg values: Any?) = Modifier(elements + (name to values.toList()))
}

/** Stand-in for Compose's Alignment: a bias from -1 (start, top) to 1 (end, bottom) on each axis. */
data class Alignment(val horizontal: Float, val vertical: Float) {
    companion object {
        @JvmField val TopCenter = Alignment(0f, -1f)
    }
}
