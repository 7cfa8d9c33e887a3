/*
 * Exercises three product list views against CardsKit sample data: a product card, a tag chip and
 * a horizontal strip of cards. Each test uses one shared activity and inflater, binds data, and
 * then reads text, colours, sizes and click results from the bindings.
 */
package app.product

import bindings.ProductListBinding
import bindings.TagBinding
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmerio.R
import com.elmerio.models.CardsKit
import com.elmerio.models.CardsKit.sale
import com.elmerio.models.Tag
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.AppConfig

@RunWith(RobolectricTestRunner::class)
class ProductViewsTest {
    private val activity = CardsKit.activity()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun productCard() {
        // Large cell images are set before the card is built, so its height comes from
        // product_card_height_large.
        CardsKit.words { imageSize = ProductCellImageSize.Large }
        val tapped = ArrayList<Long>()
        val card = ProductCardView(activity, true).apply { argProductClick = { tapped += it.id } }
        // A sale copy that has a starting price is shown with a "From" prefix.
        card.bindProduct(sale.copy(startingPrice = CardsKit.price(6.0)), false)
        assertEquals("Tea", card.binding.tvProductName.text.toString())
        assertEquals("From 8.00 SAR", card.binding.tvPrice.text.toString())
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.product_card_height_large), card.layoutParams.height)
        card.binding.root.performClick()
        // Without a special price, the plain price of 10.00 SAR is shown.
        card.bindProduct(sale.copy(hasSpecialPrice = false), false)
        assertEquals("10.00 SAR", card.binding.tvPrice.text.toString())
        // Two cards are tapped but only a single 7 is recorded, so this second card, built with
        // false and bound with true, reports no tap.
        ProductCardView(activity, false).apply { argProductClick = { tapped += it.id }; bindProduct(sale, true) }.binding.root.performClick()
        assertEquals(listOf(7L), tapped)
    }

    @Test
    fun tagChip() {
        val holder = TagViewHolder(TagBinding.inflate(inflater, null, false))
        // A chip bound with true gets the primary colour on its prefix and 10sp name text. Bound
        // with false, its name turns to the text_secondary colour.
        holder.bindTag(Tag("tea"), true)
        assertEquals("tea", holder.binding.tvTagName.text.toString())
        assertEquals(AppConfig.primaryColor, holder.binding.tvTagPrefix.currentTextColor)
        // 10sp is converted to pixels with scaledDensity, which is how the view reports textSize.
        assertEquals(10f * activity.resources.displayMetrics.scaledDensity, holder.binding.tvTagName.textSize)
        holder.bindTag(Tag("mug"), false)
        assertEquals(ContextCompat.getColor(activity, R.color.text_secondary), holder.binding.tvTagName.currentTextColor)
    }

    @Test
    fun horizontalStrip() {
        CardsKit.words()
        val holder = HorizontalListViewHolder(ProductListBinding.inflate(inflater, null, false))
        val list = holder.binding.rvItems
        assertEquals(LinearLayoutManager.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)
        // After the default words are set, the discount label is visible.
        assertEquals(View.VISIBLE, holder.binding.tvDiscountValue.visibility)
        // Items go straight into the adapter's list; the measure and layout that follow create the
        // card views.
        holder.adapter.items.addAll(listOf(sale, sale.copy(id = 9, name = "Mug")))
        // A height spec of 0 means UNSPECIFIED with size 0, so the strip takes its own height at
        // an exact width of 1080 px.
        holder.binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        holder.binding.root.layout(0, 0, 1080, 1000)
        val cards = (0..1).map { list.getChildAt(it) as ProductCardView }
        assertEquals(listOf("Tea", "Mug"), cards.map { it.binding.tvProductName.text.toString() })
        // The cards lie side by side from left to right: the second starts at or after the first
        // card's right edge.
        assertEquals(true, cards[1].left >= cards[0].right)
    }
}
