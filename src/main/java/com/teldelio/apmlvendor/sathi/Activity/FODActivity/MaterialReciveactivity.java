/*
 * Lets the user mark which issued stock items of one issue slip have been received. onCreate reads
 * gc_no and issue_slip_no from the intent and, if extras exist, calls fetchMaterialData. That
 * method checks connectivity first, then either posts UserID, GCNo and IssueSlipNo to
 * getReceivingIssueSlipAtDestinationByFilters with a MaterialListCallback or opens a retry dialog.
 * populateList builds the adapter with this activity as its data, reason and receive callback, and
 * addOrRemoveItem keeps receivedItems in step with the rows the user checks. The submit button's
 * clicks go to MaterialSubmitClick, which is given this activity.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fod.listeners.DismissAndFinishListener;
import app.fod.listeners.MaterialConfirmClick;
import app.fod.listeners.MaterialListCallback;
import app.fod.listeners.MaterialSubmitClick;
import app.adapter.IssuedStockReceiveAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.model.ReceivedMaterial;
import app.network.response.IssuedStockResponse;
import app.ui.TransitionActivity;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MaterialReciveactivity extends TransitionActivity implements
        IssuedStockReceiveAdapter.MaterialDataCallback,
        IssuedStockReceiveAdapter.ReasonSelectedListener,
        IssuedStockReceiveAdapter.MaterialReceiveCallback
{
    public RecyclerView recyclerView;
    public AlertDialog loadingDialog;
    public Context context;
    /**
     * Both stay "" when the activity starts without extras, and in that case nothing is fetched.
     */
    public String gcNo="",issueSlipNo="";
    public List<IssuedStockResponse.IssuedStockItem> materialList = new ArrayList<>();
    public IssuedStockReceiveAdapter adapter;
    public Button submitButton;
    /**
     * Holds the rows the user has checked; it is created in onCreate, so addOrRemoveItem cannot
     * run before onCreate without a null list.
     */
    public ArrayList<ReceivedMaterial> receivedItems;

    public MaterialReciveactivity() {
        Calendar.getInstance().getTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_recieve_view);
        context = this;
        AppUtils.getPastOrTodayDate(false);
        AppUtils.getDateOffset(-2);


        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.recycler_all);
        submitButton = findViewById(R.id.btn_submit_material);
        receivedItems = new ArrayList<>();
        Toolbar toolbar=findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Material receive");
        Bundle extras =getIntent().getExtras();
        if (extras!=null)
        {
            gcNo = extras.getString("gc_no");
            issueSlipNo = extras.getString("issue_slip_no");
            Log.e("gc no",gcNo);
            Log.e("gc issue_slip_no",issueSlipNo);
            fetchMaterialData();
        }
        //--------- add LISTENER
        submitButton.setOnClickListener(new MaterialSubmitClick(this));
    }





    /**
     * Connectivity is read from the active network at call time. The request is sent only when a
     * network exists and is connected; otherwise the retry dialog is shown instead.
     */
    public final void fetchMaterialData() {
        boolean isInternetAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            isInternetAvailable = true;
        } else {
            Log.e("Connectivity", "Please check your internet Connection");
        }
        if (isInternetAvailable)
        {
            String TrimType = gcNo;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserID", AppUtils.getUserId());
                jsonObject.put("GCNo", TrimType);
                jsonObject.put("IssueSlipNo", issueSlipNo);
                Log.e("Params ", "Values  : " + jsonObject.toString());
                loadingDialog.show();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
                // MaterialListCallback receives this activity and the false flag and handles the
                // response. Nothing in this method dismisses the dialog shown above, so that is
                // left to the callback path.
                VoucherAppApi.getApi().getReceivingIssueSlipAtDestinationByFilters(requestBody).enqueue(new MaterialListCallback(this, false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            showNoInternetDialog();
        }}

    /**
     * Retry goes to MaterialConfirmClick and Cancel to DismissAndFinishListener, and back presses
     * or outside taps cannot cancel the dialog.
     */
    private void showNoInternetDialog() {
        Log.e("No Internet conection", "No Internet conection");
        final ConnectionDialog connectionDialog = new ConnectionDialog(MaterialReciveactivity.this);

        connectionDialog.setCancelable(false);
        connectionDialog.titleView.setText("Internet Connection Error");
        connectionDialog.titleView1.setText("Please Check your Network and retry ");
        connectionDialog.titleView2.setText("Do you Want to Retry ? ");
        connectionDialog.applyButton.setText("Retry");
        connectionDialog.applyButton.setTextColor(getResources().getColor(R.color.colorAccent));
        connectionDialog.cancelButton.setText("Cancel");
        connectionDialog.applyButton.setOnClickListener(new MaterialConfirmClick(this, connectionDialog));
        connectionDialog.cancelButton.setOnClickListener(new DismissAndFinishListener(this, connectionDialog));
        connectionDialog.show();
    }

    /**
     * Checking a row appends a new ReceivedMaterial, so checking the same slNo twice gives two
     * entries. Unchecking removes only the first entry whose skuId equals slNo in any letter case;
     * for example, entries A, B, B unchecked with "b" leave A, B. Matching uses slNo, not
     * position.
     */
    public void addOrRemoveItem(int position, boolean checked, String slNo, String fromQty, String toQty, String qty,
                            String grossW, String netwt, String totalStoneWeight) {
        if (checked) {
            Log.e("added", " Added");
            receivedItems.add(new ReceivedMaterial(slNo, fromQty, toQty, qty,
                    grossW, netwt, totalStoneWeight));
        } else {
            for (int i = 0 ; i < receivedItems.size();i++)
            {
                if (receivedItems.get(i).skuId.equalsIgnoreCase(slNo)) {
                    receivedItems.remove(i);
                    // Returning right after the remove stops the loop from walking a list whose
                    // indexes have just shifted. The size log below runs only when no entry
                    // matched.
                    return;
                }
            }
            Log.e("array position ","ar pos  === >"+ receivedItems.size());
        }

    }
    public static final int DEFAULT_INDEX = 0;

    /**
     * The activity fills every adapter argument except the list, matching the three adapter
     * callback interfaces it implements. Each call replaces the previous adapter and layout
     * manager.
     */
    public static void populateList(MaterialReciveactivity activity, List<IssuedStockResponse.IssuedStockItem> materialList) {
        activity.adapter = new IssuedStockReceiveAdapter(activity, materialList, activity, activity, activity);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        mLayoutManager.setAutoMeasureEnabled(true);
        activity.recyclerView.setLayoutManager(mLayoutManager);
        app.util.AppUtils.setDefaultItemAnimator(activity.recyclerView);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();

    }

}
