/*
 * Handles a click on a worksheet row's GFN print button. At click time it reads the row's docket
 * number from the adapter. It then asks the listener, cast to WorksheetActivity, to open document
 * code 4 with that number.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class GfnPrintListener implements View.OnClickListener{

    private final WorksheetAdapter adapter;
    private final int position;

    public GfnPrintListener(final WorksheetAdapter adapter,
                            final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final WorksheetAdapter.WorksheetListener listener = adapter.listener;
        final int position = this.position;
        final String gfnNo = AppUtils.orEmpty(adapter.items.get(position).getDocketNo());
        ((WorksheetActivity) listener).openDocument(position, 4, gfnNo);
    }

}
