package app.leads.callback;

import android.content.Intent;
import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import app.log.LogHelper;
import app.network.response.StatusListResponse;
import app.util.AppUtils;
import b.e.b.e_2;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the status reply for a new lead. On success it opens Runningleads; otherwise it shows
 * the server message.
 */
public class NewLeadsStatusCallback implements d_2<StatusListResponse> {
    public final NewLeadsActivity activity;


    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {
        final String str = "my Response  : ";
        StringBuilder builder = LogHelper.startBuilder("Prince  :  ");
        LogHelper.logJson(new e_2(), response.b, builder, str);
        try {
            // The dialog is dismissed before any check, so it closes even if a later step throws
            // into the catch.
            activity.progressDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                // Only the first status entry counts. A status other than "true" shows its message
                // in an alert and stays on this screen.
                if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    AppUtils.showToast(activity.context, response.b.getStatuses().get(0).getMessage());
                    Intent in = new Intent(activity, Runningleads.class);
                    activity.startActivity(in);

                } else {
                    AppUtils.showSimpleAlert(activity, "Sathi Alert", response.b.getStatuses().get(0).getMessage());
                }

            } else {
                // This branch runs when success is anything but "1".
                AppUtils.showToast(activity.context, response.b.getMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b_2<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();

    }

    public NewLeadsStatusCallback(NewLeadsActivity activity) {
        this.activity = activity;
    }
}
