package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import app.network.response.StatusListResponse;

/**
 * On success "1" this toasts the server message and finishes the activity. Any other value toasts
 * the message and leaves the screen open.
 */
public class StopUnPackingCallback implements i.d_2<StatusListResponse> {

    public final StopUnPackingActivity activity;
    public StopUnPackingCallback(StopUnPackingActivity aActivity) {

        activity=aActivity;
    }

    @Override
    public void b(i.b_2<StatusListResponse> call, i.n<StatusListResponse> response) {
        activity.progressDialog.dismiss();
        Log.e("my Response  : ", "Alex  :  " + new b.e.b.e_2().f(response.b));

        if(response.b.getSuccess().equalsIgnoreCase("1")){
            Toast.makeText(activity.getApplicationContext(),response.b.getMessage(),Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else {
            Toast.makeText(activity.getApplicationContext(),response.b.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a(i.b_2<StatusListResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        // On failure only the dialog is closed, and the user sees no message.
        activity.progressDialog.dismiss();

    }
}
