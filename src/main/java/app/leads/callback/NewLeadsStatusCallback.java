/*
 * Retrofit callback for a status request sent from the new-leads screen. After it logs and
 * dismisses the progress dialog, a success of "1" with a first status of "true" toasts that
 * message and starts the running-leads activity. A first status other than "true" shows its
 * message in an alert dialog instead. Any success value other than "1" toasts the top-level
 * message.
 */
package app.leads.callback;

import android.content.Intent;
import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.network.response.StatusListResponse;
import app.search.AppUtils;
import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLeadsStatusCallback implements Callback<StatusListResponse> {
    public final NewLeadsActivity activity;


    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        StringBuilder builder = app.util.AppUtils.startBuilder("Prince  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        // The catch-all stops a missing body, a null field or an empty statuses list from crashing
        // the callback; the exception is only printed.
        try {
            activity.progressDialog.dismiss();
            if (response.body().getSuccess().equalsIgnoreCase("1")) {
                if (response.body().getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context, response.body().getStatuses().get(0).getMessage());
                    Intent in = new Intent(activity, Runningleads.class);
                    // The new-leads activity is not finished here, so it stays on the back stack
                    // beneath the running-leads screen.
                    activity.startActivity(in);

                } else {
                    AppUtils.showSimpleAlert(activity, "Sathi Alert", response.body().getStatuses().get(0).getMessage());
                }

            } else {
                AppUtils.showToast(activity.context, response.body().getMessage());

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

    public NewLeadsStatusCallback(NewLeadsActivity activity) {
        this.activity = activity;
    }
}
