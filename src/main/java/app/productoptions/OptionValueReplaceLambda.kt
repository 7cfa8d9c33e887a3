/*
 * Reacts to a replaced value: locates the first owner option holding newItem, where -1 means none.
 * It hands that index to OptionSelectionHelper.select with the owner's options and selection, then
 * calls refreshOptions.
 */
package app.productoptions

import com.elmerio.models.ProductOption
import utils.OptionSelectionHelper

class OptionValueReplaceLambda(val owner: ProductOptionsEditor) : (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit {
    override fun invoke(newItem: ProductOption.OptionValue, previousItem: ProductOption.OptionValue) {
        val index = owner.options.indexOfFirst { option -> option.values?.contains(newItem) == true }
        OptionSelectionHelper.select(index, owner, newItem, owner.options, owner.selectedOption, false)
        owner.refreshOptions()
    }
}
