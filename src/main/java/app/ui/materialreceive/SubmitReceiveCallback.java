/*
 * Handles the server reply to submitting the received quantities. The reply is logged together
 * with its message. When the success flag is "1", the message is shown as a toast and the
 * receiving screen closes with finish; any other flag leaves the screen open. A network failure
 * logs the error and dismisses the progress dialog.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.widget.Toast;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitReceiveCallback implements Callback<StatusListResponse> {

    public final MaterialRecivingActivity_full activity;

    public SubmitReceiveCallback(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        Log.e("GBO Activity List",
                AppUtils.logAndStartBuilder(response, AppUtils.dismissDialog(activity.progressDialog, "prince  :  "),
                                "my Response  : ", "Message : ")
                        .append(response.body().getMessage())
                        .toString());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        // The screen stays open after a failure, so the same items can be submitted again.
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
