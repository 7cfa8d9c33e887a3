/*
 * Holds one product option row, with both a radio button and a checkbox next to its name, amount
 * and out-of-stock icon. bind finds all of them once, after inflate creates the row.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_option_item.xml. */
class ProductOptionItemBinding private constructor(
    private val rootView: View,
    val iconOutOfStock: View,
    val rbOption: RadioButton,
    val cbOption: CheckBox,
    val tvOptionName: TextView,
    val tvAmount: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The defaults allow a call with the inflater alone. With a null parent, none of the row
         * root's layout attributes are applied and the row is not added. Java sees only the
         * three-argument form.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ProductOptionItemBinding {
            val view = inflater.inflate(R.layout.product_option_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ProductOptionItemBinding(
            view,
            view.requireViewById(R.id.iconOutOfStock),
            view.requireViewById(R.id.rbOption),
            view.requireViewById(R.id.cbOption),
            view.requireViewById(R.id.tvOptionName),
            view.requireViewById(R.id.tvAmount)
        )
    }
}
