/*
 * Shows the issue slips for one gcNo, taken from the launching intent, in a vertical RecyclerView
 * with pull-to-refresh. onCreate wires the views and, when extras are present, calls
 * fetchIssueSlips. That method posts UserID and GCNo to getIssueSlipsByGcNo and, when the success
 * flag is "1", hands the returned list to populateList. populateList builds a new adapter on each
 * call, so every successful fetch replaces the displayed rows as a whole. The loading dialog, the
 * swipe spinner, issueSlipList and adapter are activity state that the Retrofit callback reads and
 * changes. showNoInternetDialog builds a non-cancelable retry/cancel dialog whose buttons are
 * handled by separate listener classes.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fod.listeners.CloseDialogAndFinishListener;
import app.fod.listeners.IssueSlipBackListener;
import app.fod.listeners.IssueSlipRefreshListener;
import app.fod.listeners.IssueSlipRetryClickListener;
import app.adapter.IssueSlipMaterialAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.network.response.IssueSlipCloserResponse;
import app.ui.TransitionActivity;
import app.search.AppUtils;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IssueSlipListForMaterial extends TransitionActivity implements IssueSlipMaterialAdapter.MaterialListener {
    public Context context;
    public RecyclerView recyclerView;
    public AlertDialog loadingDialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public IssueSlipMaterialAdapter adapter;
    public TextView noDataTextView;
    /**
     * Stays "" until onCreate reads the gc_no extra; populateList passes its current value to each
     * new adapter.
     */
    public String gcNo="";
    /**
     * Starts as an empty list so the field is non-null before the first fetch; each successful
     * response replaces it rather than appending to it.
     */
    public List<IssueSlipCloserResponse.IssueSlipCloser> issueSlipList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issueslip_list_material);
        context = this;
        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.recycler_all);
        noDataTextView = findViewById(R.id.txt_no_data_found);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new IssueSlipBackListener(this));
        toolbar.setTitle("Issue slip");
        swipeRefreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        swipeRefreshLayout.setSoundEffectsEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new IssueSlipRefreshListener(this));
        Bundle extras =getIntent().getExtras();
        // Without extras nothing is fetched and gcNo stays "", so the list stays empty and the
        // no-data text keeps its layout visibility.
        if (extras!=null)
        {
            gcNo = extras.getString("gc_no");
            fetchIssueSlips(false, gcNo);
        }
    }

    /**
     * forceRefresh only decides whether the swipe spinner is stopped when the call ends. TrimType
     * is sent as GCNo, so onCreate's fetchIssueSlips(false, gcNo) posts {"UserID": user id,
     * "GCNo": gcNo}.
     */
    public final void fetchIssueSlips(boolean forceRefresh, String TrimType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserID", AppUtils.getUserId());
            jsonObject.put("GCNo", TrimType);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            loadingDialog.show();
            // The body is the JSON text itself, sent under a form-urlencoded media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            VoucherAppApi.getApi().getIssueSlipsByGcNo(requestBody).enqueue(new Callback<IssueSlipCloserResponse>() {
                @Override
                public void onResponse(Call<IssueSlipCloserResponse> call, Response<IssueSlipCloserResponse> response) {
                    // The dialog and, on a refresh, the spinner are cleared before any check, so a
                    // null body or a success other than "1" still leaves the screen idle.
                    loadingDialog.dismiss();
                    if (forceRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    Log.e("my Response  : ", "robin  : ===>>>>>> " + new Gson().toJson(response.body()));
                    // Retrofit gives a null body for non-2xx replies, so, for example, a 500 shows
                    // "Server error 500" and leaves the previous rows on screen.
                    if (response.body() == null) {
                        Toast.makeText(context, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("GBO Activity List", "Message : " + response.body().getMessage());

                    // Only a success value of "1", in any letter case, updates the list; any other
                    // value leaves the current rows and no-data text as they were.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        if (issueSlipList != null) {
                            // Empties the previous list object before the field is pointed at the
                            // response's list.
                            issueSlipList.clear();
                        }
                        issueSlipList = response.body().getResponse();
                        // An empty response still goes through populateList, so rows from an
                        // earlier fetch are replaced by an empty adapter while the no-data text
                        // shows.
                        if (issueSlipList.size() > 0) {
                            noDataTextView.setVisibility(View.GONE);

                            populateList(IssueSlipListForMaterial.this, issueSlipList);
                        } else {
                            noDataTextView.setVisibility(View.VISIBLE);
                            populateList(IssueSlipListForMaterial.this, issueSlipList);

                        }

                    }
                }

                @Override
                public void onFailure(Call<IssueSlipCloserResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    loadingDialog.dismiss();
                    if (forceRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the given list, using the activity and its current gcNo, plus a
     * new vertical layout manager on every call, then attaches both to recyclerView.
     */
    public static void populateList(IssueSlipListForMaterial material, List<IssueSlipCloserResponse.IssueSlipCloser> issueSlipList) {
        material.adapter = new IssueSlipMaterialAdapter(material, issueSlipList, material, material.gcNo);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(material, RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        material.recyclerView.setLayoutManager(mLayoutManager);
        app.util.AppUtils.setDefaultItemAnimator(material.recyclerView);
        material.recyclerView.setAdapter(material.adapter);
        material.adapter.notifyDataSetChanged();

    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog. The Retry
     * and Cancel listeners each receive both the activity and the dialog.
     */
    public static void showNoInternetDialog(IssueSlipListForMaterial material) {
        Log.e("No Internet conection", "No Internet conection");
        final ConnectionDialog connectionDialog = new ConnectionDialog(material);

        connectionDialog.setCancelable(false);
        connectionDialog.titleView.setText("Internet Connection Error");
        connectionDialog.titleView1.setText("Please Check your Network and retry ");
        connectionDialog.titleView2.setText("Do you Want to Retry ? ");
        connectionDialog.applyButton.setText("Retry");
        connectionDialog.applyButton.setTextColor(material.getResources().getColor(R.color.colorAccent));
        connectionDialog.cancelButton.setText("Cancel");
        connectionDialog.applyButton.setOnClickListener(new IssueSlipRetryClickListener(material, connectionDialog));
        connectionDialog.cancelButton.setOnClickListener(new CloseDialogAndFinishListener(material, connectionDialog));
        connectionDialog.show();
    }

}
