/*
 * Loads the dispatch details for the material receiving screen. On a success flag of "1" it stores
 * the dispatch header and its material rows on the activity and sets a MaterialReceiveAdapter with
 * a linear layout on itemsView. It then sets the buttons for the adapter's selected row: an
 * unmarked row shows only the add button, and a marked row shows the clear button and refills the
 * quantity and difference. A null body shows the HTTP code, and any other flag shows the server
 * message in an alert.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MaterialReceiveAdapter;
import app.network.response.DispatchResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.search.AppUtils;

public class ReceiveDetailsCallback implements Callback<DispatchResponse> {

    public final MaterialRecivingActivity activity;
    /**
     * Initializes the callback with the associated activity.
     *
     * @param activity The associated activity.
     */
    public ReceiveDetailsCallback(MaterialRecivingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<DispatchResponse> call,  Response<DispatchResponse> response) {
        // The null check comes before the log line, so on this path the progress dialog has to be
        // dismissed directly before returning.
        if (response.body() == null) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List",
                app.util.AppUtils.logAndStartBuilder(response, app.util.AppUtils.dismissDialog(activity.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.body().getMessage()).toString());

        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The whole response is kept as dispatchHeader, and its getId is what submit sends as
            // ID.
            activity.dispatchHeader = response.body().getResponse();
            activity.items = response.body().getResponse().getMaterialDetails();
            // An empty list still gets an adapter below, so itemsView loses any earlier rows while
            // noDataText is shown.
            if (activity.items.size() == 0) {
                activity.noDataText.setVisibility(View.VISIBLE);
            } else {
                activity.noDataText.setVisibility(View.GONE);
            }
            activity.adapter = new MaterialReceiveAdapter(activity, activity.items, activity);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setAutoMeasureEnabled(true);
            activity.itemsView.setLayoutManager(layoutManager);
            app.util.AppUtils.setDefaultItemAnimator(activity.itemsView);
            activity.itemsView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();

            for (int i = 0; i < activity.items.size(); i++) {
                Log.e("is Mark", app.util.AppUtils.startBuilder("Outer").append(activity.items.get(i).isMarked()).toString());
            }
            // Nothing is selected when the list is empty
            if (activity.items.isEmpty()) {
                return;
            }
            // The row whose buttons are set is the index the new adapter holds in selectedPosition
            // at this point; that row's isMarked value chooses the branch.
            int index = activity.adapter.selectedPosition;
            Log.e("is Mark", app.util.AppUtils.startBuilder("inner ").append(activity.items.get(index).isMarked()).toString());
            if (!activity.items.get(index).isMarked()) {
                activity.addButton.setVisibility(View.VISIBLE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.GONE);
                activity.accessLayout.setVisibility(View.GONE);
            } else if (activity.items.get(index).isMarked()) {
                activity.addButton.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.VISIBLE);
                // The stored received text is put back in the field and parsed for the difference;
                // with "8" received and 10 dispatched, showDifference gets 8.0 and 10.
                activity.qtyInput.setText(activity.items.get(index).getRecQty());
                activity.showDifference(Double.parseDouble(activity.items.get(index).getRecQty()), activity.items.get(index).getDispatchedQty());
            }
        } else {
            AppUtils.showSimpleAlert(activity, "Alert", response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Call<DispatchResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
