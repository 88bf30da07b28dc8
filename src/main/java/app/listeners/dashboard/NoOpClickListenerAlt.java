package app.listeners.dashboard;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

public class NoOpClickListenerAlt implements View.OnClickListener {

    public NoOpClickListenerAlt(ActivityDashBoard dashboard) {

    }


    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
