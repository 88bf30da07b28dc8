package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import app.adapter.ImageTypeAdapter;
import app.common.CommonHelpers;
import app.model.LabeledValue;
import app.network.response.DeliveryImagesResponse;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;
import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;
import java.util.List;

import b.e.b.e_2;
import i.b_2;
import i.d_2;
import i.n;

/**
 * Fills the issue type spinner of the stop-unloading screen from the server's list.
 */
public class StopUnLoadingTypesCallback implements d_2<DeliveryImagesResponse> {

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
    public void b( b_2<DeliveryImagesResponse> call,  n<DeliveryImagesResponse> response) {
        StringBuilder builder = CommonHelpers.dismissAndStart(activity.progressDialog, "Alex  :  ");
        CommonHelpers.logAsJson(new e_2(), response.b, builder, "my Response  : ");

        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            List<DeliveryImagesResponse.Item> list = response.b.getResponse();
            // A fresh list replaces any earlier one, so repeated successful replies don't stack
            // duplicate entries.
            activity.issueTypes = new ArrayList<>();
            // The placeholder with value "0" always sits at index 0, ahead of the server items. An
            // empty server list leaves only this option.
            CommonHelpers.addOption("0", "Select Issue Type", activity.issueTypes);
            for (int i = 0; i < list.size(); i++) {
                activity.issueTypes.add(new LabeledValue(list.get(i).getId(), list.get(i).getName()));
            }
            // The adapter is rebuilt and set on every success because the list object changed.
            activity.issueTypeAdapter = new ImageTypeAdapter(activity, R.layout.spinner_item_small, R.id.spinTitle, activity.issueTypes);
            activity.issueTypeSpinner.setAdapter(activity.issueTypeAdapter);
        } else {
            // On failure only the message is shown, and the spinner keeps whatever adapter it had.
            Toast.makeText(activity.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a( b_2<DeliveryImagesResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
