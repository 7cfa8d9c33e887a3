/*
 * Inflates home-page section rows, product cards, a category card, a fixed banner and a countdown,
 * then checks the layout managers, sizes, styling and texts each one sets up. The product-card
 * test measures and lays out rows 480 px wide for the default and the large image size. It checks
 * that the first card keeps its declared height and fits inside its list, then resets
 * AppConfig.componentsStyle, which CardsKit.words changed. The countdown test steps the paused
 * main looper to watch the seconds change.
 */
package app.home.views

import android.content.res.Configuration
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.R
import com.elmerio.models.CardsKit
import com.elmerio.models.HomePageModel.*
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontTypeface
import databinding.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.AppUtils
import utils.DrawableFactory
import utils.ViewUtils
import java.time.Duration
import java.util.Locale
import loyalty.ui.ProductsViewHolder
import utils.AppConfig

@RunWith(RobolectricTestRunner::class)
class HomeViewsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(ctx)
    private val w = AppUtils.screenWidth()

    @Test
    fun sectionRowsLayOutTheirLists() {
        val products = HorizontalProductsViewHolder(ProductSectionBinding.inflate(inflater, null, false))
        // The expected row height is the small product image dimension plus 40dp in pixels; at a
        // density of 1.5, a 120 px image gives 180.
        val height = ctx.resources.getDimension(R.dimen.product_image_small).toInt() + ViewUtils.dpToPx(40f)
        assertEquals(height, products.binding.root.layoutParams.height)
        assertEquals(DrawableFactory.getTypeface(ctx, null, FontTypeface.BOLD), products.binding.tvSectionTitle.typeface)
        assertEquals(ViewUtils.primaryColor(), products.binding.tvSectionAction.currentTextColor)
        assertEquals(LinearLayoutManager.HORIZONTAL, (products.binding.recyclerView.layoutManager as LinearLayoutManager).orientation)

        val section = SectionListViewHolder(HomeSectionBinding.inflate(inflater, null, false))
        assertEquals(section.listAdapter, section.binding.recyclerView.adapter)
        val snapping = SnappingListViewHolder(ListSectionBinding.inflate(inflater, null, false))
        // A LinearSnapHelper installs itself as the RecyclerView's fling listener when attached,
        // so this checks that the row attached one.
        assertTrue(snapping.binding.recyclerView.onFlingListener is LinearSnapHelper)
        val list = ListViewHolder(SimpleListBinding.inflate(inflater, null, false))
        assertEquals(list.itemAdapter, list.binding.recyclerView.adapter)
        val nested = NestedListViewHolder(SimpleListBinding.inflate(inflater, null, false))
        // The nested list is expected to carry exactly one item decoration.
        assertEquals(1, nested.binding.recyclerView.itemDecorationCount)

        val grid = StaggeredGridViewHolder(HomeSectionBinding.inflate(inflater, null, false))
        assertEquals(2, (grid.binding.recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount)
        // A configuration context with an Arabic locale lays out right-to-left, and the grid
        // inflated from it is expected to use 3 spans instead of 2.
        val rtl = ctx.createConfigurationContext(Configuration(ctx.resources.configuration).apply { setLayoutDirection(Locale("ar")) })
        val rtlGrid = StaggeredGridViewHolder(HomeSectionBinding.inflate(LayoutInflater.from(rtl), null, false))
        assertEquals(3, (rtlGrid.binding.recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount)
    }

    @Test
    fun productCardsFitTheHomeRowAndTheLoyaltyCarousel() {
        for (size in listOf(null, ComponentsStyle.ProductCellImageSize.Large)) {
            // The image size is set to null first and then Large, and both rows are inflated
            // afterwards so they read the current setting.
            CardsKit.words { imageSize = size }
            val home = HorizontalProductsViewHolder(ProductSectionBinding.inflate(inflater, null, false))
            home.productAdapter.items.add(CardsKit.sale)
            val loyalty = ProductsViewHolder(LoyaltyProductsBinding.inflate(inflater, null, false))
            loyalty.productsAdapter.items.add(CardsKit.sale)
            for ((root, list) in listOf(home.binding.root to home.binding.recyclerView, loyalty.binding.root to loyalty.binding.recyclerView)) {
                // WRAP_CONTENT and MATCH_PARENT are negative, so a row without a fixed height is
                // measured with spec 0, which is UNSPECIFIED, and takes its content height.
                val height = root.layoutParams.height.takeIf { it > 0 }
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), height?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) } ?: 0)
                // Laying out at the measured height gives the card and the list real heights and
                // bottoms to compare.
                root.layout(0, 0, 480, root.measuredHeight)
                val card = list.getChildAt(0)
                assertEquals(card.layoutParams.height, card.height)
                // The message names the image size and both numbers, so a failure shows which case
                // overflowed.
                assertTrue("$size: card ${card.bottom} in list ${list.height}", card.bottom <= list.height)
            }
        }
        // Resets the global style so the Large setting does not leak into later tests.
        AppConfig.componentsStyle = ComponentsStyle()
    }

    @Test
    fun categoryCardFixedBannerAndCountdown() {
        assertEquals(w / 2, CategoryCardView(ctx).layoutParams.height)

        val banner = FixedBannerView(ctx)
        banner.setData(Settings("https://img/b.png", Design(ImageDimensionDesign.Min, FixedBannerDesign.Small)))
        // The image height is the screen width over 1.49, truncated, so 1000 gives 671.
        assertEquals((w / 1.49).toInt(), banner.imageView.layoutParams.height)
        assertEquals(ViewUtils.dpToPx(12f), banner.paddingLeft)
        // Null settings hide the banner, and the next setData shows it again.
        banner.setData(null)
        assertEquals(View.GONE, banner.visibility)
        banner.setData(Settings("https://img/c.png", Design(ImageDimensionDesign.Min, FixedBannerDesign.Small)))
        assertEquals(View.VISIBLE, banner.visibility)

        val words = LanguageWords().apply {
            pages.checkout.putAll(mapOf("day" to "day", "hour" to "hour", "minute" to "min", "second" to "sec"))
        }
        val holder = CountdownViewHolder(CountdownBinding.inflate(inflater, null, false))
        // 3 661 000 ms is 3600 + 60 + 1 seconds, so hours and seconds read 1 and the day fields
        // are hidden.
        CountdownTimer(3_661_000, 0, holder, words).start()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals("1\nhour", holder.binding.tvHours.text.toString())
        assertEquals("1\nsec", holder.binding.tvSecond.text.toString())
        assertEquals(View.GONE, holder.binding.tvDays.visibility)
        assertEquals(View.GONE, holder.binding.tvDotesDays.visibility)
        assertEquals(View.VISIBLE, holder.binding.tvHours.visibility)
        // One second later, the seconds field is expected to read 0.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("0\nsec", holder.binding.tvSecond.text.toString())
    }
}
