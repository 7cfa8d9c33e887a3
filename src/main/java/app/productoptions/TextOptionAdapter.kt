/*
 * Shows option values as rounded text chips, each a radio button whose label is the name plus an
 * optional price in brackets. The owner fills items and sets listener, selectable and
 * currencySymbol directly. onBindViewHolder rebuilds each chip's background, text colour, label
 * and checked state on every bind, and records the first pre-selected value in selectedOption.
 * Clicks reach an OptionClickListener given this adapter, the item and its position.
 */
package app.productoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.TextOptionItemBinding
import com.elmerio.models.ProductOption
import colors.ColorHelper
import handlers.OptionClickListener
import inflation.ViewBindingInflater
import app.product.options.TextOptionListener
import ui.options.TextOptionViewHolder
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import com.elmerio.R

class TextOptionAdapter : RecyclerView.Adapter<TextOptionViewHolder>() {
    var listener: TextOptionListener? = null
    val items = ArrayList<ProductOption.OptionValue>()
    var selectedOption: ProductOption.OptionValue = ProductOption.OptionValue()
    /**
     * Nothing in this class changes it, so it stays true unless the owner assigns it; while it is
     * true, even out-of-stock chips accept taps.
     */
    var selectable: Boolean = true
    var currencySymbol: String = ""

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val id = items[position].id
        // Items without an id all report 0.
        return id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: TextOptionViewHolder, position: Int) {
        val item = items[position]
        // The first pre-selected value becomes the current selection
        if (item.isSelected && selectedOption.id == null) {
            // selectedOption is only replaced while its id is null, so once it is set from an item
            // with an id it stays put across binds.
            selectedOption = item
        }
        val binding = holder.binding
        binding.ivOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        val radioButton = binding.rbOption
        radioButton.text = item.name ?: ""
        val selected = item.isSelected
        // The background goes on the radio button itself. Out-of-stock chips use
        // setRoundedBackground with equal corner radii, and in-stock chips get a DrawableFactory
        // drawable over app_white. Both use the primary colour when selected and stroke_idle
        // otherwise.
        if (item.isOutOfStock == true) {
            val radius = ViewUtils.convertDimension(180.0f, DimensionUnit.DP)
            if (selected) {
                ViewUtils.setRoundedBackground(
                    radioButton,
                    ViewUtils.dpToPx(42.0f),
                    ViewUtils.primaryColor(),
                    ViewUtils.cornerRadii(radius, radius, radius, radius)
                )
            } else {
                ViewUtils.setRoundedBackground(
                    radioButton,
                    ViewUtils.dpToPx(42.0f),
                    ColorHelper.getColor(binding.root.context, R.color.stroke_idle),
                    ViewUtils.cornerRadii(radius, radius, radius, radius)
                )
            }
        } else if (selected) {
            val backgroundColor = ViewUtils.getColor(radioButton, R.color.app_white)
            val primaryColor = ViewUtils.primaryColor()
            radioButton.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1.5f),
                primaryColor,
                ViewUtils.convertDimension(180.0f, DimensionUnit.DP),
                backgroundColor
            )
        } else {
            val backgroundColor = ViewUtils.getColor(radioButton, R.color.app_white)
            val idleColor = ViewUtils.getColor(radioButton, R.color.stroke_idle)
            radioButton.background = DrawableFactory.createRoundedDrawable(
                ViewUtils.dpToPx(1.5f),
                idleColor,
                ViewUtils.convertDimension(180.0f, DimensionUnit.DP),
                backgroundColor
            )
        }
        // The out-of-stock check comes first, so a selected but unavailable chip still uses
        // text_dimmed.
        radioButton.setTextColor(
            if (item.isOutOfStock == true) ViewUtils.getColor(radioButton, R.color.text_dimmed)
            else if (selected) ViewUtils.primaryColor()
            else ViewUtils.getColor(radioButton, R.color.text_dark)
        )
        var label = item.name
        val amount = item.price?.amount ?: 0.0
        // Only positive amounts add the suffix, and a missing price counts as 0.0. The suffix
        // counts toward the 30-character cut, so a 28-character name plus a 9-character suffix
        // becomes 30 characters plus "...".
        if (amount > 0.0) {
            label = "$label (${item.price?.formatPrice(userCurrencySymbol = currencySymbol)})"
        }
        // Long labels are cut to 30 characters
        radioButton.text = if ((label?.length ?: 0) > 30) "${label?.take(30)}..." else label
        radioButton.isChecked = item.isSelected
        // The handler sits on the radio button, not the row, and it is cleared only for an
        // out-of-stock chip when selectable is false.
        if (items[position].isOutOfStock == true && !selectable) {
            radioButton.setOnClickListener(null)
        } else {
            radioButton.setOnClickListener(OptionClickListener(this, item, position, 6))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewBindingInflater.inflate(null, inflater, false, R.layout.text_option_item) as TextOptionItemBinding
        return TextOptionViewHolder(binding)
    }
}
