package utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.android.material.imageview.ShapeableImageView

/** The eight radii of a GradientDrawable, in its order: top left, top right, bottom right, bottom left. */
fun cornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): FloatArray =
    floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)

/** Radii for a shape sitting in a corner: [topLeft] and [bottomRight] given, the other two [others]. */
fun partialCornerRadii(topLeft: Float, bottomRight: Float, others: Float): FloatArray =
    cornerRadii(topLeft, others, bottomRight, others)

/** Rounds the image's corners (and its stroke) to the given radii in pixels. */
fun ShapeableImageView.roundCorners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(topLeft)
        .setTopRightCornerSize(topRight)
        .setBottomRightCornerSize(bottomRight)
        .setBottomLeftCornerSize(bottomLeft)
        .build()
}

@JvmName("roundCornersOf")
fun roundCorners(view: ShapeableImageView, topLeft: Float, topRight: Float, bottomRight: Float = 0f, bottomLeft: Float = 0f) =
    view.roundCorners(topLeft, topRight, bottomRight, bottomLeft)

fun ShapeableImageView.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
    roundCorners(topLeft, topRight, bottomRight, bottomLeft)

/** A rounded rectangle filled with [fillColor], with a [strokeWidth] px border in [strokeColor]. */
fun createRoundedDrawable(strokeWidth: Int = 0, strokeColor: Int = 0, radius: Float = 0f, fillColor: Int = 0): GradientDrawable =
    GradientDrawable().apply {
        cornerRadius = radius
        setColor(fillColor)
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }

fun drawableRound(
    borderWidth: Float = 0f,
    backgroundColor: Int = Color.TRANSPARENT,
    cornerRadius: Float = 0f,
    borderColor: Int = 0
): GradientDrawable = createRoundedDrawable(borderWidth.toInt(), borderColor, cornerRadius, backgroundColor)

fun gradientBackground(radius: Float = 0f, color: Int = 0, strokeWidth: Int = 0, borderColor: Int = 0): GradientDrawable =
    createRoundedDrawable(strokeWidth, borderColor, radius, color)

/** A [width] px square background in [color]: a circle, or a rounded square when [radii] is given. */
fun View.setCircleBackground(width: Int, color: Int, radii: FloatArray?) {
    background = GradientDrawable().apply {
        if (radii == null) shape = GradientDrawable.OVAL else cornerRadii = radii
        setColor(color)
        setSize(width, width)
    }
}
