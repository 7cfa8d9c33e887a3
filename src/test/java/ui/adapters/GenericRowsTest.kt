/*
 * Inflates each generic row binding with the application's inflater, wraps it in its view holder,
 * and checks the styling that results. For the gradient card this is the fill, border and divider
 * colours plus a primary action. For the icon-and-text row it is the border and a primary title
 * and icon. For the simple, words and constraint holders it is the row sizing. Colours are
 * compared as resolved values: resource colours go through getColor, and GradientDrawable strokes
 * are read through Robolectric's shadow.
 */
package ui.adapters

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.elmerio.R
import databinding.ItemGradientBinding
import databinding.ItemIconTextBinding
import databinding.ItemSimpleBinding
import databinding.ItemWordsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.ViewUtils
import viewbinding.ItemConstraintBinding

@RunWith(RobolectricTestRunner::class)
class GenericRowsTest {

    @Test
    fun genericRowsLayOut() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(context)
        val primary = ViewUtils.primaryColor()

        val gradient = GradientViewHolder(ItemGradientBinding.inflate(inflater)).binding
        val card = gradient.layoutContent.background as GradientDrawable
        assertEquals(context.getColor(R.color.color_backgrounds_10), card.color!!.defaultColor)
        assertEquals(context.getColor(R.color.default_border_color), shadowOf(card).strokeColor)
        assertEquals(context.getColor(R.color.color_secondary_40), (gradient.viewDivider.background as ColorDrawable).color)
        assertEquals(primary, gradient.tvAction.titleColor)

        val iconText = IconTextViewHolder(ItemIconTextBinding.inflate(inflater)).binding
        assertEquals(context.getColor(R.color.default_border_color), shadowOf(iconText.root.background as GradientDrawable).strokeColor)
        assertEquals(primary, iconText.tvTitle.currentTextColor)
        assertEquals(primary, iconText.tvAction.iconColor)

        val rows = listOf(
            SimpleViewHolder(ItemSimpleBinding.inflate(inflater)).itemView,
            WordsViewHolder(ItemWordsBinding.inflate(inflater)).itemView,
            ConstraintViewHolder(ItemConstraintBinding.inflate(inflater)).itemView
        )
        rows.forEach {
            // Each row's params are expected to be LinearLayout params with full width and
            // wrapping height; params of another type would fail the cast.
            val params = it.layoutParams as LinearLayout.LayoutParams
            assertEquals(MATCH_PARENT, params.width)
            assertEquals(WRAP_CONTENT, params.height)
        }
        // Of the three rows, only the constraint holder's root is expected to be a
        // ConstraintLayout.
        assertTrue(rows[2] is ConstraintLayout)
    }
}
