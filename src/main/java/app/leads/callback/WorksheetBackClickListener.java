/*
 * Turns a click on the worksheet screen's navigation control into the activity's back handling,
 * after logging the click.
 */
package app.leads.callback;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class WorksheetBackClickListener implements View.OnClickListener {

    public final WorksheetActivity activity;

    public WorksheetBackClickListener(WorksheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Log.e("i m heree", "io m heree in navigation ");
        activity.onBackPressed();
    }
}
