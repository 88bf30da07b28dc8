package app.listeners;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

import app.input.KeyListener;

public class OtpVerifyListener implements KeyListener {

    public final VerifyOTP activity;

    public OtpVerifyListener(VerifyOTP activity) {
        this.activity = activity;
    }
}
