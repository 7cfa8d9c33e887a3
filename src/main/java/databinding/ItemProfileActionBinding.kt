/*
 * Exposes a profile action card's container, icon image and text-with-icon action view, resolved
 * by id from the row root that inflate creates or bind receives.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/item_profile_action.xml. */
class ItemProfileActionBinding private constructor(
    private val rootView: View,
    val cardContainer: View,
    val iconView: ImageView,
    val actionView: ElmerioTextWithIconView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Returns a binding whose root is the newly inflated card; when attach is true and parent
         * is non-null, that card is also appended as the parent's last child.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemProfileActionBinding {
            val view = inflater.inflate(R.layout.item_profile_action, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ItemProfileActionBinding(view, view.requireViewById(R.id.cardContainer), view.requireViewById(R.id.iconView), view.requireViewById(R.id.actionView))
    }
}
