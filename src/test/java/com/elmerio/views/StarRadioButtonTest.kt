/*
 * Checks two small widgets on one activity. The first is a StarRadioButton row: a radio button
 * followed by a right-aligned rating bar, with the button tinted in the primary colour. The second
 * is an IndicatorLayout whose width and fill follow its selected state. That part depends on the
 * global AppConfig.indicatorType, which is set to the dotted animation and then reset to null.
 */
package com.elmerio.views

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.indicator.IndicatorLayout
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.categories.CategoriesKit
import utils.AppConfig
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class StarRadioButtonTest {
    @Test
    fun starRowAndIndicatorPill() {
        val activity = CategoriesKit.activity()
        val row = StarRadioButton(activity).apply { setRating(3f) }
        assertEquals(listOf(row.getRadioButton(), row.getRatingBar()), listOf(row.getChildAt(0), row.getChildAt(1)))
        assertEquals(listOf(3f, SimpleRatingBar.Gravity.Right), listOf(row.getRatingBar().rating, row.getRatingBar().gravity))
        assertEquals(ViewUtils.primaryColor(), row.getRadioButton().buttonTintList!!.defaultColor)

        val dot = IndicatorLayout(activity).apply { layoutParams = FrameLayout.LayoutParams(30, 10) }
        // Returns the pill's width and fill after a state change. With no indicator type, the
        // unselected pill keeps its 30 px width. Under the dotted type it becomes 16 dp when
        // selected and 8 dp when not.
        fun state(selected: Boolean) = dot.run { setSelectedState(selected); layoutParams.width to (background as GradientDrawable).color!!.defaultColor }
        val idle = ContextCompat.getColor(activity, 0x7f0600ae)
        assertEquals(30 to idle, state(false))
        AppConfig.indicatorType = ComponentsStyle.IndicatorType.DotedAnimation
        assertEquals(listOf(ViewUtils.dpToPx(16f) to ViewUtils.primaryColor(), ViewUtils.dpToPx(8f) to idle), listOf(state(true), state(false)))
        AppConfig.indicatorType = null
    }
}
