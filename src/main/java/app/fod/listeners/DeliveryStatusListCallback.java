/*
 * Retrofit callback that loads the demurrage list for the DeliveryStatus screen. Every reply first
 * clears the progress dialog and, when asked, the refresh indicator. A reply with a body and
 * success "1" then replaces the screen's statusList and passes it to bindDeliveryList, which
 * attaches a new DeliveryStatusAdapter to the recycler view. A null body shows the HTTP code
 * instead.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeliveryStatusAdapter;
import app.util.AppUtils;

import app.network.response.DemurrageListResponse;

import com.google.gson.Gson;
import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the demurrage list into DeliveryStatus. refreshOnDone says whether refreshLayout's
 * indicator must be turned off when the call ends, on success or failure.
 */
public class DeliveryStatusListCallback implements Callback<DemurrageListResponse> {
    public final DeliveryStatus activity;
    /**
     * Example: true calls setRefreshing(false) on both the response and the failure path, while
     * false leaves refreshLayout untouched.
     */
    public final boolean refreshOnDone;

    public DeliveryStatusListCallback(DeliveryStatus activity, boolean refreshOnDone) {
        this.activity = activity;
        this.refreshOnDone = refreshOnDone;
    }

    @Override
    public void onResponse(Call<DemurrageListResponse> call, Response<DemurrageListResponse> response) {
        // Dialog and refresh indicator are cleared before the success check, so a non-"1" response
        // also clears them.
        activity.progressDialog.dismiss();
        if (refreshOnDone) {
            activity.refreshLayout.setRefreshing(false);
        }
        // Gson writes a null body as the text null, so this log can run before the null check.
        Log.e("my Response  : ", AppUtils.startBuilder("arjun  : ===>>>>>> ")
                .append(new Gson().toJson(response.body())).toString());
        if (response.body() == null) {
            // Example: a 500 reply without a body shows "Server error 500" and leaves the current
            // list as it is.
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.e("GBO Activity List", "Message : " + response.body().getMessage());

        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            // The old list object is emptied before the field is replaced, so an adapter still
            // holding it has no rows until the rebind below.
            if (activity.statusList != null) {
                activity.statusList.clear();
            }

            // The field now refers to the response's own list, which the new adapter also
            // receives.
            activity.statusList = response.body().getDemurrageList();
            // An empty list shows noDataText, but the adapter is still rebound so old rows go
            // away.
            if (activity.statusList.size() > 0) {
                activity.noDataText.setVisibility(View.GONE);
            } else {
                activity.noDataText.setVisibility(View.VISIBLE);
            }
            bindDeliveryList(activity.statusList);
        }
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the existing
     * adapter.
     */
    public final void bindDeliveryList(List<DemurrageListResponse.DemurrageInfo> statusList) {
        // Replaces the screen's adapter field, so later code that uses activity.statusAdapter sees
        // this instance.
        activity.statusAdapter = new DeliveryStatusAdapter(activity, statusList, activity);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setAutoMeasureEnabled(true);
        activity.statusRecyclerView.setLayoutManager(layoutManager);
        // The default item animator is applied before the adapter is attached.
        AppUtils.setDefaultItemAnimator(activity.statusRecyclerView);
        activity.statusRecyclerView.setAdapter(activity.statusAdapter);
        activity.statusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<DemurrageListResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        activity.progressDialog.dismiss();
        if (refreshOnDone) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
