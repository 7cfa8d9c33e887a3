/*
 * Takes a batch of selection entries and runs each one through OptionSelectionHelper against the
 * editor's options and selectedValues.
 */
package app.productoptions

import app.product.options.OptionSelectionEntry
import utils.OptionSelectionHelper

/**
 * Applies each selection entry to the options of [ProductOptionsEditor] and then calls [ProductOptionsEditor.refreshOptions].
 */
class OptionsListUpdateLambda(
    val state: ProductOptionsEditor,
) : (ArrayList<OptionSelectionEntry>) -> Unit {

    override fun invoke(optionsList: ArrayList<OptionSelectionEntry>) {
        optionsList.forEach { entry ->
            val optionIndex =
                state.options.indexOfFirst { option -> option.values?.any { list -> list.id == entry.optionValue.id } == true }
            OptionSelectionHelper.updateSelection(
                parentPosition = optionIndex,
                parentFragment = state,
                item = entry.optionValue,
                options = state.options,
                optionIdWithSelectedValue = state.selectedValues,
                isChecked = entry.selected ?: false
            )
        }
        // The refresh runs once after the whole list, including when the list is empty.
        state.refreshOptions()
    }
}
