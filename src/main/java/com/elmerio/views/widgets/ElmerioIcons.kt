/*
 * A text view for icon glyphs. Init applies underline, main color and a text typeface from theme
 * attributes. It then swaps in an icon font asset chosen by name. setIconFontType can switch the
 * icon font later from an IconFont value. The class is open, so subclasses inherit this setup.
 */
package com.elmerio.views.widgets

import styleable.StyleableAttrs

import utils.ClickableSpanUtils
import utils.DrawableFactory
import utils.ViewUtils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import icons.IconFont

import com.elmerio.models.appArchitecture.enums.FontTypeface

open class ElmerioIcons(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioIcons)
            }
            if (getBoolean(0, false)) {
                setTextColor(ViewUtils.getMainColor())
            }
            // The typeface name is read from index 3 here, while index 2 names the icon font
            // below.
            when (getString(3)) {
                "bold" -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.BOLD))
                }

                "medium" -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.MEDIUM))
                }

                else -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.NORMAL))
                }
            }
            // "remix" selects the Remix font, and anything else, including no value, selects the
            // Elmerio icon font. This runs last, so it replaces the text typeface set above.
            when (getString(2)) {
                "remix" -> {
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf")
                    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }
                else -> {
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf")
                    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }
            }
            recycle()
        }
    }

    /**
     * The switch is on ordinal, not on the constant, so reordering IconFont changes which font is
     * loaded; ordinals past 1 throw NoWhenBranchMatchedException. Each call builds a new typeface
     * from the asset.
     */
    fun setIconFontType(type: IconFont) {
        // Ordinal 0 selects the Elmerio icon font, ordinal 1 the Remix icon font
        when (type.ordinal) {
            0 -> {
                val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf")
                setTypeface(Typeface.create(typeface, Typeface.NORMAL))
            }
            1 -> {
                val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf")
                setTypeface(Typeface.create(typeface, Typeface.NORMAL))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
