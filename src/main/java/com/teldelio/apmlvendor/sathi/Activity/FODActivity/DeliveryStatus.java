/*
 * Shows the signed-in user's completed delivery duty slips under the title Payment Status. Each
 * time the screen comes to the front it checks for a connected network. If there is one, it posts
 * LoginUser to getDeliveryDutySlipCompletedList and hands the reply to DeliveryStatusListCallback;
 * otherwise it shows a retry dialog. The progress dialog, list, adapter, swipe layout and
 * empty-text view are public fields that the listeners given this activity can reach.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DeliveryStatusAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.fod.listeners.BackPressClickListener;
import app.fod.listeners.DeliveryStatusListCallback;
import app.fod.listeners.RefreshConnectivityListener;
import app.network.response.DemurrageListResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeliveryStatus extends TransitionActivity implements DeliveryStatusAdapter.DeliveryListener {

    public AlertDialog progressDialog;
    public RecyclerView statusRecyclerView;
    public DeliveryStatusAdapter statusAdapter;
    public List<DemurrageListResponse.DemurrageInfo> statusList;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;

    public static final int noIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_status_list);


        statusList = new ArrayList<>();
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        statusRecyclerView = findViewById(R.id.recycler_all);
        refreshLayout = findViewById(R.id.pullToRefresh);
        noDataText = findViewById(R.id.txt_no_data_found);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Payment Status");
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        // Swipe-to-refresh goes through RefreshConnectivityListener, which is built with this
        // activity.
        refreshLayout.setOnRefreshListener(new RefreshConnectivityListener(this));
    }


    @Override
    public void onResume() {
        // Runs before super.onResume on every return to the front, so the list is fetched again
        // each time the user comes back.
        checkConnectionAndLoad();
        super.onResume();
    }

    public final void checkConnectionAndLoad() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, as when no network is up, counts as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            fetchPaymentStatus(false);
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            showNoInternetDialog();
        }

    }


    /**
     * The refresh flag is passed through to DeliveryStatusListCallback unchanged. The body holds only
     * LoginUser.
     */
    public final void fetchPaymentStatus(final boolean refresh) {
        JSONObject params = new JSONObject();

        try {
            params.put("LoginUser", AppUtils.getUserId());
            Log.e("Params ", "Values  : " + params.toString());
            // Shown only after LoginUser is added; a JSON failure is swallowed before any dialog
            // or request.
            progressDialog.show();
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());

            // enqueue returns at once; the reply is delivered to DeliveryStatusListCallback.
            VoucherAppApi.getApi().getDeliveryDutySlipCompletedList(body).enqueue(new DeliveryStatusListCallback(DeliveryStatus.this, refresh));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void showNoInternetDialog() {
        Log.e("No Internet conection", "No Internet conection");

        final ConnectionDialog dialog = new ConnectionDialog(DeliveryStatus.this);
        // Not cancelable. Retry reruns the check, which may show a new dialog if still offline,
        // and Cancel finishes the screen.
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
                checkConnectionAndLoad();
            }
        });

        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
