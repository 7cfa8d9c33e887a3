package app.product.options

import com.elmerio.models.ProductOption

/** Listeners of the option adapters: (new value, previous value). */
typealias OptionValueSelectionListener = (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit
typealias CountryOptionListener = (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit
typealias TextOptionListener = (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit

/** One value of a check box option with its new state, as a batch of changes carries it. */
data class OptionSelectionEntry(val optionValue: ProductOption.OptionValue, val selected: Boolean? = null)

/** Text option pick: hands the new and the previous value to the view's onItemClick. */
class OptionItemClickHandler(val view: ProductOptionView, val option: ProductOption) : TextOptionListener {
    override fun invoke(newValue: ProductOption.OptionValue, previousValue: ProductOption.OptionValue) {
        view.onItemClick?.invoke(newValue, previousValue)
    }
}
