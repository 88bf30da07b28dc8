/*
 * Handles the server reply to a status change for one running-lead row. When the success flag is
 * "1" and the first status entry reports "true", it shows that entry's message, sets the row's
 * current task to "Stop Packing" and redraws the list. Any other success flag shows the top-level
 * message instead. The progress dialog is dismissed on both reply and failure.
 */
package app.leads.callback;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningLeadsCallback implements Callback<StatusListResponse> {

    public final Runningleads activity;
    /**
     * Index into activity.leads of the row whose task label changes; it is fixed when the request
     * is made.
     */
    public final int position;

    public RunningLeadsCallback(Runningleads activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = AppUtils.startBuilder("Prince  :  ");
        AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        // Any exception while reading the body, such as get(0) on an empty status list, is caught
        // and printed, so the row keeps its old label.
        try {

            activity.progressDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    app.search.AppUtils.showToast(activity.context, response.body().getStatuses().get(0).getMessage());
                    activity.leads.get(position).setCurrentTask("Stop Packing");
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                app.search.AppUtils.showToast(activity.context, response.body().getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
