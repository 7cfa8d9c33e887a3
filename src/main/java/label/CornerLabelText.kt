package label

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import utils.DrawableFactory

/**
 * The text of an offer corner label: its paint and the baseline offset that centres it on a line.
 * [style] 1 leaves the paint to the caller; 2 is the small discount label: centred, in the offer
 * red, sized from [textSize] by [measure].
 */
class CornerLabelText(val style: Int) {
    var text: String? = null
    var textSize: Float = 0f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Offset from a line's centre to the baseline that centres the text on it. */
    var baseline: Float = 0f
        private set

    init {
        if (style == 2) {
            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.parseColor("#F55157")
        }
    }

    fun measure() {
        if (style == 2) paint.textSize = textSize
        baseline = -(paint.ascent() + paint.descent()) / 2
    }

    fun applyTypeface(context: Context) {
        paint.typeface = DrawableFactory.getTypeface(context, "PingARLT")
    }
}
