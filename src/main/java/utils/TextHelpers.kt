package utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.elmerio.models.appArchitecture.enums.FontTypeface
import java.util.Locale

/** Sets the app font in [typeface]'s weight on this view. */
fun TextView.applyFont(typeface: FontTypeface) = ClickableSpanUtils.setFontTypeface(this, typeface)

fun TextView.setFont(typeface: FontTypeface) = applyFont(typeface)

fun TextView.setDefaultFont() = applyFont(FontTypeface.NORMAL)

/**
 * Limits this view to [maxLines] lines, ending cut text with an ellipsis, and aligns its text
 * with [gravity]. A [minLines] below zero leaves the minimum as it is.
 */
fun TextView.applyLines(minLines: Int, maxLines: Int, gravity: Gravity) {
    if (minLines >= 0) this.minLines = minLines
    this.maxLines = maxLines
    ellipsize = android.text.TextUtils.TruncateAt.END
    this.gravity = gravity.value or android.view.Gravity.CENTER_VERTICAL
}

/** Appends a red asterisk to this view's text, marking a required field. */
fun TextView.addAsterisk() {
    val text = SpannableStringBuilder(text ?: "").append(" *")
    text.setSpan(
        ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = text
}

fun TextView.markRequired() = addAsterisk()

/** [amount] as money text: two decimals, Latin digits, no currency. */
fun formatAmount(amount: Double): String = String.format(Locale.ENGLISH, "%.2f", amount)

/** [amount] as money text followed by [currencySymbol] (nothing when it is null). */
fun formatPrice(amount: Double, currencySymbol: String?): String =
    if (currencySymbol.isNullOrEmpty()) formatAmount(amount) else "${formatAmount(amount)} $currencySymbol"
