/*
 * Opens a worksheet row's document by calling openDocument on the adapter's listener, which must
 * be a WorksheetActivity, with the row position, the value 1 and the row's enquiry number.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class WorksheetFirstClickListener implements View.OnClickListener {
    public final WorksheetAdapter adapter;
    public final int position;

    public WorksheetFirstClickListener(WorksheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((WorksheetActivity) adapter.listener).openDocument(position, 1, AppUtils.orEmpty(adapter.items.get(position).getEnquiryNo()));
    }
}
