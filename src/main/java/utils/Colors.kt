package utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import java.util.Locale

/** The store's theme colour from the app settings. */
fun themeColor(): Int = AppConfig.primaryColor

/** The colour resource [id] resolved against this view's context. */
fun View.color(id: Int): Int = ContextCompat.getColor(context, id)

/** [color] blended towards white by [fraction] (0 keeps it, 1 gives white). */
fun lightenColor(fraction: Float, color: Int): Int = ColorUtils.blendARGB(color, Color.WHITE, fraction)

/** A "#RRGGBB" or "#AARRGGBB" string as a colour; black when it is missing or not a colour. */
fun parseColor(hex: String?): Int =
    if (hex == null) Color.BLACK else runCatching { Color.parseColor(hex.trim()) }.getOrDefault(Color.BLACK)

fun parseHexColor(hex: String?): Int = parseColor(hex)

/** Whether the current language is written right to left. */
fun isRtlLanguage(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

fun isRtl(): Boolean = isRtlLanguage()

fun isRtlLayout(): Boolean = isRtlLanguage()

fun isRtlText(): Boolean = isRtlLanguage()
