package colors

import androidx.core.graphics.ColorUtils

/** Mixes two colours. */
object ColorBlender {
    /** [color] moved towards [target] by [ratio] (0 keeps [color], 1 gives [target]). */
    @JvmStatic
    fun blend(color: Int, ratio: Float, target: Int): Int = ColorUtils.blendARGB(color, target, ratio)
}
