/*
 * Shows one option's values as full-width rows, each with a name, an optional "+ price" and either
 * a radio button or a checkbox. The owner pushes data through updateOptions, which replaces the
 * list, the control mode, the selectable flag and the currency symbol, then redraws every row.
 * onBindViewHolder styles each row from those fields and keeps the first pre-selected value in
 * selectedOption. Clicks go to an OptionClickListener built from this adapter, the item and its
 * position.
 */
package app.productoptions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ProductOptionItemBinding
import com.elmerio.models.ProductOption
import handlers.OptionClickListener
import inflation.ViewBindingInflater
import ui.options.FullWidthHolder
import utils.ViewUtils
import com.elmerio.R

class ProductOptionAdapter : RecyclerView.Adapter<FullWidthHolder>() {
    var listener: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null
    var useRadioButtons: Boolean = true
    val items = ArrayList<ProductOption.OptionValue>()
    var selectedOption: ProductOption.OptionValue = ProductOption.OptionValue()
    var currencySymbol: String = ""
    /**
     * While this is true, out-of-stock rows stay clickable; see the click setup at the end of
     * onBindViewHolder.
     */
    var selectable: Boolean = true

    @SuppressLint("NotifyDataSetChanged")
    fun updateOptions(
        newList: ArrayList<ProductOption.OptionValue>,
        selectable: Boolean,
        useRadioButtons: Boolean,
        userCurrencySymbol: String
    ) {
        this.selectable = selectable
        this.useRadioButtons = useRadioButtons
        currencySymbol = userCurrencySymbol
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        val id = items[position].id
        // A null id maps to 0 for every such item.
        return id?.hashCode()?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: FullWidthHolder, position: Int) {
        val item = items[position]
        // The first pre-selected value becomes the current selection
        if (item.isSelected && selectedOption.id == null) {
            // This is only replaced while selectedOption.id is null, so the first bound
            // pre-selected item that has an id sticks.
            selectedOption = item
        }
        val binding = holder.binding
        binding.iconOutOfStock.visibility = if (item.isOutOfStock == true) View.VISIBLE else View.GONE
        val radioButton = binding.rbOption
        val checkBox = binding.cbOption
        // Both controls get the same checked state below, so only visibility decides which one the
        // user sees.
        if (useRadioButtons) {
            checkBox.visibility = View.GONE
            radioButton.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.VISIBLE
            radioButton.visibility = View.GONE
        }
        val nameView = binding.tvOptionName
        nameView.text = item.name ?: ""
        nameView.setTextColor(
            if (item.isOutOfStock == true) ViewUtils.getColor(nameView, R.color.text_secondary)
            else ViewUtils.getColor(nameView, R.color.text_main)
        )
        val amountView = binding.tvAmount
        // An amount of 0.0 or a missing price or amount hides the price.
        if ((item.price?.amount ?: 0.0) == 0.0) {
            amountView.visibility = View.GONE
        } else {
            amountView.text = "+ " + item.price?.formatPrice(userCurrencySymbol = currencySymbol)
            amountView.visibility = View.VISIBLE
        }
        val amountColor = if (item.isOutOfStock == true) {
            ViewUtils.getColor(amountView, R.color.text_secondary)
        } else {
            ViewUtils.getColor(amountView, R.color.text_main)
        }
        amountView.setTextColor(amountColor)
        // The drawable and tint are reset on every bind because a recycled row may still carry an
        // out-of-stock tint.
        checkBox.setButtonDrawable(ViewUtils.drawable(checkBox, R.drawable.option_checkbox))
        checkBox.buttonTintList = ColorStateList.valueOf(
            if (item.isOutOfStock == true) ViewUtils.getColor(checkBox, R.color.text_secondary) else ViewUtils.primaryColor()
        )
        checkBox.isChecked = item.isSelected
        radioButton.setButtonDrawable(ViewUtils.drawable(radioButton, R.drawable.option_radio))
        radioButton.buttonTintList = ColorStateList.valueOf(
            if (item.isOutOfStock == true) ViewUtils.getColor(radioButton, R.color.text_secondary) else ViewUtils.primaryColor()
        )
        radioButton.isChecked = item.isSelected
        val root = binding.root
        // For example, an out-of-stock row with selectable true keeps its handler. With selectable
        // false the handler is cleared, so a recycled one can't fire.
        if (items[position].isOutOfStock == true && !selectable) {
            root.setOnClickListener(null)
        } else {
            root.setOnClickListener(OptionClickListener(this, item, position, 4))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullWidthHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewBindingInflater.inflate(null, inflater, false, R.layout.product_option_item) as ProductOptionItemBinding
        return FullWidthHolder(binding)
    }
}
