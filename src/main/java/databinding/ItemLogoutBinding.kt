/*
 * Gives the logout row's text view as a field, found once from the inflated or supplied root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/item_logout.xml. */
class ItemLogoutBinding private constructor(
    private val rootView: View,
    val logoutText: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLogoutBinding {
            // parent and attach have no defaults here, so callers pass both; parent may still be
            // null, in which case nothing is attached.
            val view = inflater.inflate(R.layout.item_logout, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ItemLogoutBinding(view, view.requireViewById(R.id.logoutText))
    }
}
