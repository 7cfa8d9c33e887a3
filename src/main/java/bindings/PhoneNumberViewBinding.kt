/*
 * Keeps the phone number layout's root and its EditText for phone input. bind finds the EditText
 * once, after inflate creates the view.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/phone_number_view.xml. */
class PhoneNumberViewBinding private constructor(
    private val rootView: View,
    val phoneInput: EditText
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PhoneNumberViewBinding {
            val view = inflater.inflate(R.layout.phone_number_view, parent, false)
            // The view is added to parent only when attach is true. A null parent leaves it
            // detached even then.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = PhoneNumberViewBinding(view, view.requireViewById(R.id.phoneInput))
    }
}
