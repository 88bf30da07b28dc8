/*
 * Dismisses VerifyOTP's loading dialog on both reply and failure. onResponse shows the server
 * message before checking success, then stores the new code.
 */
package app.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import app.network.response.VendorResponse;
import app.search.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the resend request: the server's message is shown, and a new code replaces "TempOtp".
 */
public class SendOtpCallback implements Callback<VendorResponse> {

    public final VerifyOTP activity;

    public SendOtpCallback(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<VendorResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(Call<VendorResponse> call, Response<VendorResponse> response) {
        activity.loadingDialog.dismiss();
        // The toast comes before the success check, so the message is shown for both outcomes.
        AppUtils.showToast(activity.context, response.body().getMessage());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The first entry's OTP overwrites the "TempOtp" stored by LoginCallback. The saved
            // name and number are left as they were.
            AppUtils.getPrefs().edit().putString("TempOtp", response.body().getResponse().get(0).getLoginOtp()).apply();
        }
    }
}
