/*
 * Wraps one loyalty step row: a points view with an icon, text views for the step, icon and name,
 * and a divider view, all found in bind from the row root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/loyalty_step_item.xml. */
class LoyaltyStepItemBinding private constructor(
    private val rootView: View,
    val tvPoints: ElmerioTextWithIconView,
    val tvStep: TextView,
    val icon: TextView,
    val tvName: TextView,
    val divider: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoyaltyStepItemBinding {
            val view = inflater.inflate(R.layout.loyalty_step_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The divider is typed as a plain View, so any view class matches it, while the four text
         * fields need TextView-compatible views or the cast fails.
         */
        @JvmStatic
        fun bind(view: View) = LoyaltyStepItemBinding(
            view,
            view.requireViewById(R.id.tvPoints),
            view.requireViewById(R.id.tvStep),
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.divider)
        )
    }
}
