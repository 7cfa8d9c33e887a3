/*
 * Shows a 30-second resend countdown in the verification fragment's resendText view, then replaces
 * it with tappable resend options. Each onTick builds "prefix mm:ss", with the time in bold and
 * underlined. onFinish builds the "not received" message from the fragment's language maps: SMS
 * and voice-call choices for a Mobile auth type, a single re-send choice otherwise. Both methods
 * read the fragment's binding on every call and write nothing when the binding or its view is
 * gone. When a tick's formatted time reads 00:00, onTick calls onFinish itself instead of showing
 * a zero countdown.
 */
package app.features.verification;

import databinding.VerificationBinding;

import utils.DateUtils;
import utils.ClickableSpanUtils;
import utils.ViewUtils;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.elmerio.features.authentication.verification.VerificationFragment;
import com.elmerio.models.AuthModel;
import com.elmerio.views.widgets.ElmerioTextView;

import java.util.HashMap;
import com.elmerio.R;

/**
 * @noinspection ALL
 */
public final class OtpResendTimer  extends CountDownTimer {
    public final String prefix;
    public final VerificationFragment fragment;

    public OtpResendTimer(String prefix, VerificationFragment fragment) {
        // Total run is 30000 ms with a 1000 ms interval, so there are about thirty ticks before
        // onFinish.
        super(30000, 1000);
        this.prefix = prefix;
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // display text
        SpannableStringBuilder string = new SpannableStringBuilder();
        // The language accessors are cast to HashMap and looked up by key; a missing key gives
        // null, which append writes as the text "null".
        string.append(((HashMap<String, String>) fragment.getLanguage().getCommon().getMessages()).get("otp_not_received") + " ");

        // A Mobile auth type offers two channels, SMS and voice call, joined by the localised
        // "or"; any other type gets the single re-send label.
        if (fragment.getAuthModel().getAuthType() == AuthModel.TabType.Mobile) {
            UnderlineSpan u = new UnderlineSpan();
            // The start is captured before the label is appended, so both spans cover exactly the
            // label. For example, with a 20-character message the spans run from 20 to 20 plus the
            // label length.
            int startIndexOfLink = string.length();
            StyleSpan bold = new StyleSpan(Typeface.BOLD);

            int boldStart = string.length();
            string.append(((HashMap<String, String>) fragment.getLanguage().getBlocks().getHeader()).get("sms"));
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span and
            // text appended at its end does not, so the following " or " stays plain.
            string.setSpan(bold, boldStart, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(u, startIndexOfLink, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The separator is padded on both sides so the bold, underlined labels do not touch
            // it.
            string.append(" " + ((HashMap<String, String>) fragment.getLanguage().getCommon().getElements()).get("or") + " ");

            UnderlineSpan u2 = new UnderlineSpan();
            int startIndexOfLink2 = string.length();
            StyleSpan bold2 = new StyleSpan(Typeface.BOLD);

            int boldStart2 = string.length();
            string.append(((HashMap<String, String>) fragment.getLanguage().getMobileApp().getStrings()).get("voice_call"));
            string.setSpan(bold2, boldStart2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(u2, startIndexOfLink2, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else {
            UnderlineSpan u = new UnderlineSpan();
            int startIndexOfLink = string.length();
            StyleSpan bold = new StyleSpan(Typeface.BOLD);

            int boldStart = string.length();
            string.append(((HashMap<String, String>) fragment.getLanguage().getPages().getCheckout()).get("re_send_otp"));
            string.setSpan(bold, boldStart, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(u, startIndexOfLink, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The binding is read at finish time, not when the timer is built, because the view may
        // have been torn down during the countdown.
        VerificationBinding binding = (VerificationBinding) fragment.binding;
        ElmerioTextView textView = binding != null ? binding.resendText : null;
        if(textView != null) {
            textView.setText(string);

            // The three labels get listener indexes 0 (SMS), 1 (voice call) and 2 (re-send). All
            // three calls run in both branches, whichever labels the text holds, and each link
            // uses the text_main colour.
            ClickableSpanUtils.makeClickable(textView, ((HashMap<String, String>) fragment.getLanguage().getBlocks().getHeader()).get("sms"), ViewUtils.getColor(textView, R.color.text_main), new ResendOptionClickListener(fragment, 0));
            ClickableSpanUtils.makeClickable(textView, ((HashMap<String, String>) fragment.getLanguage().getMobileApp().getStrings()).get("voice_call"), ViewUtils.getColor(textView, R.color.text_main), new ResendOptionClickListener(fragment, 1));
            ClickableSpanUtils.makeClickable(textView, ((HashMap<String, String>) fragment.getLanguage().getPages().getCheckout()).get("re_send_otp"), ViewUtils.getColor(textView, R.color.text_main), new ResendOptionClickListener(fragment, 2));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SpannableStringBuilder string = new SpannableStringBuilder();
        string.append(prefix + " ");

        UnderlineSpan u = new UnderlineSpan();
        int startIndexOfLink = string.length();
        StyleSpan bold = new StyleSpan(Typeface.BOLD);

        int boldStart = string.length();
        // formatCountdown is called again at the 00:00 check, so both calls see the same
        // millisUntilFinished value.
        string.append(DateUtils.formatCountdown(millisUntilFinished));
        string.setSpan(bold, boldStart, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(u, startIndexOfLink, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The comparison is against the exact string "00:00", so it holds only if formatCountdown
        // produces that form for the final seconds.
        if (!DateUtils.formatCountdown(millisUntilFinished).equals("00:00")) {
            VerificationBinding binding = (VerificationBinding) fragment.binding;
            ElmerioTextView textView = binding != null ? binding.resendText : null;
            if(textView != null) {textView.setText(string);}
        }else {
            onFinish();
        }
    }
}
