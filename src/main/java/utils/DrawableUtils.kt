package utils

import android.graphics.drawable.GradientDrawable

/** Rounded shape backgrounds. */
object DrawableUtils {
    /** A rectangle filled with [colorStr] (a colour int), rounded by [radiusMinPX], outlined [strokeWithPX] wide in [strokeColor]. */
    @JvmStatic
    fun roundedShape(
        strokeWithPX: Number = 0,
        strokeColor: Int = 0,
        radiusMinPX: Number = 0f,
        colorStr: Int = 0
    ): GradientDrawable = DrawableFactory.shape(colorStr, strokeWithPX, strokeColor, radiusMinPX)
}
