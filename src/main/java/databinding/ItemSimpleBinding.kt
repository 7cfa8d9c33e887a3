/*
 * Wraps the simple row, which has no child fields: the binding only carries the root view that
 * inflate creates or bind receives.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/item_simple.xml. */
class ItemSimpleBinding private constructor(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemSimpleBinding {
            val view = inflater.inflate(R.layout.item_simple, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * No ids are looked up, so bind accepts any view and never throws.
         */
        @JvmStatic
        fun bind(view: View) = ItemSimpleBinding(
            view
        )
    }
}
