/*
 * Shows the signed-in user's delivery duty slips and turns taps on a slip into server requests or
 * into other delivery screens. Each time the screen comes to the front it checks the network and
 * either asks the server for the list or shows a retry dialog; the answer goes to
 * DeliveryListCallback with this activity. Adapter actions arrive with a list position and a GC
 * number. Some post LoginUser, GCNo and the last saved Lat/Long to an endpoint and hand the reply
 * to a callback; others open a screen with the GC number as an extra. All requests share one
 * progress dialog, shown just before each call is queued, and deliveryList must hold the row a
 * position refers to.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DeliveryTaskAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.fod.listeners.DeliveryActionCallback;
import app.fod.listeners.DeliveryBackClick;
import app.fod.listeners.DeliveryFileSaver;
import app.fod.listeners.DeliveryListCallback;
import app.fod.listeners.DeliveryStartDroppingCallback;
import app.fod.listeners.DeliveryMarkCallback;
import app.fod.listeners.DeliveryRefreshListener;
import app.fod.listeners.DeliveryStatusCallback;
import app.network.response.DemurrageResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the adapter's action callback interfaces so the adapter can call back into this
 * activity.
 */
public class DeliveryList extends TransitionActivity
        implements DeliveryTaskAdapter.DropActionCallback, DeliveryTaskAdapter.UnpackActionCallback, DeliveryTaskAdapter.ClaimActionCallback, DeliveryTaskAdapter.DemurrageActionCallback, DeliveryTaskAdapter.FodActionCallback, DeliveryTaskAdapter.PackingActionCallback, DeliveryTaskAdapter.BillActionCallback, DeliveryTaskAdapter.IssueSlipActionCallback, DeliveryTaskAdapter.StatusActionCallback, DeliveryTaskAdapter.ReachedActionCallback {

    public Context context;

    public AlertDialog progressDialog;
    public RecyclerView deliveryRecyclerView;
    public DeliveryTaskAdapter deliveryAdapter;
    /**
     * Rows behind the adapter; the action handlers index it by the adapter position they receive,
     * so it must stay in step with what the adapter shows, or get(pos) reads the wrong slip or
     * throws IndexOutOfBoundsException.
     */
    public List<DemurrageResponse.DemurrageRecord> deliveryList;
    public SwipeRefreshLayout refreshLayout;
    public TextView noDataText;
    public String statusText = "";

    public static final int defaultPosition = 0;
    /**
     * Name of the last PDF written by savePdfAndOpen; empty until then.
     */
    public String pdfFileName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_list_view);
        AppUtils.getPastOrTodayDate(false);
        AppUtils.getDateOffset(-2);
        context = this;
        deliveryList = new ArrayList<>();
        // One dialog instance shared by every request this screen sends.
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);

        deliveryRecyclerView = findViewById(R.id.recycler_all);
        noDataText = findViewById(R.id.txt_no_data_found);
        refreshLayout = findViewById(R.id.pullToRefresh);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Delivery Schedule");
        toolbar.setNavigationOnClickListener(new DeliveryBackClick(this));

        // SWIPE TO REFRESH.
        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        refreshLayout.setOnRefreshListener(new DeliveryRefreshListener(this));
        // Refreshes the saved location that the action requests later read through getLastLat and
        // getLastLong.
        AppUtils.checkGpsAndSaveLocation(context);

    }

    @Override
    public void onResume() {
        // Runs on every return to the front, not only on first start, so the list reloads after a
        // screen opened from here, such as StopUnPackingActivity, is closed.
        checkConnectionAndLoad();
        super.onResume();
    }

    public final void checkConnectionAndLoad() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // must come before isConnected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // Passes false, so DeliveryListCallback gets a plain load flag rather than a refresh
            // one.
            fetchDeliveryList(false);
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
            showNoInternetDialog();
        }
    }

    public final void fetchDeliveryList(final boolean refresh) {
        JSONObject params = new JSONObject();

        try {
            // The body holds only LoginUser; if put throws, the catch below swallows it before the
            // dialog is shown, so nothing is sent and no spinner is left up.
            params.put("LoginUser", AppUtils.getUserId());
            Log.e("Params ", "Values  : " + params.toString());
            progressDialog.show();
            // The JSON text is the body under a form-urlencoded media type; every request in these
            // screens is built the same way.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());

            // enqueue returns at once; the reply reaches DeliveryListCallback together with this
            // activity and the refresh flag.
            VoucherAppApi.getApi().getDeliveryDutySlipList(body).enqueue(new DeliveryListCallback(DeliveryList.this, refresh));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 sends acceptUnLoading and type 2 sends reachedLocation. Any other type sends
     * nothing. Both requests carry the same fields and pass pos to their callback.
     */
    public void sendGcRequest(final int pos, String gcNo, int type) {

        if (type == 1) {
            // Starts from the shared JSON helper with this context, then adds the user, the GC
            // number and the last saved location.
            JSONObject params = app.util.AppUtils.createJsonObject(context);

            try {
                params.put("LoginUser", AppUtils.getUserId());
                params.put("GCNo", gcNo);
                params.put("Lat", AppUtils.getLastLat());
                params.put("Long", AppUtils.getLastLong());
                Log.e("Params ", "Values  : " + params.toString());
                progressDialog.show();
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
                // DeliveryStatusCallback is handed pos along with this activity.
                VoucherAppApi.getApi().acceptUnLoading(body).enqueue(new DeliveryStatusCallback(DeliveryList.this, pos));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 2) {
            JSONObject params = app.util.AppUtils.createJsonObject(context);

            try {
                params.put("LoginUser", AppUtils.getUserId());
                params.put("GCNo", gcNo);
                params.put("Lat", AppUtils.getLastLat());
                params.put("Long", AppUtils.getLastLong());
                Log.e("Params ", "Values  : " + params.toString());
                progressDialog.show();
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
                // Only the endpoint and callback differ from type 1; DeliveryMarkCallback also
                // gets pos.
                VoucherAppApi.getApi().reachedLocation(body).enqueue(new DeliveryMarkCallback(DeliveryList.this, pos));


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Drop path: refresh the location, then post startDropping; pos is not used there and the
     * callback gets only the activity. Unpack path: open StopUnPackingActivity for the row at pos
     * with isCarGc set to true, unlike type 6 in openActivityForAction, which sends false.
     */
    public void handleDropOrUnpack(int pos, String gcno, boolean drop) {
        Log.e(" i am heree", "isDrop " + drop);
        if (drop) {

            // Called before the body is built, which reads the last saved Lat/Long.
            AppUtils.checkGpsAndSaveLocation(DeliveryList.this);
            // A plain JSONObject, unlike the other requests here, which start from
            // app.util.AppUtils.createJsonObject(context).
            JSONObject params = new JSONObject();

            try {
                params.put("LoginUser", AppUtils.getUserId());
                params.put("GCNo", gcno);
                params.put("Lat", AppUtils.getLastLat());
                params.put("Long", AppUtils.getLastLong());
                Log.e("Params ", "Values  : " + params.toString());
                progressDialog.show();
                RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
                VoucherAppApi.getApi().startDropping(body).enqueue(new DeliveryStartDroppingCallback(DeliveryList.this));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {


            Intent intent = new Intent(DeliveryList.this, StopUnPackingActivity.class);
            intent.putExtra("gcno", gcno);
            // Reads the row at pos, so pos must be a valid index into deliveryList.
            intent.putExtra("IsUnPackingRequired", deliveryList.get(pos).getIsUnPackingRequired());
            intent.putExtra("isCarGc", true);
            startActivity(intent);

        }
    }

    /**
     * The GC number travels through the tempGc_ preference, not an intent extra;
     * DemurageBillingListActivity reads that key in onResume. apply updates the in-memory
     * preferences at once, so the log read below and the next screen already see the new value.
     * pos is unused.
     */
    public void openDemurageBilling(int pos, String gcNo) {

        Intent intent = new Intent(DeliveryList.this, DemurageBillingListActivity.class);
        SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
        editor.putString("tempGc_", gcNo);
        editor.apply();
        Log.e("save data", "Saved Data : " + AppUtils.getPrefs().getString("tempGc_", ""));
        Log.e("save data", "locale : " + gcNo);
        startActivity(intent);


    }


    /**
     * Type 5 chooses by the row's service type; type 6 opens StopUnPackingActivity with isCarGc
     * false; any other type does nothing.
     */
    public void openActivityForAction(int pos, String gcno, final int type) {
        Intent intent;
        if (type == 5) {
            String gcmode = deliveryList.get(pos).getServiceType();

            // Maps the service-type text to 26, 27, 28 or 29, ignoring case, and anything else to
            // 0. Only 28 matters below: "28" opens ChooseLabourActivity, while "27", "99" or any
            // other text falls through to submitUnloadRequest.
            int mode = gcmode.equalsIgnoreCase("26") ? 26 : gcmode.equalsIgnoreCase("27") ? 27 : gcmode.equalsIgnoreCase("28") ? 28 : gcmode.equalsIgnoreCase("29") ? 29 : 0;

            if (mode == 28) {
                intent = new Intent(DeliveryList.this, ChooseLabourActivity.class);
                intent.putExtra("gcno", gcno);
                // isOwnAllow is true only when the row's assigned-to value equals APML, ignoring
                // case; openUnloadingActivity type 3 uses the same rule.
                if (AppUtils.orEmpty(deliveryList.get(pos).getAssignedTo()).equalsIgnoreCase("APML")) {
                    intent.putExtra("isOwnAllow", true);
                } else {
                    intent.putExtra("isOwnAllow", false);
                }
                startActivity(intent);
            } else {
                // Skips the labour screen and sends the start-unpacking request directly.
                submitUnloadRequest(gcno);

            }


        } else if (type == 6) {


            intent = new Intent(DeliveryList.this, StopUnPackingActivity.class);
            intent.putExtra("gcno", gcno);
            intent.putExtra("IsUnPackingRequired", deliveryList.get(pos).getIsUnPackingRequired());
            intent.putExtra("isCarGc", false);
            startActivity(intent);
        }
    }

    public final void submitUnloadRequest(String gcNo) {
        JSONObject params = app.util.AppUtils.createJsonObject(context);

        try {

            // This path sends both crew lists as empty arrays, since it skips the labour screen.
            JSONArray labourArr = new JSONArray();
            JSONArray ownLabour = new JSONArray();

            params.put("LoginUser", AppUtils.getUserId());
            params.put("GCNo", gcNo);
            params.put("Lat", AppUtils.getLastLat());
            params.put("Long", AppUtils.getLastLong());
            params.put("OwnCrew", ownLabour);
            params.put("MarketCrew", labourArr);

            Log.e("Params ", "Values  : " + params.toString());
            progressDialog.show();
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
            // The reply goes to DeliveryActionCallback with only this activity, so no row position
            // travels with it.
            VoucherAppApi.getApi().startUnPacking(body).enqueue(new DeliveryActionCallback(DeliveryList.this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 4 opens StopUnLoadingActivity with the row's unpacking flag; type 3 opens
     * StartUnLoading with isOwnAllow; other types do nothing. Each branch reads deliveryList at
     * pos only inside itself.
     */
    public void openUnloadingActivity(int pos, String gcNo, final int type) {

        Intent intent;
        if (type == 4) {
            intent = new Intent(DeliveryList.this, StopUnLoadingActivity.class);
            intent.putExtra("gcno", gcNo);
            intent.putExtra("IsUnPackingRequired", deliveryList.get(pos).getIsUnPackingRequired());
            startActivity(intent);
        } else if (type == 3) {
            intent = new Intent(DeliveryList.this, StartUnLoading.class);
            intent.putExtra("gcno", gcNo);

            if (AppUtils.orEmpty(deliveryList.get(pos).getAssignedTo()).equalsIgnoreCase("APML")) {
                intent.putExtra("isOwnAllow", true);
            } else {
                intent.putExtra("isOwnAllow", false);
            }
            startActivity(intent);
        }
    }

    public void logMarker(String title, String data) {
        Log.e("i am here", "i am here ");
    }

    public final void showNoInternetDialog() {
        Log.e("No Internet conection", "No Internet conection");

        final ConnectionDialog dialog = new ConnectionDialog(DeliveryList.this);
        // Not cancelable, so the user must pick Retry or Cancel.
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
                // Retry reruns the whole check; if still offline a fresh dialog appears, otherwise
                // the list loads.
                checkConnectionAndLoad();
            }
        });

        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel closes this screen instead of leaving it without data.
                finish();
            }
        });
        dialog.show();
    }

    public final void savePdfAndOpen(String PdfString) {
        try {
            // Seven random characters plus .pdf; each call writes a new file in the app's own
            // external files directory and records its name in pdfFileName.
            pdfFileName = AppUtils.randomString(7) + ".pdf";
            File tempFile = new File(getExternalFilesDir(null), pdfFileName);
            String mPath = tempFile.getAbsolutePath();


            // Input that is not valid Base64 throws
            // IllegalArgumentException, which the catch below swallows, so no file is opened.
            byte[] pdfAsBytes = Base64.decode(PdfString, Base64.DEFAULT);
            Log.d("data", "onActivityResult: pdfAsBytes size=" + pdfAsBytes.length);
            // append false overwrites any file with the same name; try-with-resources closes the
            // stream before the open is scheduled.
            try (FileOutputStream fos = new FileOutputStream(mPath, false)) {
                fos.write(pdfAsBytes);
                fos.flush();
            }
            Log.e("mPath", mPath.toString());
            Environment.getExternalStorageDirectory().getAbsolutePath();

            // Opening waits 1000 ms on a Handler bound to the calling thread's looper;
            // DeliveryFileSaver gets this activity and the absolute path.
            new Handler().postDelayed(new DeliveryFileSaver(DeliveryList.this, mPath), 1000);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
