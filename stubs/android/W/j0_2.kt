package W

/** Stand-in for the sheet's size block: anchors Hidden at the full height and Expanded at the full height less the sheet's. */
class j0_2(private val state: r0.D0_2, private val fullHeight: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Unit> {
    override fun invoke(sheetHeight: Any?) {
        state.c.anchors = mapOf(
            r0.E0_2.Hidden to fullHeight.toFloat(),
            r0.E0_2.Expanded to maxOf(0, fullHeight - (sheetHeight as Int)).toFloat()
        )
    }
}
