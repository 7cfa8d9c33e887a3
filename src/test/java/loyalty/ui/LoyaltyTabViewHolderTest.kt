/*
 * Binds LoyaltyTabViewHolder for the points tab (index 0) and the prizes tab (index 1) of one
 * program. It then checks the prize tabs, the filtering of items by tab, the saved tab across
 * rebinds, the selected tab's colours, and the points label on prize cards. Last, it lays out
 * PrizeItemsViewHolder's own list. The words are a fresh LanguageWords rather than the graph's,
 * and every holder inflates its own binding under AppTheme. After a tab is selected or rebound,
 * the main looper is idled before the list is read.
 */
package loyalty.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.loyalty.LoyaltyPointsAdapter
import app.loyalty.PrizeItemsAdapter
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.LoyaltyProgram.PrizeItem
import com.elmerio.models.LoyaltyProgram.PrizeType
import com.elmerio.views.widgets.ElmerioTextWithIconView
import databinding.LoyaltyPrizesBinding
import databinding.PrizeItemsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.ui.loyalty.LoyaltyPrizeView
import utils.themeColor

@RunWith(RobolectricTestRunner::class)
class LoyaltyTabViewHolderTest {
    private val ctx = android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val words = LanguageWords().apply {
        pages.loyaltyProgram.putAll(mapOf("all" to "All", "complete_tasks_desc" to "Complete tasks", "point" to "point"))
    }
    private fun holder() = LoyaltyTabViewHolder(LoyaltyPrizesBinding.inflate(LayoutInflater.from(ctx), null, false))

    @Test
    fun loyaltyPage() {
        val coupon = LoyaltyProgram.Prize(1, "Coupons", PrizeType.CouponDiscount, arrayListOf(PrizeItem(1, "10% off"), PrizeItem(2, "20% off")))
        val shipping = LoyaltyProgram.Prize(2, "Shipping", PrizeType.FreeShipping, arrayListOf(PrizeItem(3, "Free shipping", points = 30)))
        val program = LoyaltyProgram(listOf(LoyaltyProgram.Point("1", name = "Order")), arrayListOf(coupon, shipping))

        val points = holder().apply { bind(program, 0, "SAR", words) }.binding
        assertEquals("Complete tasks", points.tvSectionTitle.text.toString())
        // On the points tab the prize tabs are hidden, and the list holds one entry per point,
        // here one.
        assertEquals(View.GONE, points.tbPrizes.visibility)
        assertEquals(1, (points.recyclerView.adapter as LoyaltyPointsAdapter).itemCount)

        val prizeHolder = holder().apply { bind(program, 1, "SAR", words) }
        val prizes = prizeHolder.binding
        val tabs = prizes.tbPrizes
        // The first tab is an "All" prize titled from the words, followed by one tab per prize in
        // program order. Each tab carries its prize in its tag.
        assertEquals(listOf("All", "Coupons", "Shipping"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.tag as LoyaltyProgram.Prize).title })
        val list = prizes.recyclerView.adapter as PrizeItemsAdapter
        // Under "All" the list shows every prize's items: 2 coupon items plus 1 shipping item
        // gives 3.
        assertEquals(3, list.itemCount)
        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Free shipping"), list.items.map { it.name })
        // Bound to a one-prize program and back, the saved tab shows its items again.
        prizeHolder.bind(LoyaltyProgram(null, arrayListOf(LoyaltyProgram.Prize(5, "Gift", PrizeType.FreeProduct, arrayListOf(PrizeItem(9, "Mug"))))), 1, "SAR", words)
        assertEquals(listOf("Mug"), list.items.map { it.name })
        // The one-prize program has a null points list and a single Gift prize, so only Mug shows.
        // Rebinding the first program is then expected to return to the tab chosen before, index
        // 2, and its items.
        prizeHolder.bind(program, 1, "SAR", words)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Free shipping"), list.items.map { it.name })
        val tab = tabs.getTabAt(2)!!.customView!!
        // The selected tab is expected to show white title text on a themeColor() fill.
        assertEquals(Color.WHITE, tab.requireViewById<ElmerioTextWithIconView>(R.id.templateTxt).titleColor)
        assertEquals(themeColor(), (tab.requireViewById<View>(R.id.layoutBg).background as GradientDrawable).color!!.defaultColor)
        // A card is created and bound directly through the adapter, without laying out the list.
        // Its points read as the number followed by the "point" word, so 30 gives "30 point".
        val card = list.onCreateViewHolder(FrameLayout(ctx), 0).also { list.onBindViewHolder(it, 0) }.prizeView.binding
        assertEquals("30 point", card.tvPoints.text.toString())

        val prizeRows = PrizeItemsViewHolder(PrizeItemsBinding.inflate(LayoutInflater.from(ctx), null, false))
        prizeRows.adapter.updateItems(arrayListOf(PrizeItem(11, "Mug", points = 40)), words)
        // The root is laid out 480 px wide with an unspecified height, so the RecyclerView creates
        // its single row, which is then read back as a LoyaltyPrizeView.
        prizeRows.binding.root.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 480, measuredHeight) }
        val prize = prizeRows.binding.recyclerView.getChildAt(0) as LoyaltyPrizeView
        assertEquals("Mug" to "40 point", prize.binding.tvName.text.toString() to prize.binding.tvPoints.text.toString())
    }
}
