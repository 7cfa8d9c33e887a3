package functions

/** Receives the result of a finished task. */
typealias ResultCallback = (Any?) -> Unit
