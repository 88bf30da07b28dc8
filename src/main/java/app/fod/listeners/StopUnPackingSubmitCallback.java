/*
 * Handles the server's reply to one submitted unpacking entry on StopUnPackingActivity. Lombok's
 * @RequiredArgsConstructor generates the constructor that takes the final activity field. The
 * reply is logged through AppUtils, and a null body reports the HTTP code. A success refreshes the
 * GC item list and clears the remark, issue type and photo so the next entry starts empty.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.network.response.StatusListResponse;
import app.util.AppUtils;
import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;
import com.teldelio.apmlvendor.sathi.R;

import lombok.RequiredArgsConstructor;

/**
 * Reply to an unpacking step. Success reloads the GC items and resets the form for the next entry.
 */
@RequiredArgsConstructor
public class StopUnPackingSubmitCallback implements retrofit2.Callback<StatusListResponse> {
    /**
     * Set only through the generated constructor. Every view and value used below (progressDialog,
     * gcNumber, remarkEdit, typeSpinner, articleImageView) is read from this activity.
     */
    public final StopUnPackingActivity activity;

    @Override
    public void onResponse(retrofit2.Call<StatusListResponse> apiCall, retrofit2.Response<StatusListResponse> apiResponse) {
        StringBuilder dialog = AppUtils.dismissDialog(activity.progressDialog, "Alex  :  ");
        AppUtils.appendAndLog(new Gson(), apiResponse.body(), dialog, "my Response  : ");
        // Example: an HTTP 404 with no body shows "Server error 404" and leaves the form as it
        // was.
        if (apiResponse.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + apiResponse.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (apiResponse.body().getSuccess().equalsIgnoreCase("1")) {
            Toast.makeText(activity.getApplicationContext(), apiResponse.body().getMessage(), Toast.LENGTH_SHORT).show();
            // Reloads the items for the same GC number, so the list shows the saved step.
            activity.loadGcItems(activity.gcNumber);
            activity.remarkEdit.setText("");
            // Position 0 is the "Select Issue Type" placeholder that StopUnPackingTypesCallback
            // puts first, so the spinner goes back to no chosen type.
            activity.typeSpinner.setSelection(0);

            // The drawable is cleared first, so the upload placeholder background shows instead of
            // the previous photo.
            activity.articleImageView.setImageDrawable(null);
            activity.articleImageView.setBackgroundResource(R.drawable.uplod_image);
        } else {
            // The server message is shown whether or not the step succeeded.
            Toast.makeText(activity.getApplicationContext(), apiResponse.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<StatusListResponse> apiCall, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // A network failure dismisses the dialog directly and clears nothing, so the form still
        // holds what was entered.
        activity.progressDialog.dismiss();
    }
}
