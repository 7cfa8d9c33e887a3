/*
 * Exposes the loyalty products section's RecyclerView and its action view, an ElmerioTextView,
 * both resolved once by bind from the inflated root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView

/** View binding over res/layout/loyalty_products.xml. */
class LoyaltyProductsBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val tvAction: ElmerioTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyProductsBinding {
            // Passing the parent lets its LayoutParams class read the root's layout_ attributes,
            // even though the view is not attached at this point.
            val view = inflater.inflate(R.layout.loyalty_products, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = LoyaltyProductsBinding(
            view,
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.tvAction)
        )
    }
}
