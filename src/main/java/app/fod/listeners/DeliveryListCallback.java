/*
 * Receives the delivery record list for DeliveryList and rebuilds the screen from it. Each reply
 * closes the progress dialog and, for a swipe-to-refresh request, also stops the refresh spinner.
 * A success of "1" replaces the activity's record list, shows or hides the no-data text by list
 * size and installs a new adapter on the recycler view. Failures are only logged after the same
 * dialog and spinner cleanup.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryList;

import java.util.List;

import app.adapter.DeliveryTaskAdapter;
import app.network.response.DemurrageResponse;

public class DeliveryListCallback implements retrofit2.Callback<DemurrageResponse> {

    public final DeliveryList deliveryList;
    /**
     * True when the request came from swipe-to-refresh, so the spinner is stopped on both the
     * reply path and the failure path.
     */
    public final boolean refresh;

    public DeliveryListCallback(DeliveryList aDeliveryList, boolean aRefresh) {
        deliveryList=aDeliveryList;
        refresh=aRefresh;
    }
    @Override
    public void onResponse(retrofit2.Call<DemurrageResponse> call, retrofit2.Response<DemurrageResponse> response) {
        deliveryList.progressDialog.dismiss();

        if (refresh) {
            deliveryList.refreshLayout.setRefreshing(false);
        }

        Log.e("my Response  : ",new StringBuilder("alex  : ===>>>>>> ").append(new com.google.gson.Gson().toJson(response.body())).toString());
        Log.e("GBO Activity List", "Message : " + response.body().getMessage());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {

            // The null check covers the case where no earlier load has set the list; the old list
            // is emptied before the field is pointed at the new one.
            if(deliveryList.deliveryList!= null ) {
                deliveryList.deliveryList.clear();
            }

            deliveryList.deliveryList = response.body().getResponse();
            if (deliveryList.deliveryList.size() > 0) {
                deliveryList.noDataText.setVisibility(View.GONE);

            } else {

                deliveryList.noDataText.setVisibility(View.VISIBLE);
            }
            populateList(deliveryList.deliveryList);
        }

    }

    /**
     * A new DeliveryTaskAdapter is built on every call rather than updating the old one; the
     * activity is passed in every listener slot, so it has to implement each callback type the
     * adapter's constructor takes.
     */
    public final void populateList(final List<DemurrageResponse.DemurrageRecord> aDeliveryList) {

        deliveryList.deliveryAdapter=new DeliveryTaskAdapter(deliveryList,aDeliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList,deliveryList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(deliveryList);
        layoutManager.setAutoMeasureEnabled(true);
        deliveryList.deliveryRecyclerView.setLayoutManager(layoutManager);
        deliveryList.deliveryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        deliveryList.deliveryRecyclerView.setAdapter(deliveryList.deliveryAdapter);
        deliveryList.deliveryAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(retrofit2.Call<DemurrageResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        deliveryList.progressDialog.dismiss();
        if (refresh) {
            deliveryList.refreshLayout.setRefreshing(false);
        }

    }
}
