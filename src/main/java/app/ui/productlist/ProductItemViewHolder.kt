/*
 * Binds a Product into a fixed-height card row. It styles the border and cart badge from cart
 * state, chooses between sale and regular price, and toggles the promotion subtitle, sold-out
 * label and calories line. The init block sets the layout and shapes that do not depend on the
 * product, while bind sets everything that does and must run for each recycled position. Clicks
 * are forwarded through onItemClick, which is read only when a click happens, so it can be set
 * before or after bind.
 */
package app.ui.productlist

import databinding.ProductItemBinding

import utils.DrawableFactory
import utils.ImageLoader
import utils.LayoutSize
import utils.DimensionUnit
import utils.ViewUtils
import utils.AppConfig

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.LanguageWords
import com.elmerio.models.Product

import localization.LanguageUtils
import com.elmerio.R

/**
 * Compact product card showing the cart badge, prices, sold-out label and calories.
 */
class ProductItemViewHolder(val binding: ProductItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Receives the product captured by the most recent bind that had a non-null product. While
     * null, clicks do nothing.
     */
    var onItemClick: ((Product) -> Unit)? = null

    /**
     * Runs once per holder: full width, a fixed 105dp height, 8dp image corners, and a red
     * sold-out background with only the first and last of its four corner values rounded.
     */
    init {
        binding.root.layoutParams = ViewUtils.createLayoutParams(
            width = LayoutSize.FILL,
            height = ViewUtils.dp(105f)
        )
        val cornerRadius = ViewUtils.toDimension(8f, DimensionUnit.DP)
        ImageLoader.setCornerRadius(binding.ivProduct, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val soldOutBackground: GradientDrawable = DrawableFactory.createShape(
            solidColor = ViewUtils.getColor(binding.tvSoldOut, R.color.sold_out_red)
        )
        soldOutBackground.setCornerRadii(ViewUtils.cornerRadii(cornerRadius, 0f, 0f, cornerRadius))
        binding.tvSoldOut.background = soldOutBackground
    }

    fun bind(product: Product?, languageWords: LanguageWords, currencySymbol: String) {
        // A null product skips all card styling, so those views keep whatever the previous bind
        // left in this recycled holder. Only the sold-out text and the calories line are still
        // updated.
        if (product != null) {
            binding.productContainer.setOnClickListener { onItemClick?.invoke(product) }

            val cornerRadius = ViewUtils.toDimension(8f, DimensionUnit.DP)
            binding.productContainer.background = if (product.isSelectedInCart) {
                val quantity = product.quantityInCart
                binding.tvBadgeCount.apply {
                    // A selected product with no quantity shows 1 in the badge.
                    text = (quantity ?: 1).toString()
                    background = DrawableFactory.createShape(
                        solidColor = AppConfig.badgeColor,
                        cornerRadius = ViewUtils.toDimension(180f, DimensionUnit.DP)
                    )
                    visibility = View.VISIBLE
                }
                DrawableFactory.createShape(
                    solidColor = ViewUtils.getColor(binding.root, R.color.app_white),
                    strokeWidth = ViewUtils.dp(1f),
                    strokeColor = ViewUtils.primaryColor(),
                    cornerRadius = cornerRadius
                )
            } else {
                binding.tvBadgeCount.visibility = View.GONE
                DrawableFactory.createShape(
                    solidColor = ViewUtils.getColor(binding.root, R.color.app_white),
                    strokeWidth = ViewUtils.dp(1f),
                    strokeColor = ViewUtils.getColor(binding.root, R.color.row_border),
                    cornerRadius = cornerRadius
                )
            }
            product.promotion?.let {
                if (it.subTitle != null) {
                    binding.tvPromotionSubtitle.text = it.subTitle
                    binding.tvPromotionSubtitle.visibility = View.VISIBLE
                } else binding.tvPromotionSubtitle.visibility = View.GONE
            } ?: run { binding.tvPromotionSubtitle.visibility = View.GONE }
            // A null name leaves the earlier text in place.
            product.name?.let { name -> binding.tvProductName.text = name }
            ImageLoader.load(binding.ivProduct, product.thumbnail)
            if (product.hasSpecialPrice == true) {
                // The strike-through is added with a bitwise or, so any other paint flags are
                // kept.
                binding.tvPreviousPrice.paintFlags = binding.tvPreviousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvPreviousPrice.visibility = View.VISIBLE
                binding.tvPrice.setTextColor(ViewUtils.getColor(binding.root, R.color.sold_out_red))
                binding.tvPrice.text = product.salePrice?.formatPrice(userCurrencySymbol = currencySymbol)
                binding.tvPreviousPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = currencySymbol)
            } else {
                binding.tvPreviousPrice.visibility = View.GONE
                binding.tvPrice.setTextColor(ViewUtils.primaryColor())
                binding.tvPrice.text = product.regularPrice?.formatPrice(userCurrencySymbol = currencySymbol)
            }
            // A null availability counts as unavailable: the label is hidden only when either flag
            // is exactly true.
            binding.tvSoldOut.visibility =
                if (product.isAvailable == true || product.isAvailableForProductDetails == true) View.GONE
                else View.VISIBLE
        }
        binding.tvSoldOut.text = LanguageUtils.word(languageWords, "out_of_stock") as CharSequence?
        val calories = product?.calories ?: 0.0
        if (calories >= 1.0) {
            binding.tvCalories.apply {
                visibility = View.VISIBLE
                setTitle("${product?.calories?.toInt()} ${LanguageUtils.word(languageWords, "calories")}")
            }
        } else binding.tvCalories.visibility = View.GONE
    }

}
