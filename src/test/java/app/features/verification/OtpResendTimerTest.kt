/*
 * Shows the verification fragment with stubbed phrases and drives its resend countdown on
 * Robolectric's paused main looper. After the countdown ends, the text turns into clickable links,
 * and tapping each link sets the fragment's resendOption. With an email auth model, a single
 * "Resend" link replaces the SMS/Call pair.
 */
package app.features.verification

import android.text.Spanned
import android.text.style.ClickableSpan
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class OtpResendTimerTest {
    @Test
    fun countdownEndsInResendLinksThatReachTheirOptions() {
        // The phrases are written into the graph's shared LanguageWords before the fragment is
        // shown, so the texts it builds read these values.
        CategoriesKit.graph.get(LanguageWords::class.java).apply {
            mobileApp.strings["resend_otp_in"] = "Resend in"
            common.messages["otp_not_received"] = "No code?"
            blocks.header["sms"] = "SMS"
            common.elements["or"] = "or"
            mobileApp.strings["voice_call"] = "Call"
            pages.checkout["re_send_otp"] = "Resend"
        }
        val fragment = CategoriesKit.show(CategoriesKit.activity(), VerificationFragment())
        val text = fragment.binding!!.resendText
        // Running only the tasks due now shows the first tick, 00:30.
        ShadowLooper.idleMainLooper()
        assertEquals("Resend in 00:30", text.text.toString())
        // Advancing the clock by 10 seconds takes the countdown from 00:30 to 00:20.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("Resend in 00:20", text.text.toString())
        // The 21 seconds cover the remaining 20, so the timer has finished and the text has
        // switched to the links.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(21).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals("No code? SMS or Call", text.text.toString())

        // Finds the ClickableSpan whose covered text equals word and calls its onClick with the
        // text view; first throws if no span matches.
        fun tap(word: String) = (text.text as Spanned).let { s ->
            s.getSpans(0, s.length, ClickableSpan::class.java).first { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == word }.onClick(text)
        }
        tap("Call")
        assertEquals(1, fragment.resendOption)
        tap("SMS")
        assertEquals(0, fragment.resendOption)

        fragment.authModel = AuthModel(AuthModel.TabType.Email)
        // Calling onFinish directly rebuilds the ended text for the email auth model without
        // running another countdown.
        OtpResendTimer("Resend in", fragment).onFinish()
        assertEquals("No code? Resend", text.text.toString())
        tap("Resend")
        // The taps map Call to 1, SMS to 0 and Resend to 2.
        assertEquals(2, fragment.resendOption)
    }
}
