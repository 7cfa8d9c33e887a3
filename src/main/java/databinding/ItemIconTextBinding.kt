/*
 * Binds the icon-text row's title and action views to fields, from either a fresh inflation or an
 * existing row root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** View binding over res/layout/item_icon_text.xml. */
class ItemIconTextBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val tvAction: ElmerioTextWithIconView
) : ViewBinding {

    /**
     * Returns the layout's top view, the one inflate added or bind received, never the parent
     * passed to inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemIconTextBinding {
            val view = inflater.inflate(R.layout.item_icon_text, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The parameter types fix the class each lookup is cast to; a view of another class fails
         * here with a ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ItemIconTextBinding(
            view,
            view.requireViewById(R.id.tvTitle),
            view.requireViewById(R.id.tvAction)
        )
    }
}
