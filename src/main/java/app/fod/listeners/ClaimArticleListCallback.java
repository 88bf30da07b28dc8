/*
 * Handles the server reply that lists claimable articles and fills the claim screen's article
 * spinner. The progress dialog is dismissed first on every outcome. On success the article list is
 * stored on the activity, where ClaimAddArticleListener later reads it by spinner position minus
 * one. For that reason the spinner entries are a placeholder followed by the articles in their
 * original order.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.ClaimGenrationActivity;
import com.teldelio.apmlvendor.sathi.R;

import java.util.ArrayList;

import app.adapter.ImageTypeAdapter;
import app.model.LabeledValue;
import app.network.response.ShipmentDetailResponse;
import app.search.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimArticleListCallback implements Callback<ShipmentDetailResponse> {

    public final ClaimGenrationActivity activity;

    public ClaimArticleListCallback(ClaimGenrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShipmentDetailResponse> call, Response<ShipmentDetailResponse> response) {
        activity.progressDialog.dismiss();
        // Success is the string "1", compared ignoring case; any other value shows the server's
        // message as a toast.
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            activity.imageTypes = response.body().getDetails().getArticles();
            //check data is null or not
            if (activity.imageTypes != null) {

                //Add list
                ArrayList<LabeledValue> valueArrayList = new ArrayList<>();
                // The placeholder is added before the loop, which gives the minus-one offset used
                // when an article is picked; e.g. the second article sits at spinner position 2.
                app.util.AppUtils.addEntry("-1", "Select Article", valueArrayList);
                for (int i = 0; i < activity.imageTypes.size(); i++) {
                    valueArrayList.add(new LabeledValue(activity.imageTypes.get(i).getArticleCode(), activity.imageTypes.get(i).getArticleName()));
                }
                // set data on spinner
                activity.itemAdapter = new ImageTypeAdapter(activity, R.layout.spinner_item_small, R.id.spinTitle,
                        valueArrayList);
                activity.imageTypeSpinner.setAdapter(activity.itemAdapter);
            } else {
                // A success reply that carries no article list is shown as an error dialog, and
                // the spinner is left unchanged.
                AppUtils.showAlertDialog(activity, activity.context, "Error", "Articlie list Not loaded please try again ", true);
            }


        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ShipmentDetailResponse> call, Throwable t) {
        // Failures are only logged; dismissing the dialog gives control of the screen back to the
        // user.
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
