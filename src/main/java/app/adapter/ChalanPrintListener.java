/*
 * Handles a click on a worksheet row's chalan print button. At click time it reads that row's THC
 * number from the adapter. It then asks the listener, cast to WorksheetActivity, to open document
 * code 3 with that number.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class ChalanPrintListener implements View.OnClickListener {

    private final WorksheetAdapter adapter;

    private final int position;

    public ChalanPrintListener(final WorksheetAdapter adapter,
                               final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final WorksheetAdapter.WorksheetListener listener = adapter.listener;
        final int position = this.position;
        final String thcNo = AppUtils.orEmpty(adapter.items.get(position).getThcNo());
        ((WorksheetActivity) listener).openDocument(position, 3, thcNo);
    }

}
