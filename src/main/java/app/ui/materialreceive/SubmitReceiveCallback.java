package app.ui.materialreceive;

import android.util.Log;
import android.widget.Toast;

import app.network.response.StatusListResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the reply to the material-receive submit.
 */
public class SubmitReceiveCallback implements d_2<StatusListResponse> {

    public final MaterialRecivingActivity_full activity;

    public SubmitReceiveCallback(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<StatusListResponse> call, n<StatusListResponse> response) {
        Log.e("GBO Activity List",
                AppUtils.logResponse(response, AppUtils.dismissDialog(activity.progressDialog, "prince  :  "),
                                "my Response  : ", "Message : ")
                        .append(response.b.getMessage())
                        .toString());
        // Only a success value of "1", case ignored, shows the server message and closes the
        // screen. Any other value leaves the screen open so the user can retry.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    /**
     * With a Throwable it only logs the error and dismisses the dialog.
     */
    @Override
    public void a(b_2<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
