/*
 * Login screen: onCreate binds the mobile field, a spinner dialog and the login button, and
 * login() validates the number, builds a JSON body and sends it asynchronously, leaving the
 * response to LoginCallback.
 */
package com.teldelio.apmlvendor.sathi.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;

import app.api.SaathiClient;
import app.listeners.LoginCallback;
import app.listeners.LoginListener;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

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
        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        findViewById(R.id.btn_login).setOnClickListener(new LoginListener(this));
    }

    public final void login() {
        String mobile = mobileEdit.getText().toString().trim();
        // The input is trimmed first, so a field holding only spaces counts as empty and no
        // request is sent.
        if (mobile.isEmpty()) {
            mobileEdit.setError("Please Enter Mobile No");
            return;
        }
        JSONObject params = new JSONObject();
        // put with string values does not throw in practice; if it did, the error is only logged
        // and the request still goes out.
        try {
            params.put("VCode", mobile);
            params.put("Password", "123456");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the call is queued; nothing in this class dismisses it.
        loadingDialog.show();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
        // enqueue returns at once; the callback receives this activity and the trimmed number.
        SaathiClient.getApi().login(body).enqueue(new LoginCallback(this, mobile));
    }
}
