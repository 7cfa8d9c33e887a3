/*
 * Handles a value change: finds the first option whose values contain newItem, passes that index
 * (-1 if none) to OptionSelectionHelper.select with the owner's options and selection, then
 * refreshes the owner.
 */
package app.productoptions

import com.elmerio.models.ProductOption
import utils.OptionSelectionHelper

class OptionValueChangeLambda(val owner: ProductOptionsEditor) : (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit {
    override fun invoke(newItem: ProductOption.OptionValue, previousItem: ProductOption.OptionValue) {
        val index = owner.options.indexOfFirst { it.values?.contains(newItem) == true }
        OptionSelectionHelper.select(index, owner, newItem, owner.options, owner.selectedOption, false)
        owner.refreshOptions()
    }
}
