package androidx.compose.foundation.layout

/** Stand-in for the size modifiers: widthIn(max) ([l]) and fillMaxWidth ([c]). */
object c_2 {
    fun l(modifier: F0.m_2, max: Float) = modifier.then("widthIn", max)

    fun c(modifier: F0.m_2, fraction: Float) = modifier.then("fillMaxWidth", fraction)
}

/** Stand-in for the Box scope: [a] is its instance, whose [a] aligns a child. */
class b_2 {
    fun a(modifier: F0.m_2, alignment: F0.e_2) = modifier.then("align", alignment)

    companion object {
        @JvmField val a = b_2()
    }
}

/** Stand-in for Modifier.offset with an offset block. */
object a_2 {
    fun d(modifier: F0.m_2, offset: Function1<*, *>) = modifier.then("offset", offset)
}
