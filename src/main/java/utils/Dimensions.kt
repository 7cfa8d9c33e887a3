package utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** [value] in [unit] converted to pixels for the device display. */
internal fun px(value: Float, unit: DimensionUnit): Float =
    TypedValue.applyDimension(unit.typedValueUnit, value, Resources.getSystem().displayMetrics)

/** This many dp in pixels. */
fun Float.toPx(unit: DimensionUnit): Float = px(this, unit)

/** This many dp in whole pixels. */
fun Float.toPx(): Int = px(this, DimensionUnit.DP).roundToInt()

@JvmName("toPxOf")
fun toPx(value: Float, unit: DimensionUnit): Float = px(value, unit)

fun Float.toPixels(unit: DimensionUnit): Float = toPx(unit)

fun Float.toUnit(unit: DimensionUnit): Float = toPx(unit)

/** This many dp in pixels (despite the name, the result is in pixels). */
fun Float.toDp(): Float = toPx(DimensionUnit.DP)

fun Float.dpToPx(): Int = toPx()

@JvmName("dpToPxOf")
fun dpToPx(value: Float): Int = value.toPx()
