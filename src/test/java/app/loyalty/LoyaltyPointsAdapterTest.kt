/*
 * Binds two earn-points rows through LoyaltyPointsAdapter, one completed point and one open point,
 * and checks what each row shows and where taps go. The words come from a LanguageWords filled by
 * hand. Both click listeners append to one shared list, so the order and type of the recorded
 * entries show which listener fired.
 */
package app.loyalty

import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram.Condition
import com.elmerio.models.LoyaltyProgram.Point
import loyaltyprogram.PointClickListener
import loyaltyprogram.PrizeClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import utils.AppUtils
import utils.themeColor
import com.elmerio.R

@RunWith(RobolectricTestRunner::class)
class LoyaltyPointsAdapterTest {

    @Test
    fun earnPointsRows() {
        val ctx = RuntimeEnvironment.getApplication()
        val taps = ArrayList<Any>()
        // The completed point has one condition worth 50 points and the icon code 60005. The row
        // renders these as "50 point" and as AppUtils' glyph for that code.
        val done = Point("1", name = "First order", icon = "60005", isCompleted = true, conditions = listOf(Condition(points = 50)))
        val open = Point("2", name = "Rate a product", description = "Rate now")
        val adapter = LoyaltyPointsAdapter().apply {
            languageWords = LanguageWords().apply { pages.loyaltyProgram.putAll(mapOf("completed" to "Completed", "point" to "point")) }
            items.addAll(listOf(done, open))
            actionListener = PointClickListener { taps += it }
            pointsListener = PrizeClickListener { taps += it }
        }
        // Each holder is created with view type 0 and bound to its own position, first 0 and then
        // 1.
        val holders = (0..1).map { adapter.onCreateViewHolder(FrameLayout(ctx), 0).also { h -> adapter.onBindViewHolder(h, it) } }
        val rows = holders.map { it.pointView.binding }

        assertEquals("50 point", rows[0].tvPoints.title.toString())
        assertEquals(AppUtils.iconGlyph(60005), rows[0].icon.text.toString())
        assertEquals("First order", rows[0].tvName.text.toString())
        assertEquals("Completed", rows[0].tvAction.text.toString())
        // A completed row's action is disabled and drawn in loyalty_gray_text, while the open
        // row's action below takes the theme colour.
        assertFalse(rows[0].tvAction.isEnabled)
        assertEquals(ContextCompat.getColor(ctx, R.color.loyalty_gray_text), rows[0].tvAction.currentTextColor)

        assertEquals("Rate now", rows[1].tvAction.text.toString())
        assertEquals(themeColor(), rows[1].tvAction.currentTextColor)
        // The action is tapped first and the whole row second. The list must then be exactly
        // [open, 1]: the Point itself, followed by the row position 1.
        rows[1].tvAction.performClick()
        holders[1].itemView.performClick()
        assertEquals(listOf<Any>(open, 1), taps)
    }
}
