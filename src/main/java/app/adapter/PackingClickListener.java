/*
 * Handles a tap on a running-lead row whose task is Start Packing, Stop Packing or Complete
 * Packing, or whose complete-packing flag is set. For Start Packing, it shows the host progress
 * dialog and enqueues a start-packing request with the supervisor ID and the user ID as VCode.
 * RunningLeadsCallback receives the host and the position. In every other accepted case it opens
 * StartpackingActivity with the service code and supervisor ID. Two flags, packing_status and
 * isCompleted, are set differently for each case.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.leads.callback.RunningLeadsCallback;
import app.api.SaathiClient;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PackingClickListener implements View.OnClickListener {
    public final RunningLeadsAdapter adapter;
    public final int position;

    public PackingClickListener(RunningLeadsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        if (this.adapter.items.get(this.position).getCurrentTask().equalsIgnoreCase("Start Packing") || this.adapter.items.get(this.position).getCurrentTask().equalsIgnoreCase("Stop Packing") || this.adapter.items.get(this.position).getCurrentTask().equalsIgnoreCase("Complete Packing") || this.adapter.items.get(this.position).getIsCompletePacking()) {
            String supervisorId = AppUtils.orEmpty(app.util.AppUtils.startBuilder("").append(this.adapter.items.get(this.position).getSupervisorId()).toString());
            String status = this.adapter.items.get(this.position).getCurrentTask();
            // Despite the name, this holds the complete-packing flag. Only the Stop Packing case
            // forwards it as packing_status, and the log below prints it.
            boolean packingStarted = this.adapter.items.get(this.position).getIsCompletePacking();
            String serviceCode = this.adapter.items.get(this.position).getServiceCode();
            // The adapter's host must be a Runningleads activity for the dialog, the leads list
            // and the launch.
            Runningleads runningleads = (Runningleads) this.adapter.host;
            if (status.equalsIgnoreCase("Start Packing")) {
                JSONObject object = new JSONObject();
                try {
                    runningleads.progressDialog.show();
                    object.put("SupervisorID", supervisorId);
                    object.put("VCode", AppUtils.getUserId());
                    Log.e("Params ", "Values  : " + object.toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
                    SaathiClient.getApi().startPacking(body).enqueue(new RunningLeadsCallback(runningleads, position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent;
                // Stop Packing sends packing_status equal to the item flag and isCompleted false.
                // Complete Packing sends true and false. Any other accepted task, where the flag
                // is set, sends true and true.
                if (status.equalsIgnoreCase("Stop Packing")) {
                    intent = new Intent(runningleads, StartpackingActivity.class);
                    intent.putExtra("service_code", serviceCode);
                    intent.putExtra("supervisorId", supervisorId);
                    intent.putExtra("packing_status", packingStarted);
                    intent.putExtra("isCompleted", false);
                } else if (status.equalsIgnoreCase("Complete Packing")) {
                    intent = new Intent(runningleads, StartpackingActivity.class);
                    intent.putExtra("service_code", serviceCode);
                    intent.putExtra("supervisorId", supervisorId);
                    intent.putExtra("packing_status", true);
                    intent.putExtra("isCompleted", false);
                } else {
                    // This re-check reads the host's leads list rather than the adapter's items.
                    // It returns without launching anything if that lead's flag is false.
                    if (!runningleads.leads.get(position).getIsCompletePacking()) {
                        return;
                    }
                    intent = new Intent(runningleads, StartpackingActivity.class);
                    intent.putExtra("service_code", serviceCode);
                    intent.putExtra("supervisorId", supervisorId);
                    intent.putExtra("packing_status", true);
                    intent.putExtra("isCompleted", true);
                }
                Log.e("", new StringBuilder().append("is Complete Packing: ").append(packingStarted).toString());
                runningleads.startActivity(intent);
            }
        }
    }
}
