/*
 * Wraps the custom bottom tabs background: a LinearLayout root holding five background views and
 * their five containers, numbered 0 to 4. bind finds all of them by id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/view_custom_background_bottom_tabs.xml. */
class ViewCustomBackgroundBottomTabsBinding private constructor(
    val rootLayout: LinearLayout,
    val bg0: View, val bg1: View, val bg2: View, val bg3: View, val bg4: View,
    val bg0Container: View, val bg1Container: View, val bg2Container: View, val bg3Container: View, val bg4Container: View
) : ViewBinding {

    /**
     * The root is the LinearLayout itself, so getRoot returns the view that bind was given.
     */
    override fun getRoot(): View = rootLayout

    companion object {
        /** With [attach] the layout is added to [parent] and the binding is over the added view. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewCustomBackgroundBottomTabsBinding {
            val view = inflater.inflate(R.layout.view_custom_background_bottom_tabs, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * The cast throws ClassCastException when the layout's root is not a LinearLayout. Each
         * requireViewById throws when one of the ten ids is missing.
         */
        fun bind(view: View) = ViewCustomBackgroundBottomTabsBinding(
            view as LinearLayout,
            view.requireViewById(R.id.bg0), view.requireViewById(R.id.bg1), view.requireViewById(R.id.bg2),
            view.requireViewById(R.id.bg3), view.requireViewById(R.id.bg4),
            view.requireViewById(R.id.bg0Container), view.requireViewById(R.id.bg1Container), view.requireViewById(R.id.bg2Container),
            view.requireViewById(R.id.bg3Container), view.requireViewById(R.id.bg4Container)
        )
    }
}
