package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.search.AppUtils;

/**
 * Requests document code 4 with the row's enquiry number, the same field TypeTwo sends with code
 * 2. The position is fixed at creation.
 */
public class CompletedLeadsTypeFourListener implements View.OnClickListener {

    private final CompletedLeadsAdapter adapter;

    private final int position;

    public CompletedLeadsTypeFourListener(final CompletedLeadsAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedLeadsAdapter.CompletedLeadsListener listener = adapter.listener;
        final int position = this.position;
        final String enqNo = AppUtils.orEmpty(adapter.items.get(position).getEnquiryNo());
        ((CompletedLeads) listener).requestDocument(position, 4, enqNo);
    }

}
