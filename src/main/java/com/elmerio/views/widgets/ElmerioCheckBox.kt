/*
 * Styles a checkbox from theme text attributes in one pass over a typed array that is recycled at
 * the end. It applies an optional bold font type and underline, main-color text, a main-color
 * button tint, start alignment and a typeface chosen by name.
 */
package com.elmerio.views.widgets

import styleable.StyleableAttrs

import utils.ClickableSpanUtils
import utils.DrawableFactory
import utils.ViewUtils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        // Attribute indices here match ElmerioIcons but not ElmerioAutoTextSizeView, where the
        // typeface name is index 4 rather than 2.
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            if (getBoolean(3, false)) {
                ClickableSpanUtils.setFontType(this@ElmerioCheckBox, FontTypeface.BOLD)
            } else {
                ClickableSpanUtils.setDefaultFontType(this@ElmerioCheckBox)
            }
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioCheckBox)
            }
            if (getBoolean(0, false)) {
                setTextColor(ViewUtils.getMainColor())
            }
            // There is one enabled spec and no empty-state entry, so ColorStateList uses the first
            // color as its default. The unchecked, checked and disabled states all get the main
            // color.
            supportButtonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    ViewUtils.getMainColor()
                )
            )

            // Start alignment follows layout direction, so text sits on the right in RTL layouts.
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START

            // A null or unmatched name falls back to the normal typeface.
            when (getString(2)) {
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
