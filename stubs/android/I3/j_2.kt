package I3

/** Stand-in for the sheet's content block: composes the drag handle, then the content (this block standing for its column scope). */
@Suppress("UNCHECKED_CAST")
class j_2(
    private val dragHandle: Function2<*, *, *>?,
    @Suppress("UNUSED_PARAMETER") state: r0.D0_2,
    @Suppress("UNUSED_PARAMETER") onDismissRequest: Function0<*>,
    @Suppress("UNUSED_PARAMETER") windowInsets: If.f_2,
    private val content: B0.d_2,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (dragHandle as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        content.invoke(this, composer, 0)
    }
}
