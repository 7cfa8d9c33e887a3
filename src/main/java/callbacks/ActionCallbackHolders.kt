package callbacks

/** A sheet's first action, run by a tap on its control. */
class ActionCallbackHolder(var callback: (() -> Unit)? = null)

/** A sheet's second action, run by a tap on its control. */
class SecondActionCallbackHolder(var callback: (() -> Unit)? = null)
