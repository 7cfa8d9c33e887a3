/*
 * Holds the offer card's root and its product picture view, found by id once at bind time.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/item_discount.xml, an offer card with the free product's picture. */
class ItemDiscountBinding private constructor(
    private val rootView: View,
    val discProduct: ShapeableImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemDiscountBinding {
            val view = inflater.inflate(R.layout.item_discount, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * requireViewById throws IllegalArgumentException if discProduct is not found, so a layout
         * without that id fails here rather than later.
         */
        fun bind(view: View) = ItemDiscountBinding(view, view.requireViewById(R.id.discProduct))
    }
}
