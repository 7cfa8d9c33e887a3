/*
 * Exposes the gradient row's content container, divider and action view; inflate produces the root
 * and bind resolves the three children from it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/item_gradient.xml. */
class ItemGradientBinding private constructor(
    private val rootView: View,
    val layoutContent: View,
    val viewDivider: View,
    val tvAction: ElmerioTextWithIconView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both parent and attach have defaults, so inflate(inflater) yields a detached row whose
         * root layout_ attributes get no parent layout params until it is added somewhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemGradientBinding {
            val view = inflater.inflate(R.layout.item_gradient, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ItemGradientBinding(
            view,
            view.requireViewById(R.id.layoutContent),
            view.requireViewById(R.id.viewDivider),
            view.requireViewById(R.id.tvAction)
        )
    }
}
