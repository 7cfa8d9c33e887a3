package actions

/** An action that the gifting sheet's view model sends to the sheet, which receives it in onAction. */
interface Action

/** Shows or hides the loading state of the gifting sheet's next button. */
data class GiftingSystemSheetAction(val isLoading: Boolean) : Action
