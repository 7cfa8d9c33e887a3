package handlers

import events.ResultEvent

/** Receives a screen's result. */
fun interface ResultHandler {
    fun handle(event: ResultEvent)
}
