/*
 * Fills the billing list screen's RecyclerView from the server reply. The progress dialog is
 * dismissed first on every outcome. On success the bills are stored on the activity and bound
 * through a new DemurageBillAdapter along with a fresh vertical layout manager. A non-success
 * reply toasts the server message, and a success reply with no bills shows an error dialog.
 */
package app.fod.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageBillingListActivity;

import app.adapter.DemurageBillAdapter;
import app.network.response.ShipmentDetailResponse;
import app.search.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemurageBillingListCallback implements Callback<ShipmentDetailResponse> {

    public final DemurageBillingListActivity activity;

    public DemurageBillingListCallback(DemurageBillingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ShipmentDetailResponse> call, Response<ShipmentDetailResponse> response) {
        activity.progressDialog.dismiss();
        if (response.body().getSuccess().equalsIgnoreCase("1")) {

            // The bills are stored before the null check, so the field is replaced even when the
            // reply has no bills.
            activity.billingList = response.body().getDetails().getBills();

            //check billing list is null or not
            if (activity.billingList != null) {
                activity.billingAdapter = new DemurageBillAdapter(activity, activity.billingList, activity);
                // Vertical, non-reversed list; auto-measure lets the RecyclerView size itself to
                // its items.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                layoutManager.setAutoMeasureEnabled(true);
                activity.billingRecyclerView.setLayoutManager(layoutManager);
                app.util.AppUtils.setDefaultItemAnimator(activity.billingRecyclerView);
                activity.billingRecyclerView.setAdapter(activity.billingAdapter);
                // The adapter and layout manager are rebuilt each time a reply arrives, not
                // reused.
                activity.billingAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showAlertDialog(activity, activity.context, "Error", "Billing List is Not Loadded Succesfully", true);
            }


        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ShipmentDetailResponse> call, Throwable t) {
        // On failure the error is logged, the dialog is closed and the current list stays as it
        // was.
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
