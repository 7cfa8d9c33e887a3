package utils

import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** Sets the app font on text views. */
object TextViewUtils {
    @JvmStatic
    fun applyFont(textView: TextView, typeface: FontTypeface) = textView.applyFont(typeface)
}
