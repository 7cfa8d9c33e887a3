/*
 * Binds the two product cell views to products from CardsKit under different component styles. It
 * checks their texts, visibility and sizes, and the callbacks their buttons fire. The style is
 * chosen through CardsKit.words before each cell is made. Each cell is then rebound several times
 * to show that a later bind hides what an earlier one showed. JUnit makes a new instance per test,
 * so the calls list starts empty in each.
 */
package app.views.productcell

import android.view.View
import com.elmerio.R
import com.elmerio.models.CardsKit
import com.elmerio.models.CardsKit.sale
import com.elmerio.models.CardsKit.text
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellBadgeType
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellButtonType
import com.elmerio.views.pagerIndicator.PagerIndicator
import com.elmerio.views.widgets.ElmerioTextWithIconView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductCellViewTest {
    private val calls = ArrayList<String>()
    /**
     * Taps the child with the given id inside the receiver view.
     */
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun fullyDetailedCell() {
        // This style picks the fully detailed button and the wide badge, and shows the favourite
        // button.
        CardsKit.words { buttonType = ProductCellButtonType.ButtonFullyDetailed; badgeType = ProductCellBadgeType.BadgeWide; showFavoriteButton = true }
        val cell = ProductCellView(CardsKit.activity())
        cell.argOnAddToCartClick = { id, type -> calls += "cart $id $type" }
        cell.argOnBtnLikeClick = { id, liked -> calls += "like $id $liked" }
        cell.argOnNotifyMeClick = { id, _ -> calls += "notify $id" }
        cell.setData(sale)
        assertEquals(listOf("Tea", "Today", "8.00 SAR", "10.00 SAR", "-20%", "Sale", "4.50", "\uf116 Add"),
            listOf(R.id.tvTitle, R.id.tvSubtitle, R.id.mainIconView, R.id.subtitleView, R.id.tvDiscount, R.id.tvBadge, R.id.tvRating, R.id.iconView).map { text(cell, it) })
        assertEquals("250 cal", cell.findViewById<ElmerioTextWithIconView>(R.id.iconTextView).title.toString())
        assertEquals(2, cell.findViewById<PagerIndicator>(R.id.imagesIndicator).count)
        // The add button reports product id 7 and its type, and the like button reports the new
        // liked state true.
        cell.tap(R.id.iconView)
        cell.tap(R.id.likeButtonSecondary)
        cell.setData(sale.copy(name = "Cup", promotion = null))
        // Without a promotion the subtitle goes invisible and keeps its space, while the badge is
        // removed.
        assertEquals("Cup" to View.INVISIBLE, text(cell, R.id.tvTitle) to cell.findViewById<View>(R.id.tvSubtitle).visibility)
        assertEquals(View.GONE, cell.findViewById<View>(R.id.tvBadge).visibility)
        cell.setData(CardsKit.soldOut)
        // A sold-out product hides the add button and shows the out-of-stock text, and its notify
        // button reports id 8.
        assertEquals(View.INVISIBLE, cell.findViewById<View>(R.id.iconView).visibility)
        assertEquals("Sold out", text(cell, R.id.tvOutOfStock))
        cell.tap(R.id.iconNotifyMe)
        assertEquals(listOf("cart 7 product", "like 7 true", "notify 8"), calls)
        // Without a notify feature the notify button is dimmed, not the card.
        cell.setData(CardsKit.soldOut.copy(features = null))
        assertEquals(1f to 0.5f, cell.alpha to cell.findViewById<View>(R.id.iconNotifyMe).alpha)
    }

    @Test
    fun wideCell() {
        CardsKit.words { buttonType = ProductCellButtonType.ButtonWide; badgeType = ProductCellBadgeType.Corner; showFavoriteButton = true }
        // This cell sets its own height from item_view_height, as checked below.
        val cell = ProductCellView2(CardsKit.activity(), false)
        cell.argOnAddToCartClick = { id, type -> calls += "cart $id $type" }
        cell.argOnBtnLikeClick = { id, liked -> calls += "like $id $liked" }
        // A booking product labels the button Book and reports option_add_to_cart as its type.
        cell.setData(sale.copy(type = "booking"))
        assertEquals(listOf("Tea", "8.00 SAR", "10.00 SAR", "-20%", "\ueb27  Book"),
            listOf(R.id.text_view_main_title, R.id.text_view_price, R.id.text_view_previous_price, R.id.tv_percentage_discount, R.id.button_icon).map { text(cell, it) })
        // This cell shows the calorie number without the unit.
        assertEquals("250", cell.findViewById<ElmerioTextWithIconView>(R.id.tv_calories).title.toString())
        assertEquals(cell.resources.getDimensionPixelSize(R.dimen.item_view_height), cell.layoutParams.height)
        cell.tap(R.id.button_icon)
        cell.tap(R.id.btn_like_ar)
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.text_view_badge).visibility)
        cell.setData(sale.copy(name = "Cup", promotion = null))
        // Without a promotion this cell's badge is removed rather than hidden.
        assertEquals("Cup" to View.GONE, text(cell, R.id.text_view_main_title) to cell.findViewById<View>(R.id.text_view_badge).visibility)
        cell.setData(Product(9, "Pen", startingPrice = CardsKit.price(3.0), isAvailable = false))
        // A product with only a starting price shows the From label, and an unavailable one shows
        // Sold out.
        assertEquals(listOf("From", "3.00 SAR", "Sold out"), listOf(R.id.tv_starting_price, R.id.text_view_price, R.id.text_view_out_of_stock).map { text(cell, it) })
        // Without a notify feature the notify button is dimmed, not the card.
        assertEquals(1f to 0.5f, cell.alpha to cell.findViewById<View>(R.id.icon_secondary).alpha)
        // No notify callback is set on this cell, so only the cart and like taps are recorded.
        assertEquals(listOf("cart 7 option_add_to_cart", "like 7 true"), calls)
    }
}
