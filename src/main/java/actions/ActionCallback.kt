package actions

/** Asks whether a comment action may go on (true: yes); the comments list hands it to its rows. */
fun interface ActionCallback {
    fun invokeAction(): Boolean
}
