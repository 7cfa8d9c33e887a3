package io.sentry

/** Stand-in for Compose's DraggableState: the drag deltas it has been given add up to [offset]. */
class a1_2 {
    var offset = 0f
}
