/*
 * Handles a click on a worksheet row's agenda print button. At click time it reads that row's
 * agenda number from the adapter's items and passes it through AppUtils.orEmpty. It then asks the
 * adapter's listener, cast to WorksheetActivity, to open document code 5 with it.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class AgendaPrintListener implements View.OnClickListener{

    private final WorksheetAdapter adapter;

    /**
     * Row index captured when WorksheetAdapter binds the row.
     */
    private final int position;

    public AgendaPrintListener(final WorksheetAdapter adapter,
                               final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final WorksheetAdapter.WorksheetListener listener = adapter.listener;
        final int position = this.position;
        final String agendaNo = AppUtils.orEmpty(adapter.items.get(position).getAgendaNo());
        ((WorksheetActivity) listener).openDocument(position, 5, agendaNo);
    }

}
