/*
 * Builds the issue-type choices for StopUnPackingActivity from the server's code list. The
 * progress dialog is dismissed first on every path. A null body reports the HTTP code. A success
 * of "1" rebuilds activity.spinnerItems and sets a new ImageTypeAdapter on typeSpinner, and any
 * other value shows the server message.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;
import com.teldelio.apmlvendor.sathi.R;

import app.adapter.ImageTypeAdapter;
import app.model.LabeledValue;
import app.network.response.DeliveryImagesResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the stop-unpacking screen's image type spinner, with the placeholder "0" first.
 */
public class StopUnPackingTypesCallback implements Callback<DeliveryImagesResponse> {

    public final StopUnPackingActivity activity;

    public StopUnPackingTypesCallback(StopUnPackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DeliveryImagesResponse> call, Response<DeliveryImagesResponse> response) {
        activity.progressDialog.dismiss();
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // A new list replaces the old one, so a repeated call never duplicates entries.
            activity.spinnerItems = new ArrayList<>();
            // The placeholder takes index 0, and each server option shifts down by one. Example:
            // three codes from the server give four items, with the codes at positions 1 to 3.
            // StopUnPackingSubmitCallback resets the spinner to this index after a save.
            activity.spinnerItems.add(new LabeledValue("0", "Select Issue Type"));
            for (DeliveryImagesResponse.CodeOption option : response.body().getResponse()) {
                activity.spinnerItems.add(new LabeledValue(option.getCodeId(), option.getCodeDesc()));
            }
            // The adapter is given the spinner_item_small layout and the spinTitle view id along
            // with the rebuilt list.
            activity.typeSpinner.setAdapter(new ImageTypeAdapter(activity, R.layout.spinner_item_small, R.id.spinTitle, activity.spinnerItems));
        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<DeliveryImagesResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
