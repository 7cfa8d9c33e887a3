package icons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that shows one icon-font glyph (its typeface is set by the user). */
open class IconTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
