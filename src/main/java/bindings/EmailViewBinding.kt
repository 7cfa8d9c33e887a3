/*
 * Keeps the email layout's root and its EditText for email input. bind finds the EditText once,
 * after inflate creates the view and optionally adds it to parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/email_view.xml. */
class EmailViewBinding private constructor(
    private val rootView: View,
    val emailInput: EditText
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): EmailViewBinding {
            val view = inflater.inflate(R.layout.email_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * A layout without emailInput makes requireViewById throw here.
         */
        @JvmStatic
        fun bind(view: View) = EmailViewBinding(view, view.requireViewById(R.id.emailInput))
    }
}
