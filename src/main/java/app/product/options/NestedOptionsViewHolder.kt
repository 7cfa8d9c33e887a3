/*
 * Row holder for an option whose values sit in a nested list backed by a ProductOptionAdapter,
 * spaced like the checkbox rows. OpenSelectTalvaVio reads selectedValue to seed its selection
 * sheet. onValueSelected is a slot for whoever handles the chosen value.
 */
package app.product.options

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption
import databinding.NestedOptionsBinding
import decorations.SpacingItemDecoration
import app.productoptions.OptionValueChangeLambda
import app.productoptions.ProductOptionAdapter
import utils.LayoutSize
import utils.createLayoutParams
import utils.toPx

class NestedOptionsViewHolder(val binding: NestedOptionsBinding) : RecyclerView.ViewHolder(binding.root){
    val adapter = ProductOptionAdapter()
    var label: String = ""
    /**
     * This is non-null from the start: a freshly built OptionValue until a selection replaces it.
     */
    var selectedValue: ProductOption.OptionValue = ProductOption.OptionValue()
    var onValueSelected: OptionValueChangeLambda? = null

    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.recyclerView.apply {
            adapter = this@NestedOptionsViewHolder.adapter

            // 4 after toPx goes into the last two decoration offsets.
            val spacing = 4f.toPx()
            addItemDecoration(
                SpacingItemDecoration(0, 0, spacing, spacing)
            )
        }
    }
}
