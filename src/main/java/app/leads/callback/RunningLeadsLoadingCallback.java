package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.log.LogHelper;
import app.network.response.StatusListResponse;
import app.util.AppUtils;
import b.e.b.e_2;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Marks the lead at index as "Stop Loading" once the server confirms. The index must still point
 * at the same item in runningLeads.leads.
 */
public class RunningLeadsLoadingCallback implements d_2<StatusListResponse> {
    public final Runningleads runningLeads;
    public final int index;


    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {

        final String str = "my Response  : ";
        StringBuilder builder = LogHelper.startBuilder("Prince  :  ");
        LogHelper.logJson(new e_2(), response.b, builder, str);
        try {
            // The dialog is dismissed first, so it closes even if a later step throws into the
            // catch.
            runningLeads.progressDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                // Only the first status entry is read. An empty list or an out-of-range index
                // throws and is caught.
                if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(runningLeads.context, response.b.getStatuses().get(0).getMessage());
                    runningLeads.leads.get(index).setStatus("Stop Loading");
                    // This call runs only after the status text has been set.
                    runningLeads.adapter.b_4.a();

                }

            } else {
                AppUtils.showToast(runningLeads.context, response.b.getMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b_2<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        runningLeads.progressDialog.dismiss();

    }

    public RunningLeadsLoadingCallback(Runningleads runningLeads, int index) {
        this.runningLeads = runningLeads;
        this.index = index;
    }
}
