package app.leads.callback;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;

import app.log.LogHelper;
import app.network.response.StatusListResponse;
import app.util.AppUtils;
import b.e.b.e_2;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Applies a status change from CompletedLeads. On success it shows the message and reloads with
 * loadLeads(true).
 */
public class CompletedLeadsStatusCallback implements d_2<StatusListResponse> {
    public final CompletedLeads leads;


    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {
        final String str = "my Response  : ";
        StringBuilder builder = LogHelper.startBuilder("Prince  :  ");
        LogHelper.logJson(new e_2(), response.b, builder, str);
        try {
            // The dialog is dismissed first, so it closes even when a later step throws into the
            // catch below.
            leads.progressDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                if (response.b.getSuccess().equalsIgnoreCase("1")) {
                    // Only the first status entry is read. An empty list throws and is caught, and
                    // the list is not reloaded.
                    if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                        AppUtils.showToast(leads.context, response.b.getStatuses().get(0).getMessage());
                        leads.loadLeads(true);
                    }
                }

            } else {
                // Shows the server message whenever success is anything but "1".
                AppUtils.showToast(leads.context, response.b.getMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(b_2<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        leads.progressDialog.dismiss();

    }

    public CompletedLeadsStatusCallback(CompletedLeads leads) {
        this.leads = leads;
    }
}
