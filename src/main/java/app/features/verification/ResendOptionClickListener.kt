package app.features.verification

import android.view.View
import com.elmerio.features.authentication.verification.VerificationFragment

/** A tap on a resend link: asks [fragment] for the code again by [option] (0 SMS, 1 voice call, 2 resend). */
class ResendOptionClickListener(private val fragment: VerificationFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.resendOtp(option)
}
