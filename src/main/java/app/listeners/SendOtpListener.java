/*
 * Click handler that asks the server for an OTP. It builds a JSON body from the stored user id,
 * shows the activity's loading dialog and posts the body to the login endpoint. The reply is
 * handed to SendOtpCallback.
 */
package app.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.api.SaathiClient;
import app.search.AppUtils;

import org.json.JSONObject;

public class SendOtpListener implements View.OnClickListener {

    public final VerifyOTP activity;

    public SendOtpListener(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        String userId = AppUtils.getUserId();
        JSONObject params = new JSONObject();
        try {
            params.put("VCode", userId);
            params.put("Password", "123456");
        } catch (Exception e) {
            e.printStackTrace();
        }
        app.util.AppUtils.appendJsonAndLog(params, app.util.AppUtils.startBuilder("Values  : "), "Params ");
        // The dialog is shown before the call is queued, so it covers the whole round trip.
        activity.loadingDialog.show();
        // The JSON text is sent as the raw body, even though the declared media type is
        // form-urlencoded.
        RequestBody paramBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
        SaathiClient.getApi().login(paramBody).enqueue(new SendOtpCallback(activity));
    }
}
