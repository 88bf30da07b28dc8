package app.ui.materialreceive;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MaterialReceiveAdapter;
import app.common.CommonHelpers;
import app.network.response.DispatchResponse;

import com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve.MaterialRecivingActivity;

import i.b_2;
import i.d_2;
import i.n;
import app.util.AppUtils;

/**
 * Loads the dispatched items for receiving and sets the list and button state for the selected
 * item.
 */
public class ReceiveDetailsCallback implements d_2<DispatchResponse> {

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
    public void b( b_2<DispatchResponse> call,  n<DispatchResponse> response) {
        Log.e("GBO Activity List",
                CommonHelpers.logResponse(response, CommonHelpers.dismissAndStart(activity.progressDialog, "alex  :  "), "my Response  : ", "Message : ")
                        .append(response.b.getMessage()).toString());

        // A reply other than "1" shows the server message in an alert and leaves the screen as it
        // was.
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            // The whole response is kept as itemListener, and its getId is what submit sends as
            // ID.
            activity.itemListener = response.b.getResponse();
            activity.items = response.b.getResponse().getItems();
            if (activity.items.size() == 0) {
                activity.noDataText.setVisibility(View.VISIBLE);
            } else {
                activity.noDataText.setVisibility(View.GONE);
            }
            // A new adapter is built on every load, so selectedPosition is read from this fresh
            // adapter.
            activity.adapter = new MaterialReceiveAdapter(activity, activity.items, activity);
            RecyclerView.l layoutManager = new LinearLayoutManager(activity);
            layoutManager.i = true;
            activity.itemsView.setLayoutManager(layoutManager);
            CommonHelpers.setDefaultItemAnimator(activity.itemsView);
            activity.itemsView.setAdapter(activity.adapter);
            activity.adapter.b_4.a();

            for (int i = 0; i < activity.items.size(); i++) {
                Log.e("is Mark", CommonHelpers.newBuilder("Outer").append(activity.items.get(i).isMarked()).toString());
            }
            // Nothing is selected when the list is empty
            if (activity.items.isEmpty()) {
                return;
            }
            // index must be a valid position in items. The empty check above rules out a list with
            // no positions at all.
            int index = activity.adapter.selectedPosition;
            Log.e("is Mark", CommonHelpers.newBuilder("inner ").append(activity.items.get(index).isMarked()).toString());
            // An unmarked item shows only the add button. A marked item shows the clear button and
            // puts its stored quantity back into the input.
            if (!activity.items.get(index).isMarked()) {
                activity.addButton.setVisibility(View.VISIBLE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.GONE);
                activity.accessLayout.setVisibility(View.GONE);
            } else if (activity.items.get(index).isMarked()) {
                activity.addButton.setVisibility(View.GONE);
                activity.confirmButton.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.VISIBLE);
                activity.qtyInput.setText(activity.items.get(index).getRecQty());
                // recQty is parsed back to a double here, so it must hold numeric text such as
                // "10.0".
                activity.showDifference(Double.parseDouble(activity.items.get(index).getRecQty()), activity.items.get(index).getDispatchedQty());
            }
        } else {
            AppUtils.showSimpleAlert(activity, "Alert", response.b.getMessage());
        }
    }

    @Override
    public void a( b_2<DispatchResponse> call,  Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
    }
}
