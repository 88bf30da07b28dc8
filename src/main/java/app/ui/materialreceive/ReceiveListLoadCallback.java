/*
 * Receives the dispatch details for material receiving and builds the screen from them. A null
 * body dismisses the dialog and shows a toast with the HTTP status code. A success flag of "1"
 * stores the header and item list, shows or hides the empty-state text, and attaches a new adapter
 * to the list. The button row is then set for the adapter's selected item: an unmarked item shows
 * the add button, while a marked one shows the clear button, restores its saved quantity and
 * displays the difference.
 */
package app.ui.materialreceive;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MaterialReceiveAdapter;
import app.network.response.DispatchResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveListLoadCallback implements Callback<DispatchResponse> {

    public final MaterialRecivingActivity_full activity;

    public ReceiveListLoadCallback(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DispatchResponse> call, Response<DispatchResponse> response) {
        if (response.body() == null) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List",
                AppUtils.logAndStartBuilder(response, AppUtils.dismissDialog(activity.progressDialog, "prince  :  "),
                                "my Response  : ", "Message : ")
                        .append(response.body().getMessage())
                        .toString());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            activity.dispatchHeader = response.body().getResponse();
            activity.items = response.body().getResponse().getMaterialDetails();
            if (activity.items.size() == 0)
                activity.noDataText.setVisibility(View.VISIBLE);
            else
                activity.noDataText.setVisibility(View.GONE);
            // A fresh adapter is created on each successful load, so the selectedPosition read
            // below comes from this new adapter.
            activity.adapter = new MaterialReceiveAdapter(activity, activity.items, activity);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setAutoMeasureEnabled(true);
            activity.itemsView.setLayoutManager(mLayoutManager);
            AppUtils.setDefaultItemAnimator(activity.itemsView);
            activity.itemsView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }

        // When the success flag is not "1", this loop and the code after it work on whatever list
        // the activity already held.
        for (int i = 0; i < activity.items.size(); i++) {
            Log.e("is Mark", AppUtils.startBuilder("Outer").append(activity.items.get(i).isMarked()).toString());
        }

        // Returning on an empty list keeps selectedPosition from being used to index zero items.
        if (activity.items.isEmpty())
            return;

        int pos = activity.adapter.selectedPosition;
        Log.e("is Mark", AppUtils.startBuilder("inner ").append(activity.items.get(pos).isMarked()).toString());
        if (!activity.items.get(pos).isMarked()) {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
            activity.accessLayout.setVisibility(View.GONE);
        } else if (activity.items.get(pos).isMarked()) {
            activity.addButton.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.qtyInput.setText(activity.items.get(pos).getRecQty());
            activity.showDifference(Double.parseDouble(activity.items.get(pos).getRecQty()), activity.items.get(pos).getDispatchedQty());
        }
    }

    @Override
    public void onFailure(Call<DispatchResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
