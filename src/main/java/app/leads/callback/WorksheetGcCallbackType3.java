package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

import app.log.LogHelper;
import app.network.response.SimpleResponse;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the GC lookup started from WorksheetActivity and opens the result in the PDF viewer,
 * passing 3 as the last argument.
 */
public class WorksheetGcCallbackType3 implements d_2<SimpleResponse> {
    public final WorksheetActivity activity;
    public final String gcId;


    @Override
    public void b(b_2<SimpleResponse> call, n<SimpleResponse> response) {
        final String str = "my Response  : ";
        String str2 = "Message : ";
        // The progress dialog is handed to LogHelper.dismissDialog inside this log call, so
        // removing the log line also drops that call.
        Log.e("GBO Activity List", LogHelper.appendResponse(response,LogHelper.dismissDialog(activity.progressDialog,"prince  :  "),str,str2).append(response.b.getMessage())
                .toString());
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            // A success of "1" with an empty response shows "Gc Not found". Any other success
            // value changes nothing on screen.
            if (!response.b.getResponse().equalsIgnoreCase("")) {
                WorksheetActivity.openPdfViewer(activity,gcId, response.b.getResponse(), 3);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void a(b_2<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();

    }

    public WorksheetGcCallbackType3(WorksheetActivity activity, String gcId) {
        this.activity = activity;
        this.gcId = gcId;
    }
}
