/*
 * Reacts to a tap on a running lead whose current task is "Start Moving". It asks the Runningleads
 * activity, held by the adapter as callback, to load leads for that row's supervisor; taps on
 * other tasks do nothing.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

public class MovingClickListener implements View.OnClickListener {

    public final RunningLeadsAdapter adapter;
    public final int position;

    public MovingClickListener(RunningLeadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Start Moving")) {
            // The supervisor id is appended to a builder and turned into text before it is passed
            // to loadSupervisorLeads.
            String supervisorId = AppUtils.orEmpty(app.util.AppUtils.startBuilder("")
                    .append(adapter.items.get(position).getSupervisorId())
                    .toString());
            String action = adapter.items.get(position).getCurrentTask();
            adapter.items.get(position).getServiceCode();

            Runningleads activity = (Runningleads) adapter.callback;
            if (action.equalsIgnoreCase("Start Moving")) {
                activity.loadSupervisorLeads(supervisorId);
            }
        }
    }
}
