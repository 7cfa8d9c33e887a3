package com.elmerio.features.authentication.verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.features.verification.OtpResendTimer
import com.elmerio.di.AppGraph
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import databinding.VerificationBinding
import javax.inject.Inject

/**
 * The code verification screen: counts down to the resend links ([OtpResendTimer]); a tapped
 * link asks for the code again by its option (0 SMS, 1 voice call, 2 resend) and restarts the
 * countdown.
 */
class VerificationFragment : Fragment() {

    @Inject
    lateinit var language: LanguageWords

    var authModel: AuthModel = AuthModel()

    /** A field, as the timer (Java) reads it. */
    @JvmField
    var binding: VerificationBinding? = null

    /** The resend option last asked for, null before any. */
    var resendOption: Int? = null

    private var timer: OtpResendTimer? = null

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VerificationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer()
    }

    fun resendOtp(option: Int) {
        resendOption = option
        startTimer()
    }

    private fun startTimer() {
        timer?.cancel()
        timer = OtpResendTimer(language.mobileApp.strings["resend_otp_in"].orEmpty(), this).also { it.start() }
    }

    override fun onDestroyView() {
        timer?.cancel()
        binding = null
        super.onDestroyView()
    }
}
