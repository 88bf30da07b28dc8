/*
 * Lists new leads for the logged-in vendor and reloads them each time the screen resumes or the
 * user pulls to refresh. loadLeads posts only the VCode to getSaathiCfrList. On a success reply it
 * replaces the RecyclerView adapter with one built from the returned list, passing this activity
 * as the NewLeadsAdapter callback. A LocationService is created in onCreate, its coordinates are
 * copied once into latitude and longitude, and its updates are stopped in onDestroy. Dialog-backed
 * loads show progressDialog, pull-to-refresh loads rely on the swipe spinner, and both response
 * handlers stop whichever one was used.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.NewLeadsAdapter;
import app.api.SaathiClient;
import app.leads.callback.NewLeadsBackListener;
import app.leads.callback.NewLeadsRefreshListener;
import app.location.LocationService;
import app.network.response.MovementResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Passed as the adapter's callback in loadLeads, so adapter events arrive at this activity.
 */
public class NewLeadsActivity extends TransitionActivity implements NewLeadsAdapter.NewLeadsCallback {

    public RecyclerView recyclerView;
    public NewLeadsAdapter leadsAdapter;
    public RelativeLayout noDataLayout;
    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by every dialog-backed load: shown in loadLeads and dismissed in its response
     * handlers.
     */
    public AlertDialog progressDialog;
    /**
     * Created in onCreate and kept for the activity's life; onDestroy stops its updates.
     */
    public LocationService locationHelper;
    /**
     * Copied from locationHelper once in onCreate. Double values are immutable, so later fixes
     * inside locationHelper do not change these fields.
     */
    public Double latitude, longitude;
    /**
     * Threshold for the list size: a size above 0 hides the no-data layout.
     */
    public static final int zeroValue = 0x0000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_common);
        context = this;
        this.getClass().getSimpleName();
        progressDialog = new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        //Back Icon Click
        toolbar.setNavigationOnClickListener(new NewLeadsBackListener(this));
        toolbar.setTitle("New Leads");

        swipeRefreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        swipeRefreshLayout.setSoundEffectsEnabled(true);

        // loadLeads(false) stops this spinner in both its response and its failure handlers.
        swipeRefreshLayout.setOnRefreshListener(
                new NewLeadsRefreshListener(this)
        );

        // The coordinates are read right after construction, so they hold whatever the service
        // reports at that moment.
        locationHelper = new LocationService(this);

        latitude = locationHelper.getLatitude();
        longitude = locationHelper.getLongitude();

        // The getters are called again for the log, so the logged values can differ from the
        // stored ones.
        Log.e("Latitude", "Lat : " + locationHelper.getLatitude());
        Log.e("Longitude", "Long : " + locationHelper.getLongitude());


    }


    /**
     * Runs on every return to the foreground, including the first one after onCreate, so the list
     * is always reloaded with the dialog.
     */
    @Override
    public void onResume() {
        loadLeads(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // the accept button reads the newest fix until the screen goes
        locationHelper.stopUpdates();
        super.onDestroy();
    }

    /**
     * Posts only VCode. showDialog chooses between progressDialog and the swipe spinner, and
     * whichever was chosen is stopped first in both onResponse and onFailure.
     */
    public final void loadLeads(boolean showDialog) {
        JSONObject essentialData = new JSONObject();
        try {
            if (showDialog) {
                progressDialog.show();
            }
            essentialData.put("VCode", AppUtils.getUserId());

            Log.e("Params ", "Values  : " + essentialData.toString());

            // The JSON text is sent as the body under a form-urlencoded media type, as in
            // CompletedLeads.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
            Call<MovementResponse> mService = SaathiClient.getApi().getSaathiCfrList(body);
            mService.enqueue(new Callback<MovementResponse>() {
                @Override
                public void onResponse(Call<MovementResponse> call, Response<MovementResponse> response) {
                    StringBuilder builder = new StringBuilder("Prince  :  ");
                    app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
                    try {
                        // Stopped before the body checks, so server errors and later exceptions
                        // still end the indicator.
                        if (showDialog) {
                            progressDialog.dismiss();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // A null body, which Retrofit gives for non-2xx replies, is reported with
                        // its status code.
                        if (response.body() == null) {
                            AppUtils.showToast(context, "Server error " + response.code());
                            return;
                        }
                        // When the success value is anything other than "1", the server message is
                        // shown twice, as an alert and as a toast.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                            if (response.body().getResponse().size() > zeroValue) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // Each success builds a new adapter and layout manager. An empty list
                            // still replaces the old rows while the no-data layout is shown.
                            leadsAdapter = new NewLeadsAdapter(NewLeadsActivity.this, response.body().getResponse(), NewLeadsActivity.this);
                            RecyclerView.LayoutManager manager = new LinearLayoutManager(NewLeadsActivity.this);
                            manager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(leadsAdapter);
                        } else {
                            AppUtils.showSimpleAlert(NewLeadsActivity.this, "Alert", response.body().getMessage());
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<MovementResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    if (showDialog) {
                        progressDialog.dismiss();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
