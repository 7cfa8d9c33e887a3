/*
 * Wraps the verification layout and its resendText view. inflate inflates detached and attaches
 * the view when attach is true and the parent is non-null. bind then finds the view by ID.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView

/** View binding over res/layout/verification.xml. */
class VerificationBinding private constructor(
    private val rootView: View,
    @JvmField val resendText: ElmerioTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VerificationBinding {
            val view = inflater.inflate(R.layout.verification, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = VerificationBinding(view, view.requireViewById(R.id.resendText))
    }
}
