/*
 * Handles the server reply to a demurage bill submission sent by DemurageSubmitListener. Every
 * response first dismisses the activity's progress dialog. A missing body shows the HTTP code, and
 * a success flag of "1" opens a non-cancellable UpdateDialog carrying the server message. Any
 * other flag shows the message as a toast, and a network failure is only logged.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.dialog.UpdateDialog;

import app.network.response.StatusListResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemurageSubmitCallback implements Callback<StatusListResponse> {
    public final DemurageActivity activity;

    public DemurageSubmitCallback(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
        activity.progressDialog.dismiss();
        // Retrofit gives a null body for error statuses. For example, code 500 produces the toast
        // "Server error 500".
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is compared ignoring case, and only the string "1" counts as success.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            String message = response.body().getMessage();
            UpdateDialog dialog = new UpdateDialog(activity);
            // The dialog cannot be cancelled, so the user leaves only through Done, which
            // DemurageDialogCloseListener handles.
            dialog.setCancelable(false);
            dialog.titleView.setText("Congrats Submit succesfully !!! =  " + message);
            // The detail text is cleared because the title already carries the server message.
            dialog.detailText.setText("");
            dialog.applyButton.setText("Done");
            dialog.applyButton.setOnClickListener(new DemurageDialogCloseListener(activity, dialog));
            dialog.show();
        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // The dialog is closed here too, so a failed request does not leave the screen blocked.
        activity.progressDialog.dismiss();
    }
}
