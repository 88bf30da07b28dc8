package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.search.AppUtils;

/**
 * Requests document code 3 with the row's THC number. The adapter's listener must be a
 * CompletedLeads activity for the cast to succeed.
 */
public class CompletedLeadsTypeThreeListener implements View.OnClickListener {

    private final CompletedListAdapter adapter;

    private final int position;

    public CompletedLeadsTypeThreeListener(final CompletedListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedListAdapter.CompletedItemListener listener = adapter.itemListener;
        final int position = this.position;
        final String agendaNo = AppUtils.orEmpty(adapter.items.get(position).getThcNo());
        ((CompletedLeads) listener).requestDocument(position, 3, agendaNo);
    }

}
