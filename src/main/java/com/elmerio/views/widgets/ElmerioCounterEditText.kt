/*
 * An EditText that refuses text shorter than a minimum length, read from attribute index 5, and
 * swaps in "1" from onTextChanged. It also applies underline and a named typeface from the same
 * attributes.
 */
package com.elmerio.views.widgets

import styleable.StyleableAttrs

import utils.ClickableSpanUtils
import utils.DrawableFactory

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

import com.elmerio.models.appArchitecture.enums.FontTypeface

class ElmerioCounterEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    /**
     * Zero lets every length through. While the superclass constructor runs, this still holds 0,
     * so any initial text passes.
     */
    var withMinLength : Int = 0
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.textAttrs, 0, 0).apply {
            if (getBoolean(1, false)) {
                ClickableSpanUtils.underlineText(this@ElmerioCounterEditText)
            }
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

           withMinLength = getInt(5, 0)
            recycle()
        }
    }

    /**
     * Text shorter than withMinLength is replaced with "1" rather than passed on. For example,
     * with a minimum of 1, clearing the field yields "1". The "1" itself passes under any minimum.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Calling setText re-enters this method with "1", which passes the check, so the
        // replacement does not repeat.
        if (text.length >= withMinLength || text.toString() == "1") {
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        } else {
            // set text to 1
            this.setText("1")
        }
    }

}
