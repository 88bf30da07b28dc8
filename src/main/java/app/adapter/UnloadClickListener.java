/*
 * Handles a tap on a running lead whose task is "Start UnLoading" or "Stop UnLoading", through the
 * Runningleads activity held by the adapter as helper. Starting shows the progress dialog and
 * posts the supervisor id and the user's VCode to startUnLoading. The response goes to
 * RunningLeadsUnloadingCallback with this row's position. Stopping opens ACT_UnLoadingComplition
 * with the service code, supervisor id, brcd and agenda values, and sends no request.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.api.SaathiClient;
import app.leads.callback.RunningLeadsUnloadingCallback;
import app.search.AppUtils;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_UnLoadingComplition;

import org.json.JSONObject;

public class UnloadClickListener implements View.OnClickListener {

    public final RunningLeadsAdapter adapter;
    public final int position;

    public UnloadClickListener(RunningLeadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Start UnLoading")
                || adapter.items.get(position).getCurrentTask().equalsIgnoreCase("Stop UnLoading")) {

            adapter.items.get(position).getBrCd();
            String supervisorId =
                    AppUtils.orEmpty(
                            app.util.AppUtils.startBuilder("")
                                    .append(adapter.items.get(position).getSupervisorId())
                                    .toString());
            String action = adapter.items.get(position).getCurrentTask();
            String serviceCode = adapter.items.get(position).getServiceCode();

            Runningleads activity = (Runningleads) adapter.helper;

            if (action.equalsIgnoreCase("Start UnLoading")) {

                JSONObject json = new JSONObject();
                try {
                    activity.progressDialog.show();
                    json.put("SupervisorID", supervisorId);
                    json.put("VCode", AppUtils.getUserId());
                    Log.e("Params ", "Values  : " + json.toString());
                    // The JSON text itself becomes the request body, labelled with a
                    // form-urlencoded UTF-8 media type.
                    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), json.toString());
                    // enqueue is asynchronous, so the click returns at once and the callback
                    // handles the reply for this position later.
                    SaathiClient.getApi().startUnLoading(requestBody).enqueue(new RunningLeadsUnloadingCallback(activity, position));
                } catch (Exception e) {
                    // An exception while building the JSON or the request is only printed, and the
                    // tap ends there.
                    e.printStackTrace();
                }
            } else if (action.equalsIgnoreCase("Stop UnLoading")) {
                Intent i = new Intent(activity, ACT_UnLoadingComplition.class);
                i.putExtra("service_code", serviceCode);
                i.putExtra("supervisorId", supervisorId);
                // These two extras come from activity.leads, not adapter.items, so the same
                // position must point at the same lead in both lists.
                i.putExtra("brcd", activity.leads.get(position).getBrCd());
                i.putExtra("agenda", activity.leads.get(position).getAgendaNo());
                activity.startActivity(i);
            }
        }
    }
}
