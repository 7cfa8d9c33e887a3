package utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import localization.textOf

/** The icon-font glyph of a loyalty point's icon, sent by the store as a decimal code point. */
fun iconText(icon: String): String = AppUtils.iconGlyph(icon.toInt())

/**
 * The reward of an earn-points task [point] as "<points> <point word>", the number in bold: the
 * points of its first condition. A task without points gives its name.
 */
fun pointTitle(view: View, point: LoyaltyProgram.Point, currencySymbol: String, languageWords: LanguageWords): CharSequence {
    val points = point.conditions?.firstNotNullOfOrNull { it.points } ?: return point.name.orEmpty()
    val number = points.toString()
    val title = SpannableString("$number ${languageWords.textOf("point").orEmpty()}".trim())
    title.setSpan(StyleSpan(Typeface.BOLD), 0, number.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return title
}
