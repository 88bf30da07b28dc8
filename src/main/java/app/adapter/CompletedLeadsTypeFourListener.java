package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.search.AppUtils;

/**
 * Requests document code 4 with the row's docket number, the same field TypeTwo sends with code
 * 2. The position is fixed at creation.
 */
public class CompletedLeadsTypeFourListener implements View.OnClickListener {

    private final CompletedListAdapter adapter;

    private final int position;

    public CompletedLeadsTypeFourListener(final CompletedListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedListAdapter.CompletedItemListener listener = adapter.itemListener;
        final int position = this.position;
        final String enqNo = AppUtils.orEmpty(adapter.items.get(position).getDocketNo());
        ((CompletedLeads) listener).requestDocument(position, 4, enqNo);
    }

}
