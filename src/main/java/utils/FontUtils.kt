package utils

import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** Sets the app font on text views. */
object FontUtils {
    @JvmStatic
    fun applyTypeface(textView: TextView, typeface: FontTypeface) = textView.applyFont(typeface)
}
