/*
 * Holds a typed reference to each view of the product_row card, so callers can fill it without
 * their own lookups. inflate inflates the layout detached from the parent, adds it when attach is
 * true, and binds it. bind finds every child by ID under the given root and throws
 * IllegalArgumentException on the first one that is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/product_row.xml, the compact product card with its cart badge. */
class ProductItemBinding private constructor(
    private val rootView: View,
    val productContainer: View,
    val ivProduct: ShapeableImageView,
    val tvProductName: TextView,
    val tvPromotionSubtitle: TextView,
    val tvPrice: TextView,
    val tvPreviousPrice: TextView,
    val tvSoldOut: TextView,
    val tvBadgeCount: TextView,
    val tvCalories: ElmerioTextWithIconView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductItemBinding {
            val view = inflater.inflate(R.layout.product_row, parent, false)
            // If attach is true but parent is null, the view stays detached.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View) = ProductItemBinding(
            view,
            view.requireViewById(R.id.productContainer),
            view.requireViewById(R.id.ivProduct),
            view.requireViewById(R.id.tvProductName),
            view.requireViewById(R.id.tvPromotionSubtitle),
            view.requireViewById(R.id.tvPrice),
            view.requireViewById(R.id.tvPreviousPrice),
            view.requireViewById(R.id.tvSoldOut),
            view.requireViewById(R.id.tvBadgeCount),
            view.requireViewById(R.id.tvCalories)
        )
    }
}
