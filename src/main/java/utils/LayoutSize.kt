package utils

import android.view.ViewGroup

/** How a layout-params helper sizes one side: fill the parent, wrap the content, or take the given pixel size. */
enum class LayoutSize(val value: Int) {
    FILL(ViewGroup.LayoutParams.MATCH_PARENT),
    WRAP(ViewGroup.LayoutParams.WRAP_CONTENT),
    NONE(0);

    /** The layout-params value for this mode; NONE takes [size]. */
    fun resolve(size: Int): Int = if (this == NONE) size else value
}
