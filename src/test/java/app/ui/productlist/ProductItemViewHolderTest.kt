/*
 * Binds one ProductItemViewHolder to a sale product, then to a copy of it in the cart without a
 * promotion, then to a sold-out product. It checks prices, badge, calories and sold-out state, and
 * the rebinds show that each bind clears what the one before set.
 */
package app.ui.productlist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.elmerio.models.CardsKit
import com.elmerio.models.CardsKit.sale
import databinding.ProductItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductItemViewHolderTest {
    @Test
    fun productRow() {
        val words = CardsKit.words()
        val holder = ProductItemViewHolder(ProductItemBinding.inflate(LayoutInflater.from(CardsKit.activity()), null, false))
        val tapped = ArrayList<Long>()
        holder.onItemClick = { tapped += it.id }
        val b = holder.binding
        holder.bind(sale, words, "SAR")
        // The second bind drops the promotion and puts 3 in the cart, so the promotion subtitle
        // hides and the badge shows 3.
        holder.bind(sale.copy(promotion = null, isSelectedInCart = true, quantityInCart = 3), words, "SAR")
        assertEquals(View.GONE, b.tvPromotionSubtitle.visibility)
        assertEquals(listOf("Tea", "8.00 SAR", "10.00 SAR", "3", "250 cal"),
            listOf(b.tvProductName.text, b.tvPrice.text, b.tvPreviousPrice.text, b.tvBadgeCount.text, b.tvCalories.title).map { it.toString() })
        // The previous price is drawn with the strike-through paint flag.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, b.tvPreviousPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(View.GONE, b.tvSoldOut.visibility)
        b.productContainer.performClick()
        holder.bind(CardsKit.soldOut, words, "SAR")
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.tvSoldOut, b.tvBadgeCount, b.tvCalories).map { it.visibility })
        assertEquals("Sold out", b.tvSoldOut.text.toString())
        // Only the tap made before the sold-out bind is recorded, with the sale product's id 7.
        assertEquals(listOf(7L), tapped)
    }
}
