package app.product.options

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

/**
 * The select sheet's listener for a select row: the picked value (matched by id to the row's own
 * option value) becomes the row's selected value, reaches onValueSelected with the previous one,
 * and the sheet closes.
 */
class SelectSheetValueListener(
    val holder: NestedOptionsViewHolder,
    val option: ProductOption,
    val sheet: SelectOptionBottomSheetFragment
) : (ProductOption.OptionValue) -> Unit {

    override fun invoke(picked: ProductOption.OptionValue) {
        val value = option.values?.find { it.id == picked.id } ?: picked
        val previous = holder.selectedValue
        holder.selectedValue = value
        holder.onValueSelected?.invoke(value, previous)
        sheet.dismiss()
    }
}
