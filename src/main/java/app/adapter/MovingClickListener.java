package app.adapter;

import android.view.View;

import app.search.AppUtils;
import app.util.StringHelper;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

/**
 * Start Moving button for a running-lead row. It loads that supervisor's leads in the Runningleads
 * activity.
 */
public class MovingClickListener implements View.OnClickListener {

    public final RunningLeadsAdapter adapter;
    public final int position;

    public MovingClickListener(RunningLeadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getAction().equalsIgnoreCase("Start Moving")) {
            String supervisorId = AppUtils.orEmpty(StringHelper.startBuilder("")
                    .append(adapter.items.get(position).getSupervisorId())
                    .toString());
            String action = adapter.items.get(position).getAction();
            boolean addDate = adapter.items.get(position).getExtraItem();
            boolean addTime = adapter.items.get(position).getAddDate();
            boolean extraFlag = adapter.items.get(position).getAddTime();
            adapter.items.get(position).getServiceCode();

            // adapter.callback must be the Runningleads activity. The inner check repeats the
            // outer one, so loading happens only for Start Moving.
            Runningleads activity = (Runningleads) adapter.callback;
            if (action.equalsIgnoreCase("Start Moving")) {
                activity.loadSupervisorLeads(supervisorId);
            }
        }
    }
}
