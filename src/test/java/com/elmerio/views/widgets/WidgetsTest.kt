/*
 * Exercises the app's custom widgets: the loading button, the icon font view, the auto-sizing
 * text, the check box and edit text, and the counter edit text. Their attributes are built with
 * Robolectric's attribute set builder. NATIVE graphics mode makes Paint and Typeface measure real
 * glyphs, which lets the tests tell fonts apart by text width. Each test builds its own views on a
 * shared activity and compares them against AppConfig.mainColor or typefaces from DrawableFactory.
 */
package com.elmerio.views.widgets

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import icons.IconFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import utils.AppConfig
import utils.AppUtils
import utils.DrawableFactory

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()
    /**
     * This state set holds only the negated enabled attribute, which means the disabled state. It
     * is used to read the colour each state list gives when disabled.
     */
    private val disabled = intArrayOf(-android.R.attr.state_enabled)

    @Test
    fun loadingButtonShowsTextSpinnerFadedStateAndTaps() {
        val button = ElmerioButtonView(activity, attrs(R.attr.buttonMainColorText to "true"))
        val inner = button.binding!!.button
        button.setText("Pay")
        assertEquals("Pay", inner.text.toString())
        assertEquals(AppConfig.mainColor, inner.currentTextColor)
        // While loading, the button's text is expected to be empty and the spinner visible. Ending
        // the loading brings the earlier text back.
        button.setLoadingState(true, true)
        assertEquals("", inner.text.toString())
        assertEquals(View.VISIBLE, button.binding!!.progressBar.visibility)
        button.setLoadingState(false, true)
        assertEquals("Pay", inner.text.toString())

        val off = ElmerioButtonView(activity, attrs(R.attr.buttonViewEnabled to "false")).binding!!.button
        assertTrue(!off.isEnabled)
        // A disabled button is expected to use the main colour at 10% alpha for its background
        // tint and at 40% alpha for its text.
        assertEquals(AppUtils.withAlpha(0.1f, AppConfig.mainColor), off.backgroundTintList!!.getColorForState(disabled, 0))
        assertEquals(AppUtils.withAlpha(0.4f, AppConfig.mainColor), off.textColors.getColorForState(disabled, 0))

        var taps = 0
        button.setOnClickListener { taps++ }
        // The click is made on the inner button, yet the listener set on the wrapper counts it.
        // This shows that clicks on the inner button reach the outer view's listener.
        inner.performClick()
        assertEquals(1, taps)
    }

    /**
     * Width of a fixed sample string at 40 px. Two typefaces are told apart by comparing these
     * widths, which is why the first assertion checks that the two font files really differ by
     * this measure.
     */
    private fun width(typeface: Typeface) = Paint().apply { this.typeface = typeface; textSize = 40f }.measureText("Wil1")
    private fun font(name: String) = width(Typeface.createFromAsset(activity.assets, "fonts/$name"))

    @Test
    fun iconsUseTheElmerioFontOrRemix() {
        val icons = ElmerioIcons(activity, null)
        val remix = ElmerioIcons(activity, attrs(R.attr.textVariant to "remix"))
        assertTrue(font("sallaicons.ttf") != font("remixicon.ttf"))
        assertEquals(font("sallaicons.ttf"), width(icons.typeface))
        assertEquals(font("remixicon.ttf"), width(remix.typeface))
        icons.setIconFontType(IconFont.REMIX_ICONS)
        assertEquals(font("remixicon.ttf"), width(icons.typeface))
    }

    @Test
    fun autoSizeTextShrinksToItsWidthButNotBelow8sp() {
        val view = ElmerioAutoTextSizeView(activity, attrs(android.R.attr.textSize to "20sp", android.R.attr.maxLines to "1"))
        // 8 sp and 20 sp converted to pixels with the activity's display metrics; the fitted size
        // must lie between them.
        val px8 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, activity.resources.displayMetrics)
        val px20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, activity.resources.displayMetrics)
        fun fit(text: String, width: Int): Float {
            view.text = text
            // The width is exact and the height unspecified, so only the width limits the text;
            // the size is read after layout.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, width, view.measuredHeight)
            return view.textSize
        }
        val size = fit("A rather long title", 120)
        assertTrue(size < px20 && size > px8)
        assertTrue(view.paint.measureText(view.text.toString()) <= 120)
        // A text that cannot fit in 100 px stops at the 8 sp floor, within 0.01 px, instead of
        // shrinking further.
        assertEquals(px8, fit("A rather long title that can never fit in so little room", 100), 0.01f)
    }

    @Test
    fun checkBoxAndEditTextTakeFontUnderlineAndMainColour() {
        val box = ElmerioCheckBox(activity, attrs(R.attr.textMainColor to "true", R.attr.textUnderline to "true", R.attr.textVariant to "medium"))
        assertEquals(AppConfig.mainColor, box.currentTextColor)
        assertEquals(AppConfig.mainColor, box.supportButtonTintList!!.defaultColor)
        assertTrue(box.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertEquals(DrawableFactory.getTypeface(activity, null, FontTypeface.MEDIUM), box.typeface)

        val edit = ElmerioEditText(activity, attrs(R.attr.textUnderline to "true", R.attr.textWeight to "bold"))
        assertTrue(edit.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        assertEquals(DrawableFactory.getTypeface(activity, null, FontTypeface.BOLD), edit.typeface)
    }

    @Test
    fun counterEditTextTurnsAShorterEntryInto1() {
        val counter = ElmerioCounterEditText(activity, attrs(R.attr.textWithMinLength to "1"))
        counter.setText("3")
        assertEquals("3", counter.text.toString())
        counter.setText("")
        // With a minimum length of 1, setting empty text is expected to put "1" in its place.
        assertEquals("1", counter.text.toString())
        // A longer minimum still ends at "1" instead of replacing it again and again.
        val twoDigits = ElmerioCounterEditText(activity, attrs(R.attr.textWithMinLength to "2"))
        twoDigits.setText("")
        assertEquals("1", twoDigits.text.toString())
    }
}
