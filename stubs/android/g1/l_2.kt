package g1

/** Stand-in for Modifier.semantics. */
object l_2 {
    fun a(modifier: F0.m_2, mergeDescendants: Boolean, properties: Function1<*, *>) = modifier.then("semantics", mergeDescendants, properties)
}
