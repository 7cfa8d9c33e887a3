/*
 * Draws a smaller corner ribbon with the special_offer word, using the same measure-then-draw
 * scheme with a shorter base, thinner padding and a 10dp label. onMeasure derives cornerSize and a
 * square side from those sizes. onDraw reads cornerSize to build a rotated band and place the text
 * on it, so it shows nothing useful before a measure pass.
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
import utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.sqrt
import label.CornerLabelText
import offer.BaseOfferLabelView

@AndroidEntryPoint
class OfferDiscountCornerLabelView(context: Context, attrs: AttributeSet?) :
    BaseOfferLabelView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    private val diagonalFactor = sqrt(2.0).toFloat()

    private val labelBase = ViewUtils.convertDimension(13f, DimensionUnit.DP)
    private val strokePadding = ViewUtils.convertDimension(4f, DimensionUnit.DP)
    private val textPadding: Float = ViewUtils.convertDimension(4f, DimensionUnit.DP)

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        color = ViewUtils.parseColor("#FFDADB")
    }

    private var cornerSize = 0

    private val label = CornerLabelText(2).apply {
        text = languageWords.pages.products["special_offer"]
        textSize = ViewUtils.convertDimension(10f, DimensionUnit.DP)
        applyTypeface(context)
        measure()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // xy is cornerSize / 1.41421, which is half the side cornerSize * 1.41421, so translating
        // by it puts the origin at the square's centre before the rotation.
        val xy = cornerSize / diagonalFactor
        with(canvas) {
            save()
            translate(xy, xy)
            // rotate(45) lays the base from top-left to bottom-right with the band toward the
            // top-right. -45 lays it from bottom-left to top-right with the band toward the
            // top-left.
            if (Locale.getDefault().language == "ar") rotate(-45f) else rotate(45f)
            val path = Path()
            with(path) {
                moveTo(-cornerSize.toFloat(), 0f)
                lineTo(cornerSize.toFloat(), 0f)
                // With stroke padding, text padding and text size of 4, 4 and 10 px, the band
                // height h is 18. This corner is then at (cornerSize - 18, -18), and the next one
                // is at (-cornerSize - 18, -18).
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
            // Drawn at x 0, the midpoint of the base, and raised by half the text size plus text
            // padding before the label's baseline is added.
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
        // If labelBase, the two paddings and text size are 13, 4, 4 and 10 px, cornerSize is 31
        // and the side is (31 * 1.41421).toInt() = 43, whatever the measure specs ask for.
        cornerSize = (labelBase + strokePadding + textPadding + label.textSize).toInt()
        val width = (cornerSize * diagonalFactor).toInt()
        setMeasuredDimension(width, width)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
