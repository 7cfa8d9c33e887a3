package helpers

import javax.inject.Inject

/** Picks media from the device for the sheets that inject it. */
class MediaPicker @Inject constructor()

/** Helps the sheets that inject it with their bottom-sheet behaviour. */
class BottomSheetHelper @Inject constructor()
