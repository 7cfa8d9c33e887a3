/*
 * Adapts a (value, selected) callback to ProductOptionsEditor. It finds the option that owns the
 * value, passes the change to OptionSelectionHelper together with the editor's options and
 * selectedValues, and then refreshes the options.
 */
package app.productoptions

import com.elmerio.models.ProductOption
import utils.OptionSelectionHelper

/**
 * Callback for selecting or deselecting an option value and refreshing the options.
 */
class OptionValueSelectionLambda(
    val state: ProductOptionsEditor,
) : (ProductOption.OptionValue, Boolean) -> Unit {

    override fun invoke(value: ProductOption.OptionValue, isSelected: Boolean) {
        // The owning option is found with contains, which compares whole values by equality. If no
        // option holds the value, the index is -1 and is passed on unchanged.
        val optionIndex =
            state.options.indexOfFirst { option -> option.values?.contains(value) == true }
        OptionSelectionHelper.updateSelection(
            parentPosition = optionIndex,
            parentFragment = state,
            item = value,
            options = state.options,
            optionIdWithSelectedValue = state.selectedValues,
            isChecked = isSelected
        )
        state.refreshOptions()
    }
}
