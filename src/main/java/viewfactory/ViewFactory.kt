package viewfactory

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.tabs.TabLayout
import utils.applyFont
import utils.dpToPx

/** Builds the custom views of the loyalty and wallet tabs. */
object ViewFactory {

    /** A one-line tab title in [color] and the app font of weight [typeface]. */
    @JvmStatic
    fun createTextView(
        context: Context,
        text: String?,
        id: Int,
        ellipsize: TextUtils.TruncateAt,
        color: Int,
        verticalPadding: Int,
        horizontalPadding: Int,
        typeface: FontTypeface
    ): ElmerioTextView = ElmerioTextView(context, null).apply {
        this.id = id
        this.text = text
        this.ellipsize = ellipsize
        maxLines = 1
        gravity = Gravity.CENTER
        setTextColor(color)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        applyFont(typeface)
    }

    /**
     * A prize tab: an icon-font glyph and a title ([R.id.templateTxt]) on a background layer
     * ([R.id.layoutBg]) that the tab listener paints when the tab is selected.
     */
    @JvmStatic
    fun createTabView(context: Context, title: String?, icon: String): View {
        val content = ElmerioTextWithIconView(context, null).apply {
            id = R.id.templateTxt
            setTitle(title)
            setIcon(icon)
            val padding = dpToPx(8f)
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        return ConstraintLayout(context).apply {
            id = R.id.layoutBg
            addView(
                content,
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }
    }

    /** Sets [spacing] dp (negative pulls tabs together) after each tab of [tabLayout]. */
    @JvmStatic
    fun setTabSpacing(tabLayout: TabLayout, spacing: Int) {
        val strip = tabLayout.getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until strip.childCount) {
            val params = strip.getChildAt(i).layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = dpToPx(spacing.toFloat())
            strip.getChildAt(i).layoutParams = params
        }
        tabLayout.requestLayout()
    }
}
