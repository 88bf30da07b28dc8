/*
 * Retrofit callback for a status-change request on the completed-leads screen. It logs the body
 * and dismisses the progress dialog. When success is "1" and the first status entry reads "true",
 * it toasts that entry's message and reloads with loadLeads(true); any other success value toasts
 * the top-level message instead.
 */
package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.network.response.StatusListResponse;
import app.search.AppUtils;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompletedLeadsStatusCallback implements Callback<StatusListResponse> {
    public final CompletedLeads leads;


    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = app.util.AppUtils.startBuilder("Prince  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        // The parsing runs inside a catch-all, so a missing body, a null field or an empty
        // statuses list is only printed to the stack trace; the dialog is dismissed before any of
        // that is read.
        try {
            leads.progressDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getSuccess().equalsIgnoreCase("1")) {
                    // Only the first entry of statuses is read, and a status other than "true"
                    // leaves the screen unchanged with no message.
                    if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                        AppUtils.showToast(leads.context, response.body().getStatuses().get(0).getMessage());
                        leads.loadLeads(true);
                    }
                }

            } else {
                AppUtils.showToast(leads.context, response.body().getMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        leads.progressDialog.dismiss();

    }

    public CompletedLeadsStatusCallback(CompletedLeads leads) {
        this.leads = leads;
    }
}
