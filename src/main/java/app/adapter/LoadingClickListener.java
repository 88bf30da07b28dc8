/*
 * Handles a tap on a running-lead row whose current task is Start Loading or Stop Loading,
 * compared without regard to case; any other task is ignored. For Start Loading, it shows the host
 * Runningleads progress dialog and enqueues a start-loading request with the supervisor ID and the
 * user ID as VCode. That request's callback receives the host and the row position. For Stop
 * Loading, it checks the lead's comma-separated service list for Freight and opens the loading
 * completion screen. The screen receives the service code, supervisor ID, branch code, agenda
 * number and the freight flag as extras.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.leads.callback.RunningLeadsLoadingCallback;
import app.api.SaathiClient;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.ACT_LoadingComplition;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoadingClickListener implements View.OnClickListener {
    public final RunningLeadsAdapter adapter;
    public final int position;

    public LoadingClickListener(RunningLeadsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        // getCurrentTask must not return null here, because equalsIgnoreCase is called on its
        // result.
        if (this.adapter.items.get(this.position).getCurrentTask().equalsIgnoreCase("Start Loading") || this.adapter.items.get(this.position).getCurrentTask().equalsIgnoreCase("Stop Loading")) {
            // Appending to a builder turns the supervisor ID into text whatever its type. A null
            // String would come out as the text "null" rather than empty.
            String supervisorId = AppUtils.orEmpty(app.util.AppUtils.startBuilder("").append(this.adapter.items.get(this.position).getSupervisorId()).toString());
            String status = this.adapter.items.get(this.position).getCurrentTask();
            // The result is discarded, but the call unboxes. A null Boolean throws
            // NullPointerException.
            this.adapter.items.get(this.position).getIsCompletePacking().booleanValue();
            String serviceCode = this.adapter.items.get(this.position).getServiceCode();
            // The adapter's listener must be a Runningleads activity. It supplies the progress
            // dialog, the leads list and the Context for the Intent.
            Runningleads runningleads = (Runningleads) this.adapter.listener;
            if (status.equalsIgnoreCase("Start Loading")) {
                JSONObject object = new JSONObject();
                try {
                    runningleads.progressDialog.show();
                    object.put("SupervisorID", supervisorId);
                    object.put("VCode", AppUtils.getUserId());
                    Log.e("Params ", "Values  : " + object.toString());
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), object.toString());
                    // The request callback gets the position so it can relate the response to this
                    // row.
                    SaathiClient.getApi().startLoading(body).enqueue(new RunningLeadsLoadingCallback(runningleads, position));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (status.equalsIgnoreCase("Stop Loading")) {
                // The lead is read from the host's leads list at the same index as the adapter
                // row. The regex absorbs spaces around commas: "Packing , Freight,Loading" splits
                // into "Packing", "Freight" and "Loading", so Freight matches, and case is
                // ignored.
                List<String> services = Arrays.asList(runningleads.leads.get(position).getServicesList().split("\\s*,\\s*"));
                boolean isFreight = false;
                // The loop does not stop at the first match; the flag is true if any element
                // equals Freight.
                for (int i = 0; i < services.size(); i++) {
                    Log.e("isFreight", app.util.AppUtils.startBuilder("freight : looper : ").append(services.get(i)).toString());
                    if (services.get(i).equalsIgnoreCase("Freight")) {
                        isFreight = true;
                    }
                }
                Log.e("isFreight", "freight : " + isFreight);
                Intent intent = new Intent(runningleads, ACT_LoadingComplition.class);
                intent.putExtra("service_code", serviceCode);
                intent.putExtra("supervisorId", supervisorId);
                intent.putExtra("brcd", runningleads.leads.get(position).getBrCd());
                intent.putExtra("agenda", runningleads.leads.get(position).getAgendaNo());
                intent.putExtra("Freight", isFreight);
                // The launch passes these values only as Intent extras; nothing is returned to
                // this listener.
                runningleads.startActivity(intent);
            }
        }
    }
}
