package com.teldelio.apmlvendor.sathi.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import app.api.SaathiClient;
import app.network.response.VendorResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import d.a.f_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: sends the Login request for the typed mobile number, stores the vendor's code, name,
 * OTP and the number for the next screens, and opens VerifyOTP.
 */
public class ActivityLogin extends TransitionActivity {

    public EditText mobileEdit;
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileEdit = findViewById(R.id.edt_login_mobile);
        loadingDialog = new f_2(this, null, R.style.SpotsDialogDefault, true, null, null);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    public final void login() {
        final String mobile = mobileEdit.getText().toString().trim();
        if (mobile.isEmpty()) {
            mobileEdit.setError("Please Enter Mobile No");
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("VCode", mobile);
            params.put("Password", "123456");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingDialog.show();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
        SaathiClient.getApi().login(body).enqueue(new Callback<VendorResponse>() {
            @Override
            public void onResponse(Call<VendorResponse> call, Response<VendorResponse> response) {
                loadingDialog.dismiss();
                if (response.body().getSuccess().equalsIgnoreCase("1")) {
                    VendorResponse.Vendor vendor = response.body().getResponse().get(0);
                    AppUtils.setUserId(vendor.getVendorCode());
                    AppUtils.getPrefs().edit().putString("USER_NAME", vendor.getVendorName())
                            .putString("TempOtp", vendor.getLoginOtp()).putString("MOBILE1", mobile).apply();
                    startActivity(new Intent(ActivityLogin.this, VerifyOTP.class));
                } else {
                    AppUtils.showToast(ActivityLogin.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VendorResponse> call, Throwable t) {
                Log.e("my Response  : ", t.toString());
                loadingDialog.dismiss();
            }
        });
    }
}
