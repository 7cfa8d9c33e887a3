package utils

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import core.playMaxClickAnimation

/**
 * Text styling helpers: the app font on a text view, and spans (colour, size, font, click) on a
 * word inside a text view's text.
 */
object ClickableSpanUtils {

    /** Sets the app font in [typeface]'s weight on [textView]. */
    @JvmStatic
    fun setFontTypeface(textView: TextView, typeface: FontTypeface) {
        textView.typeface = DrawableFactory.getTypeface(textView.context, null, typeface)
    }

    @JvmStatic
    fun applyFont(textView: TextView, typeface: FontTypeface) = setFontTypeface(textView, typeface)

    @JvmStatic
    fun setTypeface(textView: TextView, typeface: FontTypeface) = setFontTypeface(textView, typeface)

    @JvmStatic
    fun setFontType(textView: TextView, typeface: FontTypeface) = setFontTypeface(textView, typeface)

    @JvmStatic
    fun setFont(textView: TextView, typeface: FontTypeface) = setFontTypeface(textView, typeface)

    @JvmStatic
    fun setDefaultFontType(textView: TextView) = setFontTypeface(textView, FontTypeface.NORMAL)

    @JvmStatic
    fun underlineText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /** The medium-weight font used on the app's text buttons. */
    @JvmStatic
    fun applyButtonStyle(textView: TextView) = setFontTypeface(textView, FontTypeface.MEDIUM)

    /** The regular font used on list options such as the sort choices. */
    @JvmStatic
    fun applyOptionStyle(textView: TextView) = setFontTypeface(textView, FontTypeface.NORMAL)

    /** The look of a product cell's action icon. */
    @JvmStatic
    fun applyIconStyle(icon: TextView) = icon.playMaxClickAnimation()

    /** Colours [part] of [text] with [color] and shows the result in [textView]. */
    @JvmStatic
    fun setSpanColor(textView: TextView, text: String, part: String?, color: Int) {
        textView.text = withSpan(SpannableString(text), part, ForegroundColorSpan(color))
    }

    /** Scales [part] of [textView]'s text by [proportion]. */
    @JvmStatic
    fun setSpanSize(textView: TextView, part: String?, proportion: Float) {
        textView.text = withSpan(SpannableString(textView.text), part, RelativeSizeSpan(proportion))
    }

    /** Sets [part] of [textView]'s text in the app font of weight [typeface]. */
    @JvmStatic
    fun setSpanTypeface(textView: TextView, part: String?, typeface: FontTypeface) {
        val font = DrawableFactory.getTypeface(textView.context, null, typeface)
        textView.text = withSpan(SpannableString(textView.text), part, TypefaceSpan(font))
    }

    /** Scales [part] of [textView]'s text (a unit word under a number) by [proportion]. */
    @JvmStatic
    fun applyStyle(textView: TextView, part: String?, proportion: Float) =
        setSpanSize(textView, part, proportion)

    /**
     * Makes [part] of [textView]'s text a link in [color] that calls [listener]. Nothing changes
     * when [part] is null or not in the text.
     */
    @JvmStatic
    fun makeClickable(textView: TextView, part: String?, color: Int, listener: View.OnClickListener) {
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        textView.text = withSpan(SpannableString(textView.text), part, span)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setContentDescription(view: View, text: CharSequence?) {
        view.contentDescription = text
    }

    @JvmStatic
    fun setAccessibilityLabel(view: View, text: CharSequence?) = setContentDescription(view, text)

    /** Puts [drawable] before the text (on the left, or the right in right-to-left layouts). */
    @JvmStatic
    fun setStartIcon(textView: TextView, drawable: Drawable?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    @JvmStatic
    fun setDrawableStart(textView: TextView, drawable: Drawable?) = setStartIcon(textView, drawable)

    /**
     * The header of the how-to-earn sheet for [point]: its reward (see [pointTitle]), or [title]
     * when the task has no points.
     */
    @JvmStatic
    fun buildTitle(view: View, point: LoyaltyProgram.Point, title: String, languageWords: LanguageWords): CharSequence =
        if (point.conditions?.any { it.points != null } == true) pointTitle(view, point, "", languageWords) else title

    /** Renders [textView]'s text as HTML when it holds markup. */
    @JvmStatic
    fun parseIfHasHTML(textView: TextView) {
        val text = textView.text?.toString() ?: return
        if (HTML_TAG.containsMatchIn(text)) {
            textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    private val HTML_TAG = Regex("<[a-zA-Z/][^>]*>|&[a-zA-Z#0-9]+;")

    private fun withSpan(text: SpannableString, part: String?, span: Any): SpannableString {
        if (part.isNullOrEmpty()) return text
        val start = text.indexOf(part)
        if (start >= 0) {
            text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** Draws the spanned text in [typeface]. */
    private class TypefaceSpan(private val typeface: android.graphics.Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }
}
