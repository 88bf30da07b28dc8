package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.search.AppUtils;

/**
 * Requests document code 2 with the row's docket number. TypeFour sends the same docket number
 * with code 4, so only the code tells them apart.
 */
public class CompletedLeadsTypeTwoListener implements View.OnClickListener {

    private final CompletedListAdapter adapter;

    private final int position;

    public CompletedLeadsTypeTwoListener(final CompletedListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedListAdapter.CompletedItemListener listener = adapter.itemListener;
        final int position = this.position;
        final String enqNo = AppUtils.orEmpty(adapter.items.get(position).getDocketNo());
        ((CompletedLeads) listener).requestDocument(position, 2, enqNo);
    }

}
