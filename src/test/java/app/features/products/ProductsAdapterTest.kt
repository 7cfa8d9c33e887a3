/*
 * Builds product rows from a ProductsAdapter through the usual create-then-bind path and checks
 * prices, previous-price visibility, the trailing "All" row and where clicks go. Header clicks
 * record the product's id and footer clicks record "all", so one events list shows both in the
 * order they happened.
 */
package app.features.products

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elmerio.models.CardsKit
import com.elmerio.models.CardsKit.price
import com.elmerio.models.CardsKit.sale
import com.elmerio.models.Product
import getmore.GetMoreView
import holders.ProductViewHolder
import listeners.FooterListener
import listeners.HeaderListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductsAdapterTest {
    private val events = ArrayList<Any>()
    private val parent = FrameLayout(CardsKit.activity())

    /**
     * Gets the view type for position, creates a holder of that type under the shared parent and
     * binds it, as a RecyclerView would.
     */
    private fun ProductsAdapter.row(position: Int) =
        createViewHolder(parent, getItemViewType(position)).also { bindViewHolder(it, position) }

    @Test
    fun productList() {
        val adapter = ProductsAdapter().apply {
            languageWords = CardsKit.words()
            userCurrencySymbol = "SAR"
            headerState = object : HeaderListener { override fun onItemClick(item: Any) { events += (item as Product).id } }
            footerState = object : FooterListener { override fun onFooterClick() { events += "all" } }
            // The three products are the plain sale, id 2 with a starting price of 6.0, and id 3
            // without a special price; they are expected to show "8.00 SAR", "From 6.00 SAR" and
            // "10.00 SAR", with the previous price visible only on the first.
            items += listOf(sale, sale.copy(id = 2, startingPrice = price(6.0)), sale.copy(id = 3, hasSpecialPrice = false))
        }
        val rows = (0..2).map { (adapter.row(it) as ProductViewHolder).binding }
        assertEquals(listOf("8.00 SAR", "From 6.00 SAR", "10.00 SAR"), rows.map { it.tvPrice.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.tvPreviousPrice.visibility })
        rows[1].root.performClick()
        // With three products, position 3 is expected to have the EMPTY view type.
        assertEquals(ViewType.EMPTY.ordinal, adapter.getItemViewType(3))

        // Four more products make seven; itemCount is then expected to be 8, with position 7 a
        // GetMoreView rather than a product row.
        adapter.items += List(4) { sale.copy(id = 10L + it) }
        val last = adapter.row(7).itemView as GetMoreView
        assertEquals(8, adapter.itemCount)
        assertEquals("All", (last.getChildAt(0) as TextView).text.toString())
        last.performClick()
        // Only 2L, from clicking the second row, and "all", from the footer, are recorded.
        assertEquals(listOf<Any>(2L, "all"), events)
    }
}
