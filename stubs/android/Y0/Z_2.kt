package Y0

/** Stand-in for Modifier.onSizeChanged. */
object Z_2 {
    fun j(modifier: F0.m_2, onSizeChanged: Function1<*, *>) = modifier.then("onSizeChanged", onSizeChanged)
}
