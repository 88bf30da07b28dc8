/*
 * Handles the server reply to the material receipt submission. A null body dismisses the progress
 * dialog and shows the HTTP code. Otherwise the reply is logged; a success flag of "1" shows the
 * server message in a toast and closes the receiving screen, while any other flag shows the
 * message in an alert and leaves the screen open for another try.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.widget.Toast;

import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.search.AppUtils;

public class ReceiveSubmitCallback implements Callback<StatusListResponse> {
    public final MaterialRecivingActivity activity;
    /**
     * Initializes the callback with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveSubmitCallback(MaterialRecivingActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Call<StatusListResponse> call,  Response<StatusListResponse> response) {
        if (response.body() == null) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        // On this non-null path the only call given the progress dialog is dismissDialog, made
        // while the log line is built.
        Log.e("GBO Activity List",
                app.util.AppUtils.logAndStartBuilder(response, app.util.AppUtils.dismissDialog(activity.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.body().getMessage()).toString());

        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            AppUtils.showSimpleAlert(activity, "Alert", app.util.AppUtils.startBuilder("").append(response.body().getMessage()).toString());
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
