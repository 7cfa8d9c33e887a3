package androidx.compose.foundation.gestures

import androidx.compose.ui.Modifier

/** Stand-in for Compose's Orientation. */
enum class Orientation { Vertical }

/** Stand-in for Compose's DraggableState: the drag deltas it has been given add up to [offset]. */
class DraggableState {
    var offset = 0f
}

/** Stand-in for Modifier.draggable. */
fun draggable(
    modifier: Modifier,
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean,
    interactionSource: Any?,
    startDragImmediately: Boolean,
    onDragStopped: Function3<*, *, *, *>,
    reverseDirection: Boolean
) = modifier.then("draggable", state, orientation, enabled, interactionSource, startDragImmediately, onDragStopped, reverseDirection)
