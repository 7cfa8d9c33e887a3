package callbacks

/** A sheet's action, run by a tap on its control. */
class ActionSheetHolder(var callback: (() -> Unit)? = null)

/** A sheet item's action, run by a tap on the item. */
class ItemSheetHolder(var callback: (() -> Unit)? = null)

/** A sheet's switch, told its new state by a tap. */
class ToggleSheetHolder(var callback: ((Boolean) -> Unit)? = null)
