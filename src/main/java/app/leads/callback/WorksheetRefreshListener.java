/*
 * On a pull-to-refresh gesture, reloads the worksheet list by calling loadWorksheets with false;
 * what that flag selects is decided inside the activity.
 */
package app.leads.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class WorksheetRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WorksheetActivity activity;

    public WorksheetRefreshListener(WorksheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        int DEFAULT_INDEX = WorksheetActivity.DEFAULT_INDEX;
        activity.loadWorksheets(false);
    }
}
