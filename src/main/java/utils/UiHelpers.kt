package utils

import android.view.View
import java.util.Locale

/** Small view and text helpers of the menu screen. */
object UiHelpers {
    /** [template] (a word with a %d slot, such as "%d products") with [count] filled in. */
    @JvmStatic
    fun formatText(template: String?, count: Int): String? =
        template?.let { String.format(Locale.ENGLISH, it, count) }

    /** A click listener that drops a second click within a short interval. */
    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) = AppUtils.setSafeClickListener(view, listener)

    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int = AppUtils.withAlpha(alpha, color)
}
