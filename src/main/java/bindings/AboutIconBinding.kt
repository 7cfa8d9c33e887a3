/*
 * Finds the title and icon text views inside an inflated about-icon layout once and keeps them
 * with the root view. inflate creates the view, then bind does the lookups.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/about_icon.xml. */
class AboutIconBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val icon: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AboutIconBinding {
            val view = inflater.inflate(R.layout.about_icon, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * requireViewById throws when no descendant has the given id, so a layout missing either
         * child fails here and no binding is returned.
         */
        @JvmStatic
        fun bind(view: View) = AboutIconBinding(view, view.requireViewById(R.id.title), view.requireViewById(R.id.icon))
    }
}
