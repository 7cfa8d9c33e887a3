package actions

/** An action that a view model sends to its screen, which receives it in onAction. */
interface UiAction

/** Asks the screen to show [title]. */
data class TitleAction(val title: String) : UiAction

/** Sent around a request started by launchRequest: [loading] is true while it runs. */
data class LoadingAction(val loading: Boolean) : UiAction
