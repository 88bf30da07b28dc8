/*
 * Forwards every tap on its view to ActivityLogin.login(), so any work the tap triggers lives in
 * that method.
 */
package app.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.ActivityLogin;

/**
 * The login button: sends the Login request for the typed number.
 */
public class LoginListener implements View.OnClickListener {

    public final ActivityLogin activity;

    public LoginListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
