package callbacks

/** A sheet's action, run by a tap on its control. */
class SheetActionHolder(var callback: (() -> Unit)? = null)
