package com.elmerio.models

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.elmerio.di.AppGraph
import com.elmerio.models.appArchitecture.ComponentsStyle
import datastore.CurrencyDataStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import utils.AppConfig

/** Shared setup of the product-card tests: a screen, the store's words and currency, sample products. */
object CardsKit {
    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Sets the cell style and loads the words and the "SAR" currency that the cards show. */
    fun words(style: ComponentsStyle.() -> Unit = {}): LanguageWords {
        AppConfig.componentsStyle = ComponentsStyle().apply(style)
        val graph = AppGraph.of(RuntimeEnvironment.getApplication())
        graph.get(CurrencyDataStore::class.java).save(SettingsModel.Currency().apply { code = "SAR" })
        return graph.get(LanguageWords::class.java).apply {
            pages.products += mapOf("starting_price" to "From", "out_of_stock" to "Sold out", "calories" to "cal", "special_offer" to "Offer")
            pages.cart += mapOf("add_to_cart" to "Add", "book_now" to "Book")
            pages.checkout += mapOf("day" to "day", "hour" to "hour", "minute" to "min", "second" to "sec")
            blocks.home["display_all"] = "All"
        }
    }

    fun price(amount: Double) = Product.Price(amount)

    /** On sale (10 → 8), 20% off, a promotion, 250.7 calories, two images, rated 4.5. */
    val sale = Product(7, "Tea", "product", "t.png", arrayListOf(ProductDetails.Image("a"), ProductDetails.Image("b")),
        price(10.0), price(8.0), null, true, "20%", Product.Promotion("Sale", "Today"), null, Product.Rating(4.5), 250.7, true)

    /** Unavailable, with the store's back-in-stock notice. */
    val soldOut = Product(8, "Mug", isAvailable = false, features = Product.Features(Product.AvailabilityNotify()))

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
