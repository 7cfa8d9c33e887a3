/*
 * Offers no inflate, only bind over an existing view, exposing the products count text, the cart
 * container and the send order button.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/menu_cart_bar.xml, included in the menu screen as cartBar. */
class MenuCartBarBinding private constructor(
    private val rootView: View,
    val tvProductsCount: TextView,
    val cartContainer: View,
    val btnSendOrder: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Whatever view is passed in becomes the root that getRoot returns.
         */
        fun bind(view: View) = MenuCartBarBinding(
            view,
            view.requireViewById(R.id.tvProductsCount),
            view.requireViewById(R.id.cartContainer),
            view.requireViewById(R.id.btnSendOrder)
        )
    }
}
