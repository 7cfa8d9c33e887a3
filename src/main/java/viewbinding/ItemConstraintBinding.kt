/*
 * Wraps the root view of item_constraint in a ViewBinding without looking up any child views.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/item_constraint.xml, whose root is rootLayout. */
class ItemConstraintBinding private constructor(val rootLayout: View) : ViewBinding {

    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemConstraintBinding {
            // The view is inflated with attach off, so it still gets layout params from parent; it
            // is then added by hand when attach is set, and never when parent is null.
            val view = inflater.inflate(R.layout.item_constraint, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ItemConstraintBinding(view)
    }
}
