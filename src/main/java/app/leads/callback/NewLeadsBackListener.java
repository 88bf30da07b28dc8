/*
 * Click handler that logs a fixed debug message and then calls the new-leads activity's
 * onBackPressed, so the clicked view acts like the system back button.
 */
package app.leads.callback;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;

public class NewLeadsBackListener implements View.OnClickListener {
    public final NewLeadsActivity activity;

    public NewLeadsBackListener(NewLeadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("i m heree", "io m heree in navigation ");
        activity.onBackPressed();
    }
}
