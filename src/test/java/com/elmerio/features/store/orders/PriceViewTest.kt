/*
 * Inflates order_item as a PriceView under the app theme and binds one case at a time through
 * PriceView.bindPrice, with the currency store set to SAR and the "free" word defined. Each
 * assertion pins one branch: a blank title hides the row, amounts are formatted with two decimals
 * and the symbol, and discounts get a minus sign and green text. Zero shows the free word when
 * isFrom is set and shows "0.00 SAR" with showIfZero, and is otherwise hidden. A null price with a
 * tax and hidePriceTax shows the tax with a plus sign.
 */
package com.elmerio.features.store.orders

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.features.store.orders.sections.PriceView
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.Price
import com.elmerio.models.SettingsModel
import datastore.CurrencyDataStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PriceViewTest {
    @Test
    fun bindPriceShowsEachKindOfAmount() {
        val app = RuntimeEnvironment.getApplication()
        val graph = AppGraph.of(app)
        // The currency is saved before binding because the symbol is appended to every amount,
        // e.g. 25.5 becomes "25.50 SAR".
        graph.get(CurrencyDataStore::class.java).save(SettingsModel.Currency().apply { code = "SAR"; symbol = "SAR" })
        graph.get(LanguageWords::class.java).common.elements["free"] = "Free"
        // The theme wrapper lets the layout's theme attributes resolve when inflated outside an
        // activity.
        val context = ContextThemeWrapper(app, R.style.AppTheme)
        fun row(bind: (PriceView) -> Unit) =
            (LayoutInflater.from(context).inflate(R.layout.order_item, null) as PriceView).also(bind)

        // An empty title hides the row even though the price is 10.
        assertEquals(View.GONE, row { PriceView.bindPrice(it, Price(10), "") }.visibility)
        assertEquals("25.50 SAR", row { PriceView.bindPrice(it, Price(25.5), "Total") }.priceText.text.toString())
        val discount = row { PriceView.bindPrice(it, Price(5), "Discount", isDiscount = true) }
        assertEquals("- 5.00 SAR", discount.priceText.text.toString())
        assertEquals(context.getColor(R.color.discount_green), discount.priceText.currentTextColor)
        assertEquals("Free", row { PriceView.bindPrice(it, Price(0), "Shipping", isFrom = true) }.priceText.text.toString())
        // showIfZero keeps a zero amount visible and formats it like any other price.
        assertEquals("0.00 SAR", row { PriceView.bindPrice(it, Price(0), "Shipping", showIfZero = true) }.priceText.text.toString())
        assertEquals(View.GONE, row { PriceView.bindPrice(it, Price(0), "Shipping") }.visibility)
        val tax = OrderDetails.Amounts.Tax(Price(3))
        // The price is null, so the text comes from the tax's amount of 3, shown as "+3.00 SAR".
        assertEquals("+3.00 SAR", row { PriceView.bindPrice(it, null, "Tax", tax, hidePriceTax = true) }.priceText.text.toString())
    }
}
