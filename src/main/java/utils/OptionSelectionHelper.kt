package utils

import app.productoptions.ProductOptionsEditor
import com.elmerio.models.ProductOption

/** Keeps the options' selected values and the editor's selection maps in step. */
object OptionSelectionHelper {

    /**
     * A single choice: [item] becomes the selected value of the option at [parentPosition]
     * (alongside the others when [multiSelect]). A position of -1 changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun select(
        parentPosition: Int,
        parentFragment: ProductOptionsEditor,
        item: ProductOption.OptionValue,
        options: List<ProductOption>,
        selectedOption: HashMap<Long, ProductOption.OptionValue>,
        multiSelect: Boolean
    ) {
        val option = options.getOrNull(parentPosition) ?: return
        option.values?.forEach { it.isSelected = it.id == item.id || (multiSelect && it.isSelected) }
        item.isSelected = true
        selectedOption[option.id] = item
    }

    /**
     * A check box: adds [item] to the selected values of the option at [parentPosition] when
     * [isChecked], else takes it out. A position of -1 changes nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateSelection(
        parentPosition: Int,
        parentFragment: ProductOptionsEditor,
        item: ProductOption.OptionValue,
        options: List<ProductOption>,
        optionIdWithSelectedValue: HashMap<Long, ArrayList<ProductOption.OptionValue>>,
        isChecked: Boolean
    ) {
        val option = options.getOrNull(parentPosition) ?: return
        option.values?.filter { it.id == item.id }?.forEach { it.isSelected = isChecked }
        item.isSelected = isChecked
        val selected = optionIdWithSelectedValue.getOrPut(option.id) { ArrayList() }
        selected.removeAll { it.id == item.id }
        if (isChecked) selected.add(item)
    }
}
