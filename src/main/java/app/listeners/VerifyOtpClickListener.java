/*
 * Checks the typed OTP against the one saved under TempOtp in preferences. On a match it marks the
 * user logged in, greets them and opens the dashboard.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import app.search.AppUtils;

public class VerifyOtpClickListener implements View.OnClickListener {

    public final VerifyOTP activity;

    public VerifyOtpClickListener(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e(" i am here", " hello");
        String mOtp = activity.otpView.getText().toString();
        Log.e(" i am here", mOtp);
        // Empty input, or anything shorter than four characters, is rejected before any
        // comparison.
        if (mOtp.equalsIgnoreCase("") || mOtp.length() < 4) {
            activity.otpView.setError("Please Enter Otp");
        } else if (activity.otpView.getText().toString().equalsIgnoreCase(AppUtils.getPrefs().getString("TempOtp", null))) {
            AppUtils.setLoggedIn(true);
            AppUtils.showToast(activity.context, "Welcome back" + AppUtils.getUserName());
            VerifyOTP.startDashboard(activity);
        } else {
            AppUtils.showToast(activity.context, "Invalid code");
        }
    }
}
