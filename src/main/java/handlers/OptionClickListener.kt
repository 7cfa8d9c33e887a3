package handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productoptions.ColorOptionAdapter
import app.productoptions.CountryOptionAdapter
import app.productoptions.ImageOptionAdapter
import app.productoptions.ProductOptionAdapter
import app.productoptions.TextOptionAdapter
import com.elmerio.models.ProductOption

/**
 * Tap on one option value of an option adapter, by [kind]: 2 colour, 3 image, 4 radio or check
 * box row, 5 country, 6 text pill. A single choice moves the selection to [item] and tells the
 * adapter's listener (new value, previous value); the adapter's own selected value is moved
 * after the listener ran, so the listener can still read the previous one. A check box row
 * toggles [item] and tells the listener (item, item).
 */
class OptionClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val item: ProductOption.OptionValue,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> (adapter as ColorOptionAdapter).apply {
                val previous = selectedValue
                if (choose(items, previous)) return
                listener?.invoke(item, previous)
                selectedValue = item
            }
            3 -> (adapter as ImageOptionAdapter).apply {
                if (choose(items, selectedValue)) return
                callback?.invoke(item, true)
                selectedValue = item
            }
            4 -> (adapter as ProductOptionAdapter).apply {
                if (!useRadioButtons) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    listener?.invoke(item, item)
                    return
                }
                val previous = selectedOption
                if (choose(items, previous)) return
                listener?.invoke(item, previous)
                selectedOption = item
            }
            5 -> (adapter as CountryOptionAdapter).apply {
                val previous = selectedOption
                if (choose(items, previous)) return
                listener?.invoke(item, previous)
                selectedOption = item
            }
            6 -> (adapter as TextOptionAdapter).apply {
                val previous = selectedOption
                if (choose(items, previous)) return
                listener?.invoke(item, previous)
                selectedOption = item
            }
        }
    }

    /** Marks [item] as the only selected value and redraws; true when it already was selected. */
    private fun choose(items: List<ProductOption.OptionValue>, previous: ProductOption.OptionValue): Boolean {
        if (previous === item && item.isSelected) return true
        items.forEach { it.isSelected = it === item }
        adapter.notifyDataSetChanged()
        return false
    }
}
