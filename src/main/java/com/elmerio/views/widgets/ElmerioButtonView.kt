/*
 * Wraps a MaterialButton and a ProgressBar from button_view inside a constraint layout and styles
 * them from theme attributes. setUp inflates, checks and binds the two children. It then builds
 * enabled and disabled color lists and applies typeface, text size and click handling. The label
 * is cached in text so setLoadingState can blank it while the spinner shows and put it back
 * afterward; setText updates both the button and the cache. setButtonEnabled keeps the container's
 * isEnabled and the inner button in step.
 */
package com.elmerio.views.widgets

import databinding.ButtonViewBinding

import utils.AppConfig
import utils.AppUtils
import utils.ClickableSpanUtils
import utils.DrawableFactory
import utils.ViewUtils

import actions.ViewActionListener

import colors.ColorHelper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import icons.IconFont

import com.google.android.material.button.MaterialButton
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface

import styleable.StyleableAttrs

import bindings.ViewFinder

class ElmerioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * This is null until setUp binds the layout, which is why every access is null-safe.
     */
    var binding: ButtonViewBinding? = null
    /**
     * This holds the cached label restored when loading ends. setUp writes it to the button while
     * still empty, so the button starts blank until setText is called.
     */
    private var text: String = ""

    init {
        setUp(context, attrs)
    }

    private fun setUp(
        context: Context,
        attrs: AttributeSet?,
    ) {
        // The layout is inflated without attaching, then added explicitly as a child.
        val mainView = LayoutInflater.from(context).inflate(R.layout.button_view, this, false)
        addView(mainView)
        // Bind the inflated layout; a missing child view is reported by its resource name
        val buttonView = ViewFinder.findChildViewById(mainView, R.id.button) as MaterialButton?
        val loadingBar = if (buttonView != null) {
            ViewFinder.findChildViewById(mainView, R.id.progress_bar) as ProgressBar?
        } else {
            null
        }
        if (buttonView == null || loadingBar == null) {
            val missingId = if (buttonView == null) R.id.button else R.id.progress_bar
            val resourceName = mainView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root view must be a FrameLayout, or this cast throws.
        binding = ButtonViewBinding(mainView as FrameLayout, buttonView, loadingBar)
        var showLoad = false

        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs, 0, 0)
        typedArray.apply {
            showLoad = getBoolean(5, false)
            // With the loading attribute set, the button height is fixed at 39dp converted to
            // pixels.
            if (showLoad) binding?.button?.layoutParams?.height = ViewUtils.dpToPx(39f)
            // The first matching state wins. Enabled uses the full main color behind white text;
            // disabled uses the main color at 10% alpha behind main-colored text at 40% alpha.
            val mainStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            val textStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val mainColor = AppConfig.mainColor
            val mainColors = intArrayOf(
                mainColor,
                AppUtils.withAlpha(0.1f, mainColor)
            )
            val textColors = intArrayOf(
                ColorHelper.getColor(context, R.color.app_white),
                AppUtils.withAlpha(0.4f, ViewUtils.getMainColor())
            )

            val mainColorStateList = ColorStateList(mainStates, mainColors)
            val textColorStateList = ColorStateList(textStates, textColors)

            binding?.button?.backgroundTintList = mainColorStateList
            binding?.button?.setTextColor(textColorStateList)
            // Medium is only a starting typeface; the name lookup below replaces it.
            binding?.button?.setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.MEDIUM))

            if (getBoolean(4, false)) {
                binding?.button?.let { ClickableSpanUtils.setFontType(it, FontTypeface.BOLD) }
            } else {
                binding?.button?.let { ClickableSpanUtils.setDefaultFontType(it) }
            }

            if (getBoolean(1, false)) {
                binding?.button?.let { ClickableSpanUtils.underlineText(it) }
            }

            // A plain color replaces the text state list above, so disabled text then keeps this
            // same color.
            if (getBoolean(0, false)) {
                binding?.button?.setTextColor(ViewUtils.getMainColor())
            }
            when (getString(3)) {
                "bold" -> binding?.button?.setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.BOLD))
                "medium" -> binding?.button?.setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.MEDIUM))
                else -> binding?.button?.setTypeface(DrawableFactory.getTypeface(context, null, FontTypeface.NORMAL))
            }
            // TextView.setTextSize(float) reads the value as sp; the default is 14.
            binding?.button?.setTextSize(getFloat(6, 14f))
            binding?.button?.text = text
            binding?.apply { AppUtils.setClickListener(button, ViewActionListener(this@ElmerioButtonView, 13)) }
        }
        binding?.progressBar?.apply {
            indeterminateTintList = ColorStateList.valueOf(ViewUtils.primaryColor())
        }

        // Read before recycle, with a default of true.
        setButtonEnabled(typedArray.getBoolean(2, true))
        typedArray.recycle()
    }

    /**
     * Both VISIBLE and INVISIBLE count as loading; with no binding the result is false.
     */
    internal fun getIsLoading(): Boolean {
        val progressBar = binding?.progressBar
        return progressBar != null && progressBar.visibility != View.GONE
    }

    /**
     * With a null binding this returns the string "null", because toString is called on a null
     * value.
     */
    internal fun getText(): String = binding?.button?.text.toString()

    /**
     * This changes only the inner button's enabled state, not the container's isEnabled that
     * setButtonEnabled compares against. Hiding the spinner restores the cached label.
     */
    fun setLoadingState(shouldShow: Boolean, isEnabled: Boolean) {
        if (shouldShow) {
            binding?.let {
                it.button.isEnabled = false
                it.button.text = ""
            }
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.button?.isEnabled = isEnabled
            binding?.button?.text = text
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the binding is null; ordinals past 1 throw.
     */
    internal fun setIconFontType(type: IconFont) {
        binding?.button?.let { button ->
            // Ordinal 0 selects the Elmerio icon font, ordinal 1 the Remix icon font
            when (type.ordinal) {
                0 -> {
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf")
                    button.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }

                1 -> {
                    val typeface = Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf")
                    button.setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The label is also cached so setLoadingState can bring it back.
     */
    internal fun setText(text: String) {
        binding?.button?.text = text
        this.text = text
    }

    /**
     * Acts only when the requested state differs from the container's own. A new view starts
     * enabled, so the default true from setUp changes nothing, while false disables both the
     * container and the button.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        if (isEnabled != this.isEnabled) {
            if (isEnabled) {
                if (binding?.button != null) {
                    binding?.button?.isEnabled = true
                    this.isEnabled = true
                }
            } else {
                if (binding?.button != null) {
                    binding?.button?.isEnabled = false
                    this.isEnabled = false
                }
            }
        }
    }
}
