/*
 * Click listener that ignores every click; the constructor takes the dashboard but keeps no
 * reference to it.
 */
package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

public class ProfileImageNoOpListener implements View.OnClickListener {

    public ProfileImageNoOpListener(ActivityDashBoard dashboard) {

    }


    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
