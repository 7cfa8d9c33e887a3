/*
 * A product card that inflates its layout into itself and sets its size and rounded background at
 * construction. bindProduct then fills in image, name, price text and the click action. When the
 * store style asks for large images, a guideline moves and the taller card height is used. Price
 * text depends on startingPrice, hasSpecialPrice and the displayMinValue setting, formatted with
 * the user's currency symbol.
 */
package app.product

import base.BaseStepperView
import bindings.ProductCellBinding
import datastore.CurrencyDataStore
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.LayoutSize
import utils.SettingsManager
import utils.AppConfig as StoreStyles
import utils.ViewUtils
import utils.click
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.ComponentsStyle.ProductCellImageSize
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductCardView(context: Context, fillWidth: Boolean) : BaseStepperView(context) {

    val binding: ProductCellBinding

    /**
     * The injected fields are read only in bindProduct and the lazy symbol, never in init.
     */
    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        binding = ProductCellBinding.inflate(LayoutInflater.from(context), this, true)

        val isProdLarge = StoreStyles.productCell.imageSize == ProductCellImageSize.Large

        if (isProdLarge) {
            // Moves the 3D image guideline to 70% of the card. Assigning the params back makes the
            // view pick up the change.
            val img3dGuideline = findViewById<Guideline>(R.id.img3dGuideline)
            (img3dGuideline.layoutParams as ConstraintLayout.LayoutParams)
                .apply { guidePercent = 0.7f }
                .also { img3dGuideline.layoutParams = it }
        }

        // Height always comes from a dimension resource, the large one when isProdLarge is true.
        layoutParams = ViewUtils.constraintParams(
            width = if (fillWidth) LayoutSize.FILL else LayoutSize.NONE,
            customWidth = getResources().getDimension(R.dimen.item_view_width).toInt(),
            customHeight = getResources().getDimension(
                if (isProdLarge) R.dimen.product_card_height_large else R.dimen.product_card_height
            ).toInt()
        )

        val cornerRadius = ViewUtils.convertDimension(8.0f, DimensionUnit.DP)
        binding.root.background = DrawableFactory.createRoundedDrawable(
            strokeThickness = ViewUtils.dpToPx(1.0f),
            strokeColor = ContextCompat.getColor(binding.root.context, R.color.stroke_idle),
            cornerRadius = cornerRadius,
            backgroundColor = Color.WHITE
        )
    }

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currencyDataStore: CurrencyDataStore
    /**
     * Lazy, so the data store is read on the first price format and the symbol is reused for the
     * life of this view.
     */
    private val userCurrencySymbol by lazy { currencyDataStore.getUserCurrencySymbol() }

    /**
     * Read at click time, so it may be set before or after bindProduct.
     */
    internal var argProductClick: ((Product) -> Unit)? = null

    /**
     * A null product leaves every view as it was.
     */
    fun bindProduct(product: Product?, disableClick: Boolean) {
        product?.let { p ->
            ImageLoader.load(binding.ivProduct, p.thumbnail)
            binding.tvProductName.text = p.name

            // With disableClick true no listener is set here, so a listener from an earlier bind
            // of this view stays in place.
            if (!disableClick)
                binding.root.click {
                    argProductClick?.invoke(p)
                }

            // Read on every bind, so a changed setting shows on the next bind.
            val shouldDisplayMinValue: Boolean = settingsManager.displayMinValue()

            binding.tvPrice.setTextColor(
                ViewUtils.primaryColor()
            )

            // With a startingPrice, the localized "starting_price" word comes first. For example,
            // startingPrice set and hasSpecialPrice true gives that word followed by the formatted
            // sale price. A null hasSpecialPrice counts as false.
            binding.tvPrice.text = if (p.startingPrice != null) {
                if (p.hasSpecialPrice == true)
                    "${languageWords.pages.products["starting_price"]} ${p.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)}"
                else
                    "${languageWords.pages.products["starting_price"]} ${p.startingPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)}"
            } else {
                // Without a startingPrice, a special price shows the sale price alone. For
                // example, hasSpecialPrice false, no regular amount and displayMinValue true shows
                // "-".
                if (p.hasSpecialPrice == true)
                    p.salePrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
                else if (p.regularPrice?.amount == null && shouldDisplayMinValue)
                    "-"
                else
                    p.regularPrice?.formatPrice(userCurrencySymbol = userCurrencySymbol)
            }
        }
    }
}
