package app.leads.callback;

import android.util.Log;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import b.e.b.e_2;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the reply for one lead row, identified by its list position.
 */
public class RunningLeadsCallback implements d_2<StatusListResponse> {

    public final Runningleads activity;
    public final int position;

    public RunningLeadsCallback(Runningleads activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {
        StringBuilder builder = AppUtils.startBuilder("Prince  :  ");
        AppUtils.logJson(new e_2(), response.b, builder, "my Response  : ");
        try {

            activity.progressDialog.dismiss();
            if (response.b.getSuccess().equalsIgnoreCase("1")) {
                // Only the first status entry is read. When it says "true", the row at this
                // position is relabelled "Stop Packing".
                if (response.b.getStatuses().get(0).getStatus().equalsIgnoreCase("true")) {
                    app.search.AppUtils.showToast(activity.context, response.b.getStatuses().get(0).getMessage());
                    activity.leads.get(position).setPackingStatus("Stop Packing");
                    activity.adapter.b_4.a();
                }
            } else {
                // Any success value other than "1" shows the server message instead.
                app.search.AppUtils.showToast(activity.context, response.b.getMessage());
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
}
