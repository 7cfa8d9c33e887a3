package events

/** A result that one screen hands to another. */
interface ResultEvent
