/*
 * Fills the issue type spinner of the stop-unloading screen from a server reply. The reply body is
 * first written to the log in Gson form, even when it is null. A null body shows the HTTP code. A
 * success flag of "1" rebuilds spinnerItems and sets a new ImageTypeAdapter on typeSpinner, and
 * any other flag shows the server message in a toast.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.adapter.ImageTypeAdapter;
import app.util.AppUtils;
import app.model.LabeledValue;
import app.network.response.DeliveryImagesResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;
import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopUnLoadingTypesCallback implements Callback<DeliveryImagesResponse> {

    public final StopUnLoadingActivity activity;
    /**
     * Constructor to initialize the callback.
     *
     * @param activity The activity whose issue type spinner is filled.
     */
    public StopUnLoadingTypesCallback(StopUnLoadingActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onResponse(Call<DeliveryImagesResponse> call,  Response<DeliveryImagesResponse> response) {
        StringBuilder builder = AppUtils.dismissDialog(activity.progressDialog, "Alex  :  ");
        AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }

        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            List<DeliveryImagesResponse.CodeOption> list = response.body().getResponse();
            // A fresh list replaces the old one on each success, and the placeholder with id "0"
            // is added first so it sits at position 0; three codes from the server give four
            // spinner entries.
            activity.spinnerItems = new ArrayList<>();
            AppUtils.addEntry("0", "Select Issue Type", activity.spinnerItems);
            for (int i = 0; i < list.size(); i++) {
                activity.spinnerItems.add(new LabeledValue(list.get(i).getCodeId(), list.get(i).getCodeDesc()));
            }
            // A new adapter is built over the new list rather than notifying the old adapter,
            // because spinnerItems now refers to a different list object.
            activity.issueTypeAdapter = new ImageTypeAdapter(activity, R.layout.spinner_item_small, R.id.spinTitle, activity.spinnerItems);
            activity.typeSpinner.setAdapter(activity.issueTypeAdapter);
        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<DeliveryImagesResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
