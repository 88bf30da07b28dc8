/*
 * Click handler whose onClick does nothing, so a view can take clicks without any action
 * following.
 */
package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(ActivityDashBoard dashboard) {

    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
