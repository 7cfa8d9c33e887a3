package utils

import android.util.TypedValue

/** The unit a dimension helper converts from into pixels. */
enum class DimensionUnit(val typedValueUnit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP)
}
