package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.common.CommonHelpers;
import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import b.e.b.e_2;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Handles the reply to a stop-unpacking request. The activity closes only when the server reports
 * success.
 */
public class StopUnPackingCallback3 implements d_2<StatusListResponse> {

    public final StopUnPackingActivity activity;
    /**
     * Constructor to initialize the callback.
     *
     * @param activity The activity to finish on success.
     */
    public StopUnPackingCallback3(StopUnPackingActivity activity) {
        this.activity = activity;
    }




    @Override
    public void b( b_2<StatusListResponse> call,  n<StatusListResponse> response) {
        StringBuilder builder = CommonHelpers.dismissAndStart(activity.progressDialog, "Alex  :  ");
        CommonHelpers.logAsJson(new e_2(), response.b, builder, "my Response  : ");

        // Success is the string "1", compared ignoring case. Any other value keeps the activity
        // open and only shows the server message.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With a Throwable, only the progress dialog is dismissed. No message is shown and the
     * activity stays open.
     */
    @Override
    public void a( b_2<StatusListResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
