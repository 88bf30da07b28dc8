/*
 * On a click, sends an accept-packing request for the row's supervisor, with the user id and the
 * current coordinates, through SaathiClient, and NewLeadsStatusCallback receives the response. It
 * needs the adapter's listener to be a NewLeadsActivity, whose location helper, stored coordinates
 * and progress dialog it reads and updates.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.api.SaathiClient;
import app.leads.callback.NewLeadsStatusCallback;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;

import org.json.JSONObject;

class SupervisorClickListener implements View.OnClickListener
{
    private final NewLeadsAdapter owner;
    final int position;

    public SupervisorClickListener(NewLeadsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        String supervisorId = "" + owner.items.get(position).getSupervisorId();
        NewLeadsActivity activity = (NewLeadsActivity) owner.listener;
        Log.e("New Leads", "Supervisor ID" + supervisorId);
        // take the current position only when a fix is available
        if (activity.locationHelper.getLatitude() != 0.0) {
            activity.latitude = activity.locationHelper.getLatitude();
            activity.longitude = activity.locationHelper.getLongitude();
        }
        Double latitude = activity.latitude;
        Double longitude = activity.longitude;
        JSONObject params = new JSONObject();
        try {
            // The dialog is shown before the request is built; any exception thrown in this block
            // is only printed.
            activity.progressDialog.show();
            params.put("SupervisorID", supervisorId);
            params.put("VCode", app.search.AppUtils.getUserId());
            params.put("Lat", "" + latitude);
            params.put("Long", "" + longitude);
            Log.e("Params ", "Values  : " + params.toString());
            // The JSON text of params is the request body.
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
            SaathiClient.getApi().acceptPacking(requestBody).enqueue(new NewLeadsStatusCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
