/*
 * Holds the menu's loyalty and wallet entries as text-with-icon views plus the logout view, all
 * looked up once in bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/item_menu.xml. */
class ItemMenuBinding private constructor(
    private val rootView: View,
    val loyaltyView: ElmerioTextWithIconView,
    val walletView: ElmerioTextWithIconView,
    val logoutView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemMenuBinding {
            val view = inflater.inflate(R.layout.item_menu, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments go in constructor order; swapping two ids whose views share a class would
         * compile and silently bind the wrong views.
         */
        @JvmStatic
        fun bind(view: View) = ItemMenuBinding(view, view.requireViewById(R.id.loyaltyView), view.requireViewById(R.id.walletView), view.requireViewById(R.id.logoutView))
    }
}
