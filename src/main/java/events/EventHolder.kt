package events

import java.io.Serializable

/** Holds the [dispatcher] that a queued event is handed to. */
class EventHolder(val dispatcher: EventDispatcher)

/** Receives an event: its [code] and its data. */
fun interface EventDispatcher {
    fun dispatch(code: Int, event: Serializable)
}
