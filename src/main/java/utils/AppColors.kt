package utils

import android.graphics.Color

/** Fixed colours of the app's own design. */
object AppColors {
    const val black: Int = Color.BLACK
}
