/*
 * Click handler that sends any click on its view to the VerifyOTP activity's back-press handling,
 * so a button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.VerifyOTP;

public class BackButtonListener implements View.OnClickListener {

    public final VerifyOTP activity;

    public BackButtonListener(VerifyOTP activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
