/*
 * Runs the OTP step of login: it shows the stored mobile number and wires the back, resend, OTP
 * completion and verify actions to listeners that each receive this activity. An OtpTimer counts
 * down as soon as the screen opens. startDashboard turns on the login flag, stores isSession and
 * today's sessionDate, which ActivityDashBoard.onResume compares against, and replaces the task
 * with the dashboard.
 */
package com.teldelio.apmlvendor.sathi.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.search.AppUtils;
import app.listeners.BackButtonListener;
import app.vendor.mobile.core.listeners.OtpTimer;
import app.listeners.OtpVerifyListener;
import app.listeners.SendOtpListener;
import app.listeners.VerifyOtpClickListener;
import app.ui.TransitionActivity;

import com.mukesh.OtpView;
import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;
import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

public class VerifyOTP extends TransitionActivity {

    public Context context;
    public TextView mobileText;
    public OtpView otpView;
    public Button verifyButton;
    public TextView timerText;
    public ProgressBar timerProgress;
    public AlertDialog loadingDialog;
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        getClass().getSimpleName();
        context = this;
        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        Intent intent = getIntent();
        new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        mobileText = findViewById(R.id.txt_mobile);
        otpView = findViewById(R.id.otp_view);
        verifyButton = findViewById(R.id.btn_verify);
        timerText = findViewById(R.id.txt_timer);


        timerProgress = findViewById(R.id.prg_timer);
        // The number comes from the MOBILE1 preference, with empty text when none is stored.
        mobileText.setText(AppUtils.getPrefs().getString("MOBILE1", ""));
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        // Tapping the mobile number acts the same as the toolbar back button.
        mobileText.setOnClickListener(new BackButtonListener(this));
        // Tapping the timer text is what triggers sending the OTP again.
        timerText.setOnClickListener(new SendOtpListener(this));
        otpView.setOtpCompletionListener(new OtpVerifyListener(this));
        verifyButton.setOnClickListener(new VerifyOtpClickListener(this));
        // The timer runs 30000 ms with a 1000 ms interval, so it ticks about 30 times.
        new OtpTimer(this,30000, 1000).start();
    }

    /**
     * Stores the session date in the same form onResume on the dashboard reads, so the session
     * stays valid only for today.
     */
    public static void startDashboard(VerifyOTP ctx) {
        AppUtils.setLoggedIn(true);
        SharedPreferences.Editor e  = AppUtils.getPrefs().edit();
        e.putBoolean("isSession", true);
        e.putString("sessionDate", AppUtils.getPastOrTodayDate(false));
        e.apply();
        Intent i = new Intent(ctx, ActivityDashBoard.class);
        // NEW_TASK with CLEAR_TASK clears the login screens from the back stack before the
        // dashboard opens.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(i);
        ctx.finish();
    }

}
