/*
 * Applies theme text attributes to an editable field: a bold or normal font type from index 4, an
 * optional underline, and then a typeface by name from index 3.
 */
package com.elmerio.views.widgets

import styleable.StyleableAttrs

import utils.ClickableSpanUtils
import utils.DrawableFactory

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            // Unlike the other widgets here, the false case sets an explicit normal font type
            // instead of the default one.
            if (getBoolean(4, false)) {
                ClickableSpanUtils.setFontType(this@ElmerioEditText, FontTypeface.BOLD)
            } else {
                ClickableSpanUtils.setFontType(this@ElmerioEditText, FontTypeface.NORMAL)
            }
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioEditText)
            }
            // This is set after the font-type call; a null or unknown name gives the normal
            // typeface.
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
            recycle()
        }
    }
}
