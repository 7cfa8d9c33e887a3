/*
 * Builds a rounded, bordered card that stacks a welcome title, a welcome message and a full-width
 * login button vertically, all centred. The first init block fetches the word lists from the app
 * component. The property initializers and the second init block that follow read those word
 * lists, so the order of declarations is what makes the texts available. The title and message
 * start GONE, so only the button shows until whoever holds this view changes their visibility.
 */
package com.elmerio.features.store.settings.sections

import base.BaseLinearLayout
import account.AccountComponent
import utils.AppComponent
import utils.AppConfig
import utils.ClickableSpanUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

class LoginView(context: Context, attributeSet: AttributeSet?) :
    BaseLinearLayout(context, attributeSet, 1) {

    /**
     * Holds the localized texts; it is assigned in the first init block and read by the text
     * lookups of every child view below.
     */
    lateinit var languageWords: LanguageWords

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above titleView and messageView, whose initializers read languageWords.
     */
    init {
        // Inject the dependencies once, before the child views read them
        if (!injected) {
            // The flag is raised before the lookup, so the component is queried only once for this
            // instance.
            injected = true
            languageWords = ((generatedComponent() as AccountComponent) as AppComponent).singletonComponent.languageWords()
        }
    }

    val titleView = ElmerioTextView(context, null).apply {
        text = languageWords.mobileApp.strings["welcome_visitor"]
        setTextColor(context.getColor(R.color.text_main))
        textSize = 18F
        typeface = DrawableFactory.createTypeface(context, null, FontTypeface.BOLD)
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        // The 32dp side padding keeps wrapped lines away from the card's edges, since the text is
        // centred inside a wrap-width view.
        val dp32 = ViewUtils.toPx(32F)
        setPadding(dp32, 0, dp32, 0)
        layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, 0, 0, Gravity.CENTER)
    }

    val messageView = ElmerioTextView(context, null).apply {
        text = languageWords.pages.customers["welcome_visitor_message"]
        setTextColor(context.getColor(R.color.text_dark))
        textSize = 12F
        typeface = DrawableFactory.createTypeface(context, null, FontTypeface.NORMAL)
        includeFontPadding = false
        visibility = View.GONE
        gravity = Gravity.CENTER
        val dp32 = ViewUtils.toPx(32F)
        setPadding(dp32, 0, dp32, 0)
        layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.WRAP, LayoutSize.WRAP, 0, 0, Gravity.CENTER)
    }

    init {
        val loginButton = ElmerioTextView(context, null).apply {
            text = languageWords.blocks.header["login"]
            ClickableSpanUtils.applyButtonStyle(this)
            includeFontPadding = false
            background = DrawableFactory.createRoundedBackground(
                0,
                0,
                ViewUtils.toDimension(8F, DimensionUnit.DP),
                AppConfig.primaryColor
            )
            typeface = DrawableFactory.createTypeface(context, null, FontTypeface.MEDIUM)
            gravity = Gravity.CENTER
            val dp32 = ViewUtils.toPx(32F)
            val dp8 = ViewUtils.toPx(8F)
            setPadding(dp32, dp8, dp32, dp8)
            layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0, Gravity.CENTER)
        }

        orientation = VERTICAL

        // The card fills its parent's width and wraps its height; its children are centred by the
        // gravity set below.
        layoutParams = ViewUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP, 0, 0, Gravity.CENTER)

        val dp12 = ViewUtils.toPx(12F)
        setPadding(dp12, dp12, dp12, dp12)

        // This runs after the uniform 12dp padding above and replaces it, so the final padding is
        // what this call sets, with 0 as its last value.
        ViewUtils.setPaddings(this, dp12, dp12, dp12, 0)
        gravity = Gravity.CENTER
        val solidColor = ViewUtils.getColor(this, R.color.sort_option_background)
        val radius = ViewUtils.toDimension(12F, DimensionUnit.DP)
        val strokeColor = ViewUtils.getColor(this, R.color.stroke_idle)
        // The background is a 1dp stroke in stroke_idle around a sort_option_background fill, with
        // 12dp rounded corners.
        background = DrawableFactory.createRoundedBackground(ViewUtils.toPx(1F), strokeColor, radius, solidColor)

        addView(titleView)
        addView(messageView)

        // Space the login button from the texts above and from the sides
        val params = loginButton.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = dp12
        // With FILL width, the 65dp margins on each side make the button as wide as the card minus
        // 130dp and the card's side padding.
        params.leftMargin = ViewUtils.toPx(65F)
        params.rightMargin = ViewUtils.toPx(65F)
        addView(loginButton, params)
    }
}
