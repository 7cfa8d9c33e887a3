package app.tasks

/**
 * A listener in a set of listeners: the flags of the events that reached it since the set's last
 * iteration, whether that iteration's end is still to be told, and whether it was removed.
 */
class ListenerHolder(val listener: Any?) {
    val flagsBuilder = mutableSetOf<Int>()
    var needsIterationFinishedEvent = false
    var released = false
}

/** One event of a listener set, told to each listener in turn. */
fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
