/*
 * Makes a text view that resizes its text to fit. The constructor builds an AutoSizeHelper and
 * seeds it from the view's own text size, line limit and screen density. XML attributes then
 * adjust the helper's floor, precision and on/off state. The view registers itself as a listener
 * and stores the helper in the inherited helper field. A second attribute pass applies underline,
 * main-color text and a typeface chosen by name.
 */
package com.elmerio.views.widgets

import textwatchers.TextChangeCallback

import layoutlisteners.LayoutChangeCallback

import utils.ClickableSpanUtils
import utils.DrawableFactory
import utils.ViewUtils

import autosize.AutoSizeAttrs
import autosize.AutoSizeHelper
import autosize.AutoSizeTextView

import styleable.StyleableAttrs

import android.content.Context
import android.text.TextPaint
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet

import com.elmerio.models.appArchitecture.enums.FontTypeface

import java.util.ArrayList

open class ElmerioAutoTextSizeView(context: Context, attrs: AttributeSet?) : AutoSizeTextView(context, attrs) {
    init {
        // Configure automatic text sizing for this view
        val autoSizeHelper = AutoSizeHelper()
        autoSizeHelper.textChangeCallback = TextChangeCallback(autoSizeHelper, 5)
        autoSizeHelper.layoutChangeCallback = LayoutChangeCallback(autoSizeHelper, 2)
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        autoSizeHelper.textView = this
        autoSizeHelper.paint = TextPaint()
        // The view's size from XML or theme becomes the helper's size and then its maximum, so the
        // declared size is the upper bound.
        val currentTextSize = textSize
        if (autoSizeHelper.textSize != currentTextSize) {
            autoSizeHelper.textSize = currentTextSize
        }
        val method = transformationMethod
        // A single-line transformation forces one line whatever maxLines says.
        autoSizeHelper.maxLines = if (method is SingleLineTransformationMethod) 1 else maxLines
        // The default floor is 8 scaled pixels, so a scaledDensity of 3.0 gives 24px.
        autoSizeHelper.minTextSize = scaledDensity * 8f
        autoSizeHelper.maxTextSize = autoSizeHelper.textSize
        autoSizeHelper.precision = 0.5f
        val sizeToFit: Boolean
        if (attrs != null) {
            // This is truncated for getDimensionPixelSize's Int default: a density of 2.625 gives
            // 21.0, kept as 21.
            val defaultMinTextSize = autoSizeHelper.minTextSize.toInt()
            val defaultPrecision = autoSizeHelper.precision
            val autoSizeArray = context.obtainStyledAttributes(attrs, AutoSizeAttrs.styleable, 0, 0)
            sizeToFit = autoSizeArray.getBoolean(6, true)
            val minTextSize = autoSizeArray.getDimensionPixelSize(4, defaultMinTextSize)
            val precision = autoSizeArray.getFloat(5, defaultPrecision)
            autoSizeArray.recycle()
            autoSizeHelper.setMinTextSize(minTextSize, 0)
            // The helper is refitted only when the attribute moves precision away from the 0.5
            // default.
            if (autoSizeHelper.precision != precision) {
                autoSizeHelper.precision = precision
                autoSizeHelper.refitText()
            }
        } else {
            sizeToFit = true
        }
        autoSizeHelper.setEnabled(sizeToFit)
        // The list is created only if absent, so any listeners already in it are kept when this
        // view is added.
        if (autoSizeHelper.listeners == null) {
            autoSizeHelper.listeners = ArrayList()
        }
        autoSizeHelper.listeners.add(this)
        helper = autoSizeHelper

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0)

        typedArray.apply {
            if (getBoolean(3, false)) {
                ClickableSpanUtils.setFontType(this@ElmerioAutoTextSizeView, FontTypeface.BOLD)
            } else {
                ClickableSpanUtils.setDefaultFontType(this@ElmerioAutoTextSizeView)
            }

            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioAutoTextSizeView)
            }

            if (getBoolean(0, false)) {
                setTextColor(ViewUtils.getMainColor())
            }

            // This runs after the font-type calls above, and a missing or unmatched name falls
            // back to the normal typeface.
            when (getString(4)) {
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
