/*
 * Drives the OTP screen's countdown from CountDownTimer callbacks: the constructor sizes the
 * progress bar in ticks, onTick shows the whole seconds and ticks left, and onFinish empties the
 * bar.
 */
package app.vendor.mobile.core.listeners;

import android.os.CountDownTimer;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

/**
 * Countdown of the OTP screen: the seconds left in txt_timer and prg_timer; at the end the timer
 * text offers a resend.
 */
public class OtpTimer extends CountDownTimer {

    public final VerifyOTP activity;
    public final long interval;

    public OtpTimer(VerifyOTP activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.interval = interval;
        // Runs in the constructor, so the screen's timerProgress must exist first; interval must
        // not be zero, and 60000 ms over 1000 ms gives a max of 60.
        activity.timerProgress.setMax((int) (millisInFuture / interval));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as 59 s.
        activity.timerText.setText("Resend OTP in " + millisUntilFinished / 1000 + " s");
        activity.timerProgress.setProgress((int) (millisUntilFinished / interval));
    }

    @Override
    public void onFinish() {
        activity.timerText.setText("Resend OTP");
        activity.timerProgress.setProgress(0);
    }
}
