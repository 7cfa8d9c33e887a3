/*
 * Wraps the simple_item layout, which exposes only its root view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/simple_item.xml. */
class SimpleItemBinding private constructor(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * With the defaults (no parent, attach false), the layout inflates without a parent, so
         * the root's layout_ attributes are not applied and the container that later holds it
         * supplies default params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): SimpleItemBinding {
            val view = inflater.inflate(R.layout.simple_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = SimpleItemBinding(
            view
        )
    }
}
