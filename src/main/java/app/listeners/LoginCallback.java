/*
 * Handles the login reply for ActivityLogin. The loading dialog is closed first. On success, the
 * first vendor in the reply supplies the user id, name and OTP, which are saved with the typed
 * number before VerifyOTP starts. This file uses app.search.AppUtils, not the app.util.AppUtils
 * used by the lead and FOD callbacks.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.ActivityLogin;
import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import app.network.response.VendorResponse;
import app.search.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the Login request: stores the vendor's code, name, OTP and the number, and opens
 * VerifyOTP; a refusal shows the server's message.
 */
public class LoginCallback implements Callback<VendorResponse> {

    public final ActivityLogin activity;
    /**
     * The number given to the constructor. It is saved under "MOBILE1" without being compared with
     * anything in the reply.
     */
    public final String mobile;

    public LoginCallback(ActivityLogin activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call<VendorResponse> call, Response<VendorResponse> response) {
        // Closed before the body is read, so the dialog is gone on every reply.
        activity.loadingDialog.dismiss();
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // get(0) takes the first vendor, and any further entries in the list are ignored.
            VendorResponse.Vendor vendor = response.body().getResponse().get(0);
            AppUtils.setUserId(vendor.getVendorCode());
            // One editor carries all three keys, and apply() writes them together without waiting
            // for the write to reach disk.
            AppUtils.getPrefs().edit().putString("USER_NAME", vendor.getVendorName())
                    .putString("TempOtp", vendor.getLoginOtp()).putString("MOBILE1", mobile).apply();
            activity.startActivity(new Intent(activity, VerifyOTP.class));
        } else {
            AppUtils.showToast(activity, response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<VendorResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.loadingDialog.dismiss();
    }
}
