package app.adapter;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

/**
 * Fetches supervisor leads for a completed lead. The adapter's acceptListener must be a
 * CompletedLeads activity, or this cast throws ClassCastException.
 */
public class CompletedLeadLogListener implements View.OnClickListener {

    private final CompletedListAdapter adapter;

    private final int position;

    public CompletedLeadLogListener(final CompletedListAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedListAdapter.CompletedAcceptListener listener = adapter.acceptListener;
        final int position = this.position;
        final String leadId = "" + adapter.items.get(position).getSupervisorId();
        final CompletedLeads leads = (CompletedLeads) listener;
        Log.e(leads.logTag, leadId);
        leads.fetchSupervisorLeads(leadId);
    }

}
