/*
 * Handles a click on a completed-lead row. At click time it reads that row's enquiry number from
 * the adapter. It then asks the item listener, cast to CompletedLeads, to request document code 1
 * with it; any other listener type throws ClassCastException.
 */
package app.adapter;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.search.AppUtils;

public class CompletedLeadsTypeOneListener implements View.OnClickListener {

    private final CompletedListAdapter adapter;

    private final int position;

    public CompletedLeadsTypeOneListener(final CompletedListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final CompletedListAdapter.CompletedItemListener listener = adapter.itemListener;
        final int position = this.position;
        final String body = AppUtils.orEmpty(adapter.items.get(position).getEnquiryNo());
        ((CompletedLeads) listener).requestDocument(position, 1, body);
    }

}
