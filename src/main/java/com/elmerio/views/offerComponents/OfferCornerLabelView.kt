/*
 * Draws a diagonal corner ribbon carrying the special_offer word. onMeasure makes the view a
 * square sized from the label's text size and paddings, and stores the band's half-length in
 * cornerSize. onDraw then rotates the canvas 45 degrees about the square's centre and paints the
 * band and text along the diagonal. cornerSize stays 0 until a measure pass runs, so drawing
 * relies on measuring first.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.elmerio.models.LanguageWords
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.sqrt
import label.CornerLabelText
import offer.BaseOfferLabelView

@AndroidEntryPoint
class OfferCornerLabelView(context: Context, attrs: AttributeSet?) :
    BaseOfferLabelView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    private val diagonalFactor = sqrt(2.0).toFloat()

    private val labelBase = ViewUtils.convertDimension(30f, DimensionUnit.DP)
    private val strokePadding = ViewUtils.convertDimension(4f, DimensionUnit.DP)
    private val textPadding: Float = ViewUtils.convertDimension(8f, DimensionUnit.DP)

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        color = ViewUtils.parseColor("#FFDADB")
    }

    private var cornerSize = 0

    private val label = CornerLabelText(1).apply {
        text = languageWords.pages.products["special_offer"]
        textSize = ViewUtils.convertDimension(12f, DimensionUnit.DP)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize
        paint.color = ViewUtils.parseColor("#F55157")
        paint.typeface = DrawableFactory.getTypeface(context, "PingARLT")
        measure()
        measure()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xy = cornerSize / diagonalFactor
        with(canvas) {
            save()
            translate(xy, xy)
            // With rotate(45) the base runs from the top-left to the bottom-right corner and the
            // band lies toward the top-right. With -45 the base runs from bottom-left to top-right
            // and the band lies toward the top-left.
            if (Locale.getDefault().language == "ar") rotate(-45f) else rotate(45f)
            val path = Path()
            with(path) {
                // The base spans -cornerSize to cornerSize, the whole diagonal. The top edge lies
                // h above it, where h is the truncated sum of stroke padding, text padding and
                // text size, and both top corners are shifted left by h.
                moveTo(-cornerSize.toFloat(), 0f)
                lineTo(cornerSize.toFloat(), 0f)
                lineTo(
                    cornerSize.toFloat() + (strokePadding + textPadding + label.textSize).toInt() * -1,
                    ((strokePadding + textPadding + label.textSize).toInt() * -1).toFloat()
                )
                lineTo(
                    (cornerSize.toFloat()) * -1 + (strokePadding + textPadding + label.textSize).toInt() * -1,
                    ((strokePadding + textPadding + label.textSize).toInt() * -1).toFloat()
                )
                close()
            }
            drawPath(path, backgroundPaint)
            val text = label.text!!
            // The paint is centre-aligned, so x 0 centres the text on the base. y lifts the text
            // by half the text size plus the text padding, then adds the label's baseline.
            drawText(
                text,
                0f,
                (label.textSize / 2 + textPadding) * -1 + label.baseline,
                label.paint
            )
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If labelBase, stroke padding, text padding and text size are 30, 4, 8 and 12 px,
        // cornerSize is 54 and the side is (54 * 1.41421).toInt() = 76. The incoming measure specs
        // do not change the result.
        cornerSize = (labelBase + strokePadding + textPadding + label.textSize).toInt()
        val width = (cornerSize * diagonalFactor).toInt()
        setMeasuredDimension(width, width)
    }
}
