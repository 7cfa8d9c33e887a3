/*
 * Wraps the product list layout: a container view, the items RecyclerView and a discount value
 * view. bind finds all three once after inflate.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_list.xml. */
class ProductListBinding private constructor(
    private val rootView: View,
    val container: View,
    val rvItems: RecyclerView,
    val tvDiscountValue: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * There is no JvmStatic here, so Java callers go through ProductListBinding.Companion.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductListBinding {
            val view = inflater.inflate(R.layout.product_list, parent, false)
            // Passing parent to inflate gives the root layout params of the parent's type, even
            // when it is not attached.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View) = ProductListBinding(
            view,
            view.requireViewById(R.id.container),
            view.requireViewById(R.id.rvItems),
            view.requireViewById(R.id.tvDiscountValue)
        )
    }
}
