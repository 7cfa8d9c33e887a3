/*
 * Wraps a loyalty points row: a text-with-icon points view and text views for the icon, name and
 * action, all resolved from the row root in bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/loyalty_point.xml. */
class LoyaltyPointBinding private constructor(
    private val rootView: View,
    val tvPoints: ElmerioTextWithIconView,
    val icon: TextView,
    val tvName: TextView,
    val tvAction: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyPointBinding {
            val view = inflater.inflate(R.layout.loyalty_point, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * icon is cast to TextView, so the layout's icon id must be a TextView or a subclass of
         * it, or binding fails with a ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = LoyaltyPointBinding(
            view,
            view.requireViewById(R.id.tvPoints),
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.tvAction)
        )
    }
}
