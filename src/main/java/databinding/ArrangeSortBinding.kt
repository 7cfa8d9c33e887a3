/*
 * Gives the sort bar's text, icon, arrange tabs and sorting view as fields. The layout merges its
 * children into the given parent, so the parent serves as the binding's root and the lookups
 * search it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.arrangeSort.ArrangeTabView

/** View binding over res/layout/arrange_sort.xml, a `<merge>` layout: its root is the parent. */
class ArrangeSortBinding private constructor(
    private val rootView: View,
    val txtSort: TextView,
    val sortingIcon: ImageView,
    val arrangeTab: ArrangeTabView,
    val sortingView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ArrangeSortBinding {
            inflater.inflate(R.layout.arrange_sort, parent, attach)
            // The merged children now sit directly in parent, so bind takes parent rather than the
            // inflater's result.
            return bind(parent)
        }

        @JvmStatic
        fun bind(view: View) = ArrangeSortBinding(
            view,
            view.requireViewById<TextView>(R.id.txtSort),
            view.requireViewById<ImageView>(R.id.sortingIcon),
            view.requireViewById<ArrangeTabView>(R.id.arrangeTab),
            view.requireViewById<View>(R.id.sortingView)
        )
    }
}
