/*
 * Retrofit callback for a loading request on one lead in the running-leads list. When success is
 * "1" and the first status is "true", it toasts the message, sets that lead's current task to
 * "Stop Loading" and notifies the adapter so the row redraws. Any other success value toasts the
 * top-level message.
 */
package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.network.response.StatusListResponse;
import app.search.AppUtils;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningLeadsLoadingCallback implements Callback<StatusListResponse> {
    public final Runningleads runningLeads;
    /**
     * Position in runningLeads.leads when the request was made; the update goes to whichever lead
     * sits at this position when the reply arrives.
     */
    public final int index;


    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {

        StringBuilder builder = app.util.AppUtils.startBuilder("Prince  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        // An empty statuses list or an index past the end of leads throws inside this block, and
        // the exception is only printed.
        try {
            runningLeads.progressDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(runningLeads.context, response.body().getStatuses().get(0).getMessage());
                    runningLeads.leads.get(index).setCurrentTask("Stop Loading");
                    // Changing the model alone would not redraw the row; notifyDataSetChanged
                    // makes the adapter rebind the visible items.
                    runningLeads.adapter.notifyDataSetChanged();

                }

            } else {
                AppUtils.showToast(runningLeads.context, response.body().getMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        runningLeads.progressDialog.dismiss();

    }

    public RunningLeadsLoadingCallback(Runningleads runningLeads, int index) {
        this.runningLeads = runningLeads;
        this.index = index;
    }
}
