/*
 * Binds the login screen's tab layout, phone number and email views, OTP container and login
 * button. bind finds all five once, after inflate creates the screen and optionally adds it to
 * parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.features.authentication.login.EmailView
import com.elmerio.features.authentication.login.PhoneNumberView
import com.elmerio.views.widgets.ElmerioButtonView
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/login.xml. */
class LoginBinding private constructor(
    private val rootView: View,
    val tabLayout: TabLayout,
    val phoneNumber: PhoneNumberView,
    val email: EmailView,
    val otpContainer: View,
    val loginButton: ElmerioButtonView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LoginBinding {
            val view = inflater.inflate(R.layout.login, parent, false)
            // If attach is true but parent is null, nothing is added and the view stays detached.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * All five lookups sit on one line in constructor order. Their types are inferred from the
         * parameters, and the first missing id throws.
         */
        @JvmStatic
        fun bind(view: View) = LoginBinding(view, view.requireViewById(R.id.tabLayout), view.requireViewById(R.id.phoneNumber), view.requireViewById(R.id.email), view.requireViewById(R.id.otpContainer), view.requireViewById(R.id.loginButton))
    }
}
