/*
 * Styles a text view from its layout attributes once, while it is built: bold or default font,
 * optional underline, optional main text colour, and a named font weight.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.models.appArchitecture.enums.FontTypeface
import styleable.StyleableAttrs
import utils.ClickableSpanUtils
import utils.DrawableFactory
import utils.ViewUtils

/** The app's text view: its font, underline and main colour come from the text attributes. */
open class ElmerioTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        // The numbers passed to the getters are positions in StyleableAttrs.textAttrs; unset flags
        // read as false.
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            if (getBoolean(3, false)) {
                ClickableSpanUtils.setFontType(this@ElmerioTextView, FontTypeface.BOLD)
            } else {
                ClickableSpanUtils.setDefaultFontType(this@ElmerioTextView)
            }
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioTextView)
            }
            if (getBoolean(0, false)) {
                setTextColor(ViewUtils.getMainColor())
            }
            // Runs after the bold flag, so "medium" replaces a bold font chosen above; other
            // values change nothing.
            when (getString(4)) {
                "bold" -> typeface = DrawableFactory.getTypeface(context, null, FontTypeface.BOLD)
                "medium" -> typeface = DrawableFactory.getTypeface(context, null, FontTypeface.MEDIUM)
            }
            recycle()
        }
    }
}
