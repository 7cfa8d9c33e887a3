package compat

import android.content.res.ColorStateList
import android.widget.TextView

/** Tints the compound drawables (the icons beside the text) of a text view. */
object TintUtils {
    @JvmStatic
    fun setDrawableTint(textView: TextView, tint: ColorStateList?) = TextViewTint.setTint(textView, tint)
}
