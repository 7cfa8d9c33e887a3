package compat

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Tints the compound drawables (the icons beside the text) of a text view. */
object TextViewTint {
    @JvmStatic
    fun setTint(textView: TextView, tint: ColorStateList?) =
        TextViewCompat.setCompoundDrawableTintList(textView, tint)

    @JvmStatic
    fun setDrawableTint(textView: TextView, tint: ColorStateList?) = setTint(textView, tint)
}
