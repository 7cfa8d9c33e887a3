package events

/** An action that the menu screen's base passes to handleAction. */
interface UiAction

/** The screens that report themselves to the host while shown. */
enum class ScreenType { MENU, NONE }

/** Sent when a screen starts. */
object ScreenStarted : UiAction

/** Sent when the shown screen changes to [screen]. */
data class ScreenChanged(val screen: ScreenType) : UiAction
