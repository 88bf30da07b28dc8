/*
 * Shows the issue slips for the current user and branch within a date range, fetched from the
 * voucher API each time the screen resumes. onCreate sets the dates and views, then onResume calls
 * loadIfOnline, which either calls fetchSlips or shows a retry dialog. fetchSlips hands the reply
 * to ListingLoadCallback, and showSlips binds a list to the RecyclerView through a new
 * IssueSlipAdapter. The views, progress dialog, dates, items and adapter are public fields so
 * those helper classes can reach them.
 */
package com.teldelio.apmlvendor.sathi.Activity.MaterialRecieve;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.IssueSlipAdapter;
import app.api.VoucherApi;
import app.dialog.ConnectionDialog;
import app.network.response.DocumentStatusResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;
import app.ui.materialreceive.ListingBackClickListener;
import app.ui.materialreceive.ListingLoadCallback;
import app.ui.materialreceive.ListingRefreshListener;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class IssuSlipListing extends TransitionActivity implements IssueSlipAdapter.IssueSlipListener {

    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;

    public Context context;

    public static final int initialIndex = 0;
    public AlertDialog progressDialog;

    public TextView noDataText;

    public List<DocumentStatusResponse.DocumentStatus> items;

    public IssueSlipAdapter adapter;

    /**
     * This class sets both dates only in onCreate, which runs before the first onResume, so the
     * first request always carries them.
     */
    public String toDate="";
    public String fromDate="";

    public IssuSlipListing() {
        Calendar.getInstance().getTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.delivery_list_view);

        toDate=AppUtils.getPastOrTodayDate(false);
        fromDate=AppUtils.getPastOrTodayDate(true);

        context = this;

        // Created once here and shown by fetchSlips; nothing in this class dismisses it.
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);

        recyclerView = findViewById(R.id.recycler_all);
        swipeRefresh = findViewById(R.id.pullToRefresh);

        noDataText = findViewById(R.id.txt_no_data_found);

        noDataText.setVisibility(View.GONE);

        Toolbar toolbar = findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ListingBackClickListener(this));

        toolbar.setTitle("Reciving of Dispatch material");

        swipeRefresh.setColorSchemeResources(R.color.pink_mat,
                R.color.colorAccent,
                R.color.yellow);

        swipeRefresh.setSoundEffectsEnabled(true);

        // The listener is given this activity as its only state.
        swipeRefresh.setOnRefreshListener(new ListingRefreshListener(this));

    }

    // Binds the loaded issue slips to the list
    public static void showSlips(IssuSlipListing listing, List list) {

        // Each call builds a new adapter over the given raw list, replacing any earlier one; the
        // listing is passed both as the context and as the IssueSlipListener that receives row
        // events.
        listing.adapter = new IssueSlipAdapter(listing, list, listing);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(listing, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        listing.recyclerView.setLayoutManager(layoutManager);
        listing.recyclerView.setItemAnimator(new DefaultItemAnimator());
        listing.recyclerView.setAdapter(listing.adapter);

        // Redraws every row from the list as it stands now.
        listing.adapter.notifyDataSetChanged();
    }


    /**
     * startRefreshing is not read here; it is handed to ListingLoadCallback together with this
     * activity.
     */
    public final void fetchSlips(boolean startRefreshing){

        JSONObject params = new JSONObject();

        try {

            params.put("UserID",AppUtils.getUserId());
            // AgendaNo and IssueSlipNo are sent as empty strings, so only the user, the two dates
            // and the branch carry values.
            params.put("AgendaNo","");
            params.put("IssueSlipNo","");
            params.put("FromDate",fromDate);
            params.put("ToDate",toDate);
            params.put("LocationCode",AppUtils.getBranchCode());

            Log.e("Params ","Values  : "+params.toString());

            // Shown only after every put call has succeeded; if building the JSON throws, control
            // jumps to the catch first and no dialog appears.
            progressDialog.show();

            // The body is the JSON text itself, sent under a form-urlencoded media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),params.toString());

            VoucherApi.getApi().getIssueSlipDetailByFilters(body).enqueue(new ListingLoadCallback(IssuSlipListing.this,startRefreshing));
        }
        catch (Exception e){
            // Any exception is only printed; no request is queued and the list keeps what it
            // already showed.
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Running this before super.onResume means every return to the screen, including the first
        // one after onCreate, checks the network and fetches again.
        loadIfOnline();
        super.onResume();
    }

    public final void loadIfOnline(){

        ConnectivityManager connec = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, and the null check treats
        // that as offline.
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if(!isConnected) {
            Log.e("Connectivity", "Please check your internet Connection");
        }

        if(isConnected) {

            // Loads started on resume or by Retry pass false as startRefreshing.
            fetchSlips(false);
        }
        else{

            showNoInternetDialog();
        }
    }

    public final void showNoInternetDialog(){

        Log.e("No Internet conection","No Internet conection");

        ConnectionDialog dialog = new ConnectionDialog(this);
        // Not cancelable, so back or an outside tap cannot close it; the user must pick Retry or
        // Cancel.
        dialog.setCancelable(false);

        dialog.titleView.setText("Internet Connection Error");
        dialog.titleView1.setText("Please Check your Network and retry ");
        dialog.titleView2.setText("Do you Want to Retry ? ");
        dialog.applyButton.setText("Retry");
        dialog.applyButton.setTextColor(getResources().getColor(R.color.colorAccent));
        dialog.cancelButton.setText("Cancel");

        dialog.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Retry runs the whole check again, so if the device is still offline a new dialog
                // replaces the one just dismissed.
                loadIfOnline();
            }
        });

        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Cancel closes the screen, because the list cannot load without a connection.
                finish();
            }
        });

        dialog.show();
    }

}
