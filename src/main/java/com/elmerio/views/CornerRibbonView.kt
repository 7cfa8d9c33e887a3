/*
 * Draws the ribbon directly on the canvas. The view is a fixed square, and onDraw moves the origin
 * near the chosen corner, turns the canvas 45 degrees, and draws the band and centred text through
 * that point. The band is longer than the square, so its ends run past the view's edges.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import utils.AppConfig

/**
 * A promotion ribbon drawn as a 45° band across the corner of a product cell: the start corner
 * (the right one when [setText] says right-to-left), top or bottom as the view's gravity in its
 * FrameLayout says.
 */
class CornerRibbonView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val size = (64 * density).toInt()
    private val bandWidth = 18 * density
    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 10 * resources.displayMetrics.scaledDensity
    }

    var text: String = ""
        private set
    private var rightToLeft = false

    fun setText(text: String, rightToLeft: Boolean, bold: Boolean) {
        this.text = text
        this.rightToLeft = rightToLeft
        textPaint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(size, size)

    override fun onDraw(canvas: Canvas) {
        val bottom = ((layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.TOP) and
                Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
        // The band's centre sits 30% of the side in from the corner's edges; at 128 px that is
        // 38.4 px, or 89.6 px from the far edge.
        val offset = size * 0.3f
        canvas.save()
        canvas.translate(if (rightToLeft) size - offset else offset, if (bottom) size - offset else offset)
        // Top-left and bottom-right tilt by -45°, the other two corners by +45°, so the band
        // always cuts across its own corner.
        canvas.rotate(if (rightToLeft != bottom) 45f else -45f)
        bandPaint.color = AppConfig.badgeColor
        canvas.drawRect(-size.toFloat(), -bandWidth / 2, size.toFloat(), bandWidth / 2, bandPaint)
        // Shifting the baseline by half of ascent plus descent centres the text vertically on the
        // band.
        canvas.drawText(text, 0f, -(textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        canvas.restore()
    }
}
