/*
 * Handles the reply to the stop-unpacking request. Each reply closes the progress dialog. An empty
 * body shows a toast with the HTTP code; otherwise the server's message is toasted, and the
 * activity is finished only when success is "1". Network failures are only logged after the dialog
 * is closed.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import app.network.response.StatusListResponse;

public class StopUnPackingCallback implements retrofit2.Callback<StatusListResponse> {

    public final StopUnPackingActivity activity;
    public StopUnPackingCallback(StopUnPackingActivity aActivity) {

        activity=aActivity;
    }

    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> call, retrofit2.Response<StatusListResponse> response) {
        activity.progressDialog.dismiss();
        Log.e("my Response  : ", "Alex  :  " + new com.google.gson.Gson().toJson(response.body()));
        // Checked before the body is used, since getSuccess and getMessage are both read from it
        // below.
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }

        if(response.body().getSuccess().equalsIgnoreCase("1")){
            Toast.makeText(activity.getApplicationContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else {
            Toast.makeText(activity.getApplicationContext(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        activity.progressDialog.dismiss();

    }
}
