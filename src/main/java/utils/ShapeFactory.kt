/*
 * Gives Java callers a static way to build a rounded single-colour shape.
 */
package utils

import android.graphics.drawable.GradientDrawable

/** Rounded shape backgrounds. */
object ShapeFactory {
    @JvmStatic
    fun roundedShape(radius: Number, color: Int): GradientDrawable = DrawableFactory.shape(color, 0, 0, radius)
}
