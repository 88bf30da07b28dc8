/*
 * Handles a tap on a running lead whose task is "Start UnPacking" or "Stop UnPacking", through the
 * Runningleads activity held by the adapter as handler. Starting shows the activity's progress
 * dialog and posts the supervisor id and the user's VCode to startUnpacking.
 * RunningLeadsUnpackingCallback gets the response together with this row's position. Stopping
 * opens ACT_UnPacking with the service code and supervisor id and makes no request.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.api.SaathiClient;
import app.leads.callback.RunningLeadsUnpackingCallback;
import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnPacking;

import org.json.JSONObject;

public class UnPackClickListener implements View.OnClickListener {

    public final RunningLeadsAdapter adapter;
    public final int position;

    public UnPackClickListener(RunningLeadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Start UnPacking")
                || adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Stop UnPacking")) {

            String supervisorId = AppUtils.orEmpty(app.util.AppUtils.startBuilder("")
                    .append(adapter.items.get(position).getSupervisorId())
                    .toString());
            String action = adapter.items.get(position).getCurrentTask();
            String serviceCode = adapter.items.get(position).getServiceCode();

            Runningleads activity = (Runningleads) adapter.handler;

            if (action.equalsIgnoreCase("Start UnPacking")) {
                JSONObject json = new JSONObject();
                try {
                    activity.progressDialog.show();
                    json.put("SupervisorID", supervisorId);
                    json.put("VCode", AppUtils.getUserId());

                    Log.e("Params ", "Values  : " + json.toString());

                    // The JSON text itself becomes the request body, labelled with a
                    // form-urlencoded UTF-8 media type.
                    okhttp3.RequestBody body =
                            okhttp3.RequestBody.create(okhttp3.MediaType.parse(
                                            "application/x-www-form-urlencoded; charset=utf-8"),
                                    json.toString());
                    // enqueue runs the call asynchronously, so onClick returns at once and the
                    // callback receives the result later.
                    SaathiClient.getApi().startUnpacking(body)
                            .enqueue(new RunningLeadsUnpackingCallback(activity, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("Stop UnPacking")) {
                Intent i = new Intent(activity, ACT_UnPacking.class);
                i.putExtra("service_code", serviceCode);
                i.putExtra("supervisorId", supervisorId);
                activity.startActivity(i);
            }
        }
    }
}
