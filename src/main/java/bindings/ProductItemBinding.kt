/*
 * Holds a product row's image, name, price and previous-price views, which bind finds once after
 * inflate creates the row.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_item.xml, a row of the product list. */
class ProductItemBinding private constructor(
    private val rootView: View,
    val ivProduct: ImageView,
    val tvName: TextView,
    val tvPrice: TextView,
    val tvPreviousPrice: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Without JvmStatic, Java must call these functions through ProductItemBinding.Companion.
         * The row is added to parent only when attach is true and parent is non-null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductItemBinding {
            val view = inflater.inflate(R.layout.product_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The first missing id throws.
         */
        fun bind(view: View) = ProductItemBinding(
            view,
            view.requireViewById(R.id.ivProduct),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.tvPrice),
            view.requireViewById(R.id.tvPreviousPrice)
        )
    }
}
