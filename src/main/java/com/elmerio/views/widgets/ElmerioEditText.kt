package com.elmerio.views.widgets

import styleable.StyleableAttrs

import utils.ClickableSpanUtils
import utils.DrawableFactory

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.y

import com.elmerio.models.appArchitecture.enums.FontTypeface

import fontutils.FontApplier

class ElmerioEditText(context: Context, attrs: AttributeSet?) : y(context, attrs) {
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            // Here the bold flag is index 4, not 3. A false value explicitly applies the normal
            // type.
            if (getBoolean(4, false)) {
                FontApplier.applyFontType(this@ElmerioEditText, FontTypeface.BOLD)
            } else {
                FontApplier.applyFontType(this@ElmerioEditText, FontTypeface.NORMAL)
            }
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioEditText)
            }
            // Any value other than "bold" or "medium" sets the normal typeface, overriding the
            // font type applied above.
            when (getString(3)) {
                "bold" -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.BOLD, 6))
                }

                "medium" -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.MEDIUM, 6))
                }

                else -> {
                    setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.NORMAL, 6))
                }
            }
        }
    }
}
