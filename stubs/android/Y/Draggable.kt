package Y

/** Stand-in for Compose's Orientation. */
enum class f0_2 { Vertical }

/** Stand-in for Modifier.draggable. */
object Q_2 {
    fun c(
        modifier: F0.m_2,
        state: io.sentry.a1_2,
        orientation: f0_2,
        enabled: Boolean,
        interactionSource: Any?,
        startDragImmediately: Boolean,
        onDragStopped: Function3<*, *, *, *>,
        reverseDirection: Boolean
    ) = modifier.then("draggable", state, orientation, enabled, interactionSource, startDragImmediately, onDragStopped, reverseDirection)
}
