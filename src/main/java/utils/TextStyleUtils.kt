package utils

import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface

/** The app's default text look. */
object TextStyleUtils {
    /** The regular-weight app font. */
    @JvmStatic
    fun applyDefaultStyle(textView: TextView) = textView.applyFont(FontTypeface.NORMAL)
}
