/*
 * Retrofit callback for a status change on the running-leads screen. It logs the reply and
 * dismisses the progress dialog. When success is "1" with a first status of "true", it toasts the
 * message and reloads through loadLeads(false); any other success value toasts the top-level
 * message.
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

public class RunningLeadsStatusCallback implements Callback<StatusListResponse> {
    public final Runningleads runningLeads;


    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = app.util.AppUtils.startBuilder("Prince  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        // A first status other than "true" ends silently, and an exception from a missing body, a
        // null field or an empty statuses list is caught and printed.
        try {
            runningLeads.progressDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(runningLeads.context, response.body().getStatuses().get(0).getMessage());
                    // Unlike the per-row callbacks that edit one lead in place, this refetches the
                    // whole list, passing false as the pull-to-refresh listener does.
                    runningLeads.loadLeads(false);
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

    public RunningLeadsStatusCallback(Runningleads runningLeads) {
        this.runningLeads = runningLeads;
    }
}
