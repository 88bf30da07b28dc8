package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MaterialReceiveAdapter;
import app.network.response.DispatchResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity_full;

import i.b_2;
import i.d_2;
import i.n;

/**
 * Loads the dispatched items into the list and restores the controls for the selected row.
 */
public class ReceiveListLoadCallback implements d_2<DispatchResponse> {

    public final MaterialRecivingActivity_full activity;

    public ReceiveListLoadCallback(MaterialRecivingActivity_full activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<DispatchResponse> call, n<DispatchResponse> response) {
        Log.e("GBO Activity List",
                AppUtils.logResponse(response, AppUtils.dismissDialog(activity.progressDialog, "prince  :  "),
                                "my Response  : ", "Message : ")
                        .append(response.b.getMessage())
                        .toString());
        // The header, items and adapter are replaced only when success is "1". Otherwise the
        // earlier values stay.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            activity.itemListener = response.b.getResponse();
            activity.items = response.b.getResponse().getItems();
            // An empty list shows the no-data text but still gets an empty adapter.
            if (activity.items.size() == 0)
                activity.noDataText.setVisibility(View.VISIBLE);
            else
                activity.noDataText.setVisibility(View.GONE);
            activity.adapter = new MaterialReceiveAdapter(activity, activity.items, activity);
            RecyclerView.l mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.i = true;
            activity.itemsView.setLayoutManager(mLayoutManager);
            AppUtils.setDefaultItemAnimator(activity.itemsView);
            activity.itemsView.setAdapter(activity.adapter);
            activity.adapter.b_4.a();
        }

        for (int i = 0; i < activity.items.size(); i++) {
            Log.e("is Mark", AppUtils.startBuilder("Outer").append(activity.items.get(i).isMarked()).toString());
        }

        // Nothing below applies with no items, since the selected index would be out of range.
        if (activity.items.isEmpty())
            return;

        int pos = activity.adapter.selectedPosition;
        Log.e("is Mark", AppUtils.startBuilder("inner ").append(activity.items.get(pos).isMarked()).toString());
        // An unmarked row shows only the add button.
        if (!activity.items.get(pos).isMarked()) {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.GONE);
            activity.accessLayout.setVisibility(View.GONE);
        } else if (activity.items.get(pos).isMarked()) {
            activity.addButton.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            // A marked row restores its saved quantity and difference. getRecQty holds the text
            // saved by the accept or receive buttons and must parse as a number.
            activity.qtyInput.setText(activity.items.get(pos).getRecQty());
            activity.showDifference(Double.parseDouble(activity.items.get(pos).getRecQty()), activity.items.get(pos).getDispatchedQty());
        }
    }

    @Override
    public void a(b_2<DispatchResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
