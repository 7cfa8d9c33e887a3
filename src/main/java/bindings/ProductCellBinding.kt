/*
 * Wraps a product cell with its image, name and price views. bind finds them once, after inflate
 * creates the cell and optionally adds it to parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_cell.xml. */
class ProductCellBinding private constructor(
    private val rootView: View,
    val ivProduct: ImageView,
    val tvProductName: TextView,
    val tvPrice: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * These companion functions lack JvmStatic, so Java callers must go through
         * ProductCellBinding.Companion.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductCellBinding {
            val view = inflater.inflate(R.layout.product_cell, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A missing id among the three makes requireViewById throw.
         */
        fun bind(view: View) = ProductCellBinding(
            view,
            view.requireViewById(R.id.ivProduct),
            view.requireViewById(R.id.tvProductName),
            view.requireViewById(R.id.tvPrice)
        )
    }
}
