package gifting

import actions.Action

/** A picked gift image was uploaded; [image] is its url. */
data class UploadFileAction(val image: String?) : Action

/** The gift was sent; [path] is where the store keeps it. */
data class UploadGiftFileAction(val path: String) : Action

/** The gifting steps: the gift's details, then the receiver's. */
enum class GiftingStep { STEP_1, STEP_2 }

/** How a gifting step is drawn. */
enum class StepState { OnProgress, Competed, NotCompeted }
