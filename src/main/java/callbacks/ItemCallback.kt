package callbacks

/** A row's callback, called with a flag (the reviews' "show more" passes false). */
typealias ItemCallback = (Boolean) -> Unit

/** A callback that takes nothing (the comments list's footer). */
typealias ClickCallback = () -> Unit
