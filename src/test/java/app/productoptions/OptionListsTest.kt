/*
 * Tests four ways of listing a product option's values: colour swatches, image tiles, country rows
 * and text pills. Each test fills a view's adapter with values built by OptionsKit.value and reads
 * the rows back through their bindings. Every view shares one pick callback that records each
 * selection as "new<previous". A tap's record therefore shows both the chosen value and the one it
 * replaced.
 */
package app.productoptions

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.product.options.FramedOptionListView
import app.product.options.PaddedProductOptionListView
import app.product.options.ProductOptionListView
import app.product.options.ProductOptionView
import app.productoptions.OptionsKit.rows
import app.productoptions.OptionsKit.value
import bindings.CountryOptionItemBinding
import bindings.TextOptionItemBinding
import com.elmerio.R
import com.elmerio.models.ProductDetails.ImageType
import com.elmerio.models.ProductOption
import databinding.ImageOptionItemBinding
import databinding.OptionValueItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.themeColor

@RunWith(RobolectricTestRunner::class)
class OptionListsTest {
    private val activity = OptionsKit.activity()
    private val picks = ArrayList<String>()
    private val pick = { new: ProductOption.OptionValue, previous: ProductOption.OptionValue -> picks += "${new.name}<${previous.name}" }

    /**
     * The swatch ring is the stroke colour of the selected-colour background, read through
     * Robolectric's shadow of its GradientDrawable.
     */
    private fun ring(b: OptionValueItemBinding) = shadowOf(b.ivSelectedColor.background as GradientDrawable).strokeColor

    @Test
    fun colourSwatchesRingTheSelectedOneDimOutOfStockAndSelectOnTap() {
        val view = ProductOptionListView(activity).apply { onItemClick = pick }
        // Red starts selected, Blue is out of stock, and Green is an ordinary value.
        view.adapter.items.addAll(listOf(value(1, "Red", selected = true, color = "#FF0000"), value(2, "Blue", oos = true), value(3, "Green")))
        val b = rows(view).map { OptionValueItemBinding.bind(it) }
        assertEquals(listOf("Red", "Blue", "Green"), b.map { it.tvName.text.toString() })
        // The selected swatch's ring takes the theme colour, and an idle swatch uses stroke_idle.
        assertEquals(listOf(themeColor(), ContextCompat.getColor(activity, R.color.stroke_idle)), listOf(ring(b[0]), ring(b[2])))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), b.map { it.ivOutOfStock.visibility })
        assertEquals(ContextCompat.getColor(activity, R.color.text_dimmed), b[1].tvName.currentTextColor)
        // Tapping Green reports it against the previously selected Red; the rows are then read
        // again to see Green ringed.
        b[2].root.performClick()
        assertEquals(listOf("Green<Red"), picks)
        assertEquals(themeColor(), ring(OptionValueItemBinding.bind(rows(view)[2])))
    }

    @Test
    fun imageOptionsStrokeTheSelectedOneFadeOutOfStockAndShowTheirBadges() {
        val view = PaddedProductOptionListView(activity).apply { onItemClick = pick }
        view.adapter.items.addAll(listOf(value(1, "Photo", selected = true, type = ImageType.ImagePhoto),
            value(2, "Spin", type = ImageType.Image360), value(3, "Model", oos = true, type = ImageType.Image3D)))
        val b = rows(view).map { ImageOptionItemBinding.bind(it) }
        val dp = activity.resources.displayMetrics.density
        // A selected image gets a 2 dp stroke and the others 1 dp, and the out-of-stock one is
        // drawn at half alpha.
        assertEquals(listOf(2 * dp, 1 * dp), listOf(b[0].ivImage.strokeWidth, b[1].ivImage.strokeWidth))
        assertEquals(listOf(1f, 1f, 0.5f), b.map { it.ivImage.alpha })
        // The 360 type shows the play overlay and the 3D type shows the 3D badge; a plain photo
        // shows neither.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), b.map { it.btnPlayOverlay.visibility })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), b.map { it.iv3d.visibility })
        // Out-of-stock rows have no click listener, so they cannot be picked.
        assertFalse(b[2].root.hasOnClickListeners())
        b[1].root.performClick()
        assertEquals(listOf("Spin<Photo"), picks)
    }

    @Test
    fun countryOptionsShowNameWithPriceCutAt30AndBlockOutOfStock() {
        val view = FramedOptionListView(activity).apply { onItemClick = pick }
        view.adapter.currencySymbol = "SAR"
        view.adapter.items.addAll(listOf(value(1, "Saudi Arabia", 5.0, selected = true),
            value(2, "The Very Long Country Name Of Here", 1.0), value(3, "Oman", oos = true)))
        val b = rows(view).map { CountryOptionItemBinding.bind(it) }
        // A price is shown in brackets with two decimals. A name longer than 30 characters is cut
        // to its first 30, including the trailing space after "Of", followed by "...", and its
        // price is dropped.
        assertEquals(listOf("Saudi Arabia (5.00 SAR)", "The Very Long Country Name Of ...", "Oman"), b.map { it.rbOption.text.toString() })
        assertFalse(b[2].root.hasOnClickListeners())
        b[1].root.performClick()
        assertEquals(listOf("The Very Long Country Name Of Here<Saudi Arabia"), picks)
    }

    @Test
    fun textPillsShowTitleWithRequiredMarkAndPricesAndSelectOnTap() {
        val view = ProductOptionView(activity).apply { onItemClick = pick }
        // The option is required, so its title gets " *", and M's price of 2.5 shows as "(2.50
        // SAR)".
        view.setData(ProductOption(1, "Size", required = true, values = arrayListOf(value(1, "S", selected = true), value(2, "M", 2.5))), true, "SAR")
        val title = (view.getChildAt(0) as TextView).text as Spanned
        assertEquals("Size *", title.toString())
        // Characters 4 to 6 cover the " *" ending, and that range carries exactly one red
        // ForegroundColorSpan.
        assertEquals(Color.RED, title.getSpans(4, 6, ForegroundColorSpan::class.java).single().foregroundColor)
        val b = rows(view).map { TextOptionItemBinding.bind(it) }
        assertEquals(listOf("S", "M (2.50 SAR)"), b.map { it.rbOption.text.toString() })
        // The pick is made by clicking the pill's radio button rather than the row.
        b[1].rbOption.performClick()
        assertEquals(listOf("M<S"), picks)
        // Setting an option with no values hides the whole view.
        view.setData(ProductOption(2, "Empty", values = arrayListOf()), true, "SAR")
        assertEquals(View.GONE, view.visibility)
    }
}
