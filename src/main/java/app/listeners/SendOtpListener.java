package app.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import g.c0;
import g.u;

import app.api.SaathiClient;
import app.helper.LogHelper;
import app.util.AppUtils;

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
        LogHelper.appendParamsAndLog(params, LogHelper.startBuilder("Values  : "), "Params ");
        activity.progressDialog.show();
        c0 paramBody = c0.c(u.b("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
        SaathiClient.getApi().sendOtp(paramBody).t(new SendOtpCallback(activity));
    }
}
