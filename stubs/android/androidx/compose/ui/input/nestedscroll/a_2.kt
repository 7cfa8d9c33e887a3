package androidx.compose.ui.input.nestedscroll

/** Stand-in for Modifier.nestedScroll. */
object a_2 {
    fun a(modifier: F0.m_2, connection: U0.a_2, dispatcher: Any?) = modifier.then("nestedScroll", connection, dispatcher)
}
