/*
 * Completion hook for the OTP entry view: once every digit is typed, it runs the same verification
 * as a tap on the activity's verify button.
 */
package app.listeners;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import com.mukesh.OnOtpCompletionListener;

public class OtpVerifyListener implements OnOtpCompletionListener {

    public final VerifyOTP activity;

    public OtpVerifyListener(VerifyOTP activity) {
        this.activity = activity;
    }

    /** All digits typed: verified as the button does. */
    @Override
    public void onOtpCompleted(String otp) {
        activity.verifyButton.performClick();
    }
}
