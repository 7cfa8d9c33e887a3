/*
 * Shows country choices as cells, each with an SVG flag loaded from a path built from the country
 * code, a label on a radio button and a rounded background that reflects selected and out-of-stock
 * state. The owner fills items, currencySymbol and listener directly. onBindViewHolder restyles
 * each recycled cell from scratch and records the first pre-selected value in selectedOption.
 * In-stock cells get an OptionClickListener built from this adapter, the item and its position.
 */
package app.productoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.CountryOptionItemBinding
import com.elmerio.models.ProductOption
import colors.ColorHelper
import handlers.OptionClickListener
import inflation.ViewBindingInflater
import app.product.options.CountryOptionListener
import ui.options.CountryOptionViewHolder
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ImageLoader
import utils.ViewUtils
import java.util.Locale
import com.elmerio.R

class CountryOptionAdapter : RecyclerView.Adapter<CountryOptionViewHolder>() {
    var listener: CountryOptionListener? = null
    /**
     * Callers fill this list directly; nothing in this class notifies RecyclerView when it
     * changes.
     */
    val items = ArrayList<ProductOption.OptionValue>()
    var selectedOption: ProductOption.OptionValue = ProductOption.OptionValue()
    var currencySymbol: String = ""

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val id = items[position].id
        // A missing id gives 0, so every item without an id reports the same id.
        return id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: CountryOptionViewHolder, position: Int) {
        val item = items[position]
        // The first pre-selected value becomes the current selection
        if (item.isSelected && selectedOption.id == null) {
            // Once selectedOption holds an item with a non-null id, later binds never replace it,
            // so the item picked depends on which cell is bound first.
            selectedOption = item
        }
        val binding = holder.binding
        binding.ivOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        // Locale.ROOT keeps the lowercasing independent of the device language, so the image path
        // does not change with it.
        val countryCode = item.countryCode?.lowercase(Locale.ROOT)
        ImageLoader.loadSvg(binding.ivFlag, "https://cdn.storefront.example/prod/admin/cp/assets/flags/1x1/$countryCode.svg")
        val background = binding.viewBackground
        val selected = item.isSelected
        val root = binding.root
        // Out-of-stock cells use setRoundedBackground with the same radius on all four corners.
        // In-stock cells get a DrawableFactory drawable over app_white. Both use the primary
        // colour when selected and stroke_idle otherwise.
        if (item.isOutOfStock == true) {
            val radius = ViewUtils.convertDimension(180.0f, DimensionUnit.DP)
            if (selected) {
                ViewUtils.setRoundedBackground(
                    background,
                    ViewUtils.dpToPx(42.0f),
                    ViewUtils.primaryColor(),
                    ViewUtils.cornerRadii(radius, radius, radius, radius)
                )
            } else {
                ViewUtils.setRoundedBackground(
                    background,
                    ViewUtils.dpToPx(42.0f),
                    ColorHelper.getColor(root.context, R.color.stroke_idle),
                    ViewUtils.cornerRadii(radius, radius, radius, radius)
                )
            }
        } else if (selected) {
            val backgroundColor = ViewUtils.getColor(background, R.color.app_white)
            val primaryColor = ViewUtils.primaryColor()
            background.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1.5f),
                primaryColor,
                ViewUtils.convertDimension(180.0f, DimensionUnit.DP),
                backgroundColor
            )
        } else {
            val backgroundColor = ViewUtils.getColor(background, R.color.app_white)
            val idleColor = ViewUtils.getColor(background, R.color.stroke_idle)
            background.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1.5f),
                idleColor,
                ViewUtils.convertDimension(180.0f, DimensionUnit.DP),
                backgroundColor
            )
        }
        val radioButton = binding.rbOption
        radioButton.text = item.name ?: ""
        var label = item.name
        val amount = item.price?.amount ?: 0.0
        // The price suffix counts toward the 30-character cut below. For example, a 25-character
        // name plus a 12-character " (price)" suffix gives 37 characters, which is cut to 30 plus
        // "...", so most of the price is lost.
        if (amount > 0.0) {
            label = "$label (${item.price?.formatPrice(userCurrencySymbol = currencySymbol)})"
        }
        // Long labels are cut to 30 characters
        radioButton.text = if ((label?.length ?: 0) > 30) "${label?.take(30)}..." else label
        radioButton.isChecked = item.isSelected
        // The out-of-stock check comes first, so a selected item that is out of stock is still
        // dimmed.
        radioButton.setTextColor(
            if (item.isOutOfStock == true) ViewUtils.getColor(radioButton, R.color.text_dimmed)
            else if (radioButton.isChecked) ViewUtils.primaryColor()
            else ViewUtils.getColor(radioButton, R.color.text_dark)
        )
        // Clearing the handler keeps a recycled cell's old listener from firing on an out-of-stock
        // item; other cells get a fresh one on itemView.
        if (items[position].isOutOfStock == true) {
            root.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener(OptionClickListener(this, item, position, 5))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast throws ClassCastException if the inflated binding is of another type; every row
        // uses this one layout.
        val binding = ViewBindingInflater.inflate(null, inflater, false, R.layout.country_option_item) as CountryOptionItemBinding
        return CountryOptionViewHolder(binding)
    }
}
