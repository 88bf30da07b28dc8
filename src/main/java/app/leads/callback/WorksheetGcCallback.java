/*
 * Handles the GC lookup reply for WorksheetActivity. The reply and message are logged with the
 * progress dialog handed to AppUtils.dismissDialog in the same expression. On a usable reply, the
 * returned string and the stored GC id go to WorksheetActivity.openPdfViewer with 2, the only
 * value that sets it apart from the challan callback's 3.
 */
package app.leads.callback;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;

import app.util.AppUtils;
import app.network.response.SimpleResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the GC lookup from WorksheetActivity and opens the result in the PDF viewer, passing 2
 * as the last argument.
 */
public class WorksheetGcCallback implements Callback<SimpleResponse> {
    public final WorksheetActivity activity;
    /**
     * The GC id captured at construction. It is passed to the viewer as given.
     */
    public final String gcId;


    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        // The progress dialog is handed to AppUtils.dismissDialog inside this log call, so
        // removing the log line also drops that call.
        Log.e("GBO Activity List", AppUtils.logAndStartBuilder(response,AppUtils.dismissDialog(activity.progressDialog,"prince  :  "),"my Response  : ","Message : ")
                .append(response.body().getMessage())
                .toString());
        // The flag is compared as text ignoring case. Example: "1" opens the viewer, while "0" or
        // "true" leave the screen as it was.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // A success of "1" with an empty response shows "Gc Not found". Any other success
            // value changes nothing on screen.
            if (!response.body().getResponse().equalsIgnoreCase("")) {
                // Only a zero-length response counts as empty, so a string of spaces is passed to
                // the viewer.
                WorksheetActivity.openPdfViewer(activity,gcId, response.body().getResponse(), 2);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Gc Not found", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // A network failure logs the throwable and dismisses the dialog directly.
        activity.progressDialog.dismiss();

    }

    public WorksheetGcCallback(WorksheetActivity activity, String gcId) {
        this.activity = activity;
        this.gcId = gcId;
    }
}
