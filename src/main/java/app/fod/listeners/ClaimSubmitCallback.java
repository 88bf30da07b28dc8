/*
 * Handles the reply to a claim submission. A missing body dismisses the progress dialog and shows
 * the HTTP code. Otherwise the reply is logged and the success flag is checked. On success a
 * non-cancelable dialog opens, and its Done button closes the claim screen through
 * ClaimSuccessDialogListener. Any other result shows the server's message in an alert.
 */
package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;

import app.dialog.UpdateDialog;
import app.network.response.StatusListResponse;
import app.search.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimSubmitCallback implements Callback<StatusListResponse> {

    public final ClaimGenrationActivity activity;

    public ClaimSubmitCallback(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        // Checked before any body access, so a reply without a body never reaches getSuccess().
        if (response.body() == null) {
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity.context, "Server error " + response.code());
            return;
        }
        // On this path the progress dialog is only handed to dismissDialog inside this log call;
        // there is no separate dismiss below.
        Log.e("GBO Activity List", app.util.AppUtils.logAndStartBuilder(response, app.util.AppUtils.dismissDialog(activity.progressDialog, "robin  :  "), "my Response  : ", "Message : ").append(response.body().getMessage()).toString());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {

            // show the success dialog, closing the screen on "Done"
            UpdateDialog dialog = new UpdateDialog(activity);
            // Not cancelable, so the user has to press Done, which is the only way this reply
            // finishes the activity.
            dialog.setCancelable(false);
            // On success the server's message field is shown as the sheet number.
            dialog.titleView.setText("Congrats Submit succesfully !!! FabricSheetNo =  " + response.body().getMessage());
            dialog.detailText.setText("");
            dialog.applyButton.setText("Done");
            dialog.applyButton.setOnClickListener(new ClaimSuccessDialogListener(activity, dialog));
            dialog.show();
        } else {
            AppUtils.showSimpleAlert(activity.context, "Contoso ", response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();

    }
}
