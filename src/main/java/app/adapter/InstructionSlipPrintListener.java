/*
 * Handles a click on a worksheet row's instruction slip print button. It asks the listener, cast
 * to WorksheetActivity, to open document code 6 with the row's agenda number, which is the same
 * field AgendaPrintListener sends with code 5.
 */
package app.adapter;

import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

public class InstructionSlipPrintListener implements View.OnClickListener{

    private final WorksheetAdapter adapter;

    private final int position;

    public InstructionSlipPrintListener(final WorksheetAdapter adapter,
                                        final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final WorksheetAdapter.WorksheetListener listener = adapter.listener;
        final int position = this.position;
        final String agendaNo = AppUtils.orEmpty(adapter.items.get(position).getAgendaNo());
        ((WorksheetActivity) listener).openDocument(position, 6, agendaNo);
    }

}
