package app.ui.materialreceive;

import android.util.Log;
import android.widget.Toast;

import app.common.CommonHelpers;
import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import i.b_2;
import i.d_2;
import i.n;
import app.util.AppUtils;

/**
 * Handles the submit reply. Success closes the receiving screen.
 */
public class ReceiveSubmitCallback implements d_2<StatusListResponse> {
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
    public void b( b_2<StatusListResponse> call,  n<StatusListResponse> response) {
        Log.e("GBO Activity List",
                CommonHelpers.logResponse(response, CommonHelpers.dismissAndStart(activity.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.b.getMessage()).toString());

        // "1" shows a toast and finishes. Any other value shows an alert and keeps the screen open
        // with items as entered.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            AppUtils.showSimpleAlert(activity, "Alert", CommonHelpers.newBuilder("").append(response.b.getMessage()).toString());
        }
    }

    /**
     * With a Throwable, only the dialog closes. Items stay marked, so submit can be tapped again.
     */
    @Override
    public void a( b_2<StatusListResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
