/*
 * Wraps the full-width layout with no child lookups, so bind only stores the root and never fails
 * on a missing id.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/full_width.xml. */
class FullWidthBinding private constructor(private val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FullWidthBinding {
            val view = inflater.inflate(R.layout.full_width, parent, false)
            // The view is added to parent only when attach is true and parent is non-null.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = FullWidthBinding(view)
    }
}
