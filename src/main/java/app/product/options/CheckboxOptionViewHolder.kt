/*
 * Shows an option's values in a nested list backed by a ProductOptionAdapter and reports
 * check-state changes through onOptionChecked. Two paths reach that callback: taps inside the
 * nested adapter, and onClick, which matches a clicked CheckBox to an entry in values by id and
 * copies its checked state onto that entry. The caller has to fill values, because nothing in this
 * class adds to it.
 */
package app.product.options

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import databinding.NestedOptionsBinding
import decorations.SpacingItemDecoration
import app.productoptions.OptionValueSelectionLambda
import app.productoptions.OptionsListUpdateLambda
import app.productoptions.ProductOptionAdapter
import utils.LayoutSize
import utils.createLayoutParams
import utils.toPx

class CheckboxOptionViewHolder(val binding: NestedOptionsBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var onOptionChecked: OptionValueSelectionLambda? = null
    var onOptionSelected: OptionsListUpdateLambda? = null
    var filter: String = ""
    val values = arrayListOf<ProductOption.OptionValue>()
    val adapter = ProductOptionAdapter()

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.recyclerView.apply {
            adapter = this@CheckboxOptionViewHolder.adapter
            // The item gap is 4 run through toPx. It goes into the last two of
            // SpacingItemDecoration's four offsets, and the first two stay 0.
            val spacing = 4f.toPx()
            addItemDecoration(
                SpacingItemDecoration(0, 0, spacing, spacing)
            )
        }
        // A tapped row has toggled its value already; the new state goes to onOptionChecked.
        adapter.listener = { value, _ -> onOptionChecked?.invoke(value, value.isSelected) }
    }

    override fun onClick(view: View?) {
        val checkbox = (view as? CheckBox)
        // The CheckBox's view id is compared with each value's id. When no entry in values
        // matches, onClick does nothing.
        val value = values.find { it.id == checkbox?.id?.toLong() }
        value?.apply {
            // isSelected is updated before the callback, so the callback sees the new state. A
            // missing checkbox counts as unchecked.
            isSelected = checkbox?.isChecked ?: false
            onOptionChecked?.invoke(this,checkbox?.isChecked ?: false)
        }
    }
}
