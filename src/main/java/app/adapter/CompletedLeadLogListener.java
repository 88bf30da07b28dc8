package app.adapter;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

/**
 * Fetches supervisor leads for a completed lead. The adapter's logListener must be a
 * CompletedLeads activity, or this cast throws ClassCastException.
 */
public class CompletedLeadLogListener implements View.OnClickListener {

    private final CompletedLeadsAdapter adapter;

    private final int position;

    public CompletedLeadLogListener(final CompletedLeadsAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedLeadsAdapter.SupervisorLeadsListener listener = adapter.logListener;
        final int position = this.position;
        final String leadId = "" + adapter.items.get(position).getLeadId();
        final CompletedLeads leads = (CompletedLeads) listener;
        Log.e(leads.TAG, leadId);
        leads.fetchSupervisorLeads(leadId);
    }

}
