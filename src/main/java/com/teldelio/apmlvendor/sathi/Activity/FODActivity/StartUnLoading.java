/*
 * Collects the market crew, and the own crew where allowed, for starting an unloading against one
 * gcno. onCreate reads gcno and isOwnAllow from the intent, shows or hides the own-labour box,
 * and, when extras exist, calls fetchCrewData. That method chains two requests: first the crew
 * drop-down for the login branch, whose options are kept in crewDetails for the two lookup
 * helpers, then, if connected, the delivery duty slip details handled by StartUnLoadingCallback.
 * onCrewItemChanged edits marketCrewEntries in place or removes entries from it, and
 * setupMarketCrewList rebuilds the adapter over that list. Adding rows and submitting are handled
 * by listener classes that receive this activity.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fod.listeners.AddCrewRowClickListener;
import app.fod.listeners.AddRowClickListener;
import app.fod.listeners.StartUnLoadingCallback;
import app.fod.listeners.StartUnLoadingCancelListener;
import app.fod.listeners.StartUnLoadingConfirmListener;
import app.fod.listeners.SubmitStartUnLoadingClickListener;
import app.adapter.CrewMemberAdapter;
import app.adapter.MarketCrewAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.model.KeyValue;
import app.model.TaggedKeyValue;
import app.network.response.CrewListResponse;
import app.ui.TransitionActivity;
import app.search.AppUtils;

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

public class StartUnLoading extends TransitionActivity implements MarketCrewAdapter.CrewChangeListener {
    public static final int DEFAULT_INDEX = 0;
    public AlertDialog loadingDialog;
    public MarketCrewAdapter marketCrewAdapter;
    public CrewMemberAdapter ownCrewAdapter;
    public Button addMarketButton, addOwnCrewButton, stopLoadingButton;

    /**
     * onCrewItemChanged addresses these entries by index, writing the crew code into key and the
     * row's other input into value.
     */
    public ArrayList<KeyValue> marketCrewEntries;
    public ArrayList<TaggedKeyValue> ownCrewEntries;
    /**
     * Stays null until the crew drop-down call returns success "1". The lookup helpers walk this
     * list, so they work only after that point.
     */
    public List<CrewListResponse.CrewOption> crewDetails;
    public String gcNo = "";

    public Context context;
    public RecyclerView marketCrewRecycler, ownCrewRecycler;

    public LinearLayout ownLabourBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_unloading);
        context = this;
        Toolbar toolbar=findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Start Unloading");
        loadingDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        EditText marketCrewCount = findViewById(R.id.edt_market_crew_count);
        EditText ownCrewCount = findViewById(R.id.edt_own_crew_count);
        addMarketButton = findViewById(R.id.btn_Add_market);
        addOwnCrewButton = findViewById(R.id.btn_Add_ownCrew);
        marketCrewRecycler = findViewById(R.id.rec_market_crew);
        ownCrewRecycler = findViewById(R.id.rec_own_crew);
        stopLoadingButton = findViewById(R.id.btn_stop_loading);
        ownLabourBox = findViewById(R.id.lnt_Own_labour_box);
        stopLoadingButton.setText("Start Unloading");
        marketCrewEntries = new ArrayList<>();
        ownCrewEntries = new ArrayList<>();
        // Without extras neither request is made and the own-labour box keeps its layout
        // visibility, but the three button listeners are still attached below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gcNo = extras.getString("gcno");
            // getBoolean returns false when the key is absent, so a missing isOwnAllow hides the
            // own-labour box.
            boolean isOwnAllowed = extras.getBoolean("isOwnAllow");
            Log.e("is Allow", "is allow : " + isOwnAllowed);
            if (isOwnAllowed) {
                ownLabourBox.setVisibility(View.VISIBLE);
            } else {
                ownLabourBox.setVisibility(View.GONE);
            }
            fetchCrewData();
        }

        addMarketButton.setOnClickListener(new AddCrewRowClickListener(this));

        addOwnCrewButton.setOnClickListener(new AddRowClickListener(this));
        stopLoadingButton.setOnClickListener(new SubmitStartUnLoadingClickListener(this));
    }


    /**
     * Each call builds a new adapter over marketCrewEntries and a new default vertical layout
     * manager, so calling it after the list changes redraws every row from the list.
     */
    public final void setupMarketCrewList() {
        marketCrewAdapter = new MarketCrewAdapter(this, marketCrewEntries, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
                context);
        mLayoutManager.setAutoMeasureEnabled(true);
        marketCrewRecycler.setLayoutManager(mLayoutManager);
        app.util.AppUtils.setDefaultItemAnimator(marketCrewRecycler);
        marketCrewRecycler.setAdapter(marketCrewAdapter);
        marketCrewAdapter.notifyDataSetChanged();
    }

    // Mobile number of the crew option whose value matches the code, or "" if none matches.
    public static String lookupCrewCount(StartUnLoading loading, String crewCode) {
        // Matching ignores letter case and stops at the first hit, so when several options share a
        // value the first one's mobile number is returned. crewDetails must already be loaded by
        // fetchCrewData.
        for (int i = 0; i < loading.crewDetails.size(); i++) {
            if (loading.crewDetails.get(i).getValue().equalsIgnoreCase(crewCode)) {
                loading.crewDetails.get(i).getMobileNo();
                return loading.crewDetails.get(i).getMobileNo();
            }
        }
        return "";
    }
    // Text of the crew option whose value matches the code, or "" if none matches.
    public static String lookupCrewCategory(StartUnLoading loading, String crewCode) {
        // Uses the same first-match, case-insensitive walk as lookupCrewCount and has the same
        // need for crewDetails to be loaded.
        for (int i = 0; i < loading.crewDetails.size(); i++) {
            if (loading.crewDetails.get(i).getValue().equalsIgnoreCase(crewCode)) {
                loading.crewDetails.get(i).getText();
                return loading.crewDetails.get(i).getText();
            }
        }
        return "";
    }

    /**
     * The duty slip details are requested only after the crew options arrive with success "1", so
     * crewDetails is already set whenever the second request is sent.
     */
    public final void fetchCrewData() {

        // createJsonObject supplies the base object from context, and LoginBranch is added to it
        // for the drop-down request.
        JSONObject jsonObject = app.util.AppUtils.createJsonObject(context);
        try {
            jsonObject.put("LoginBranch", AppUtils.getBranchCode());
            Log.e("Params ", "Values  : " + jsonObject.toString());
            loadingDialog.show();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            VoucherAppApi.getApi().getCrewDropDown(requestBody).enqueue(new Callback<CrewListResponse>() {
                @Override
                public void onResponse(Call<CrewListResponse> call, Response<CrewListResponse> response) {
                    // A null body dismisses the dialog and shows the status code; crewDetails is
                    // not changed and the second request is not sent.
                    if (response.body() == null) {
                        loadingDialog.dismiss();
                        Toast.makeText(context, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // loadingDialog is passed to app.util.AppUtils.dismissDialog while this log
                    // message is built, so removing the log statement would also remove that call.
                    Log.e("GBO Activity List",
                            app.util.AppUtils.logAndStartBuilder(response, app.util.AppUtils.dismissDialog(loadingDialog, "robin  :  "),
                                    "my Response  : ", "Message : ").append(response.body().getMessage()).toString());
                    // Any success value other than "1" ends here, with no message and no second
                    // request.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        crewDetails = response.body().getResponse();
                        // Connectivity is checked only at this point, after the first call has
                        // already succeeded, and it decides between sending the second request and
                        // showing the retry dialog.
                        boolean isInternetAvailable = false;
                        ConnectivityManager connectivityManager = (ConnectivityManager)
                                getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            isInternetAvailable = true;
                        } else {
                            Log.e("Connectivity", "Please check your internet Connection");
                        }
                        if (isInternetAvailable) {
                            String TrimType = gcNo;
                            JSONObject jsonObject = app.util.AppUtils.createJsonObject(context);
                            try {
                                jsonObject.put("GCNo", TrimType);
                                Log.e("Params ", "Values  : " + jsonObject.toString());
                                // The dialog is shown again for the second call. Nothing in this
                                // method dismisses it afterwards; StartUnLoadingCallback receives
                                // this activity.
                                loadingDialog.show();
                                RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
                                VoucherAppApi.getApi().getDeliveryDutySlipDetails(requestBody).enqueue(new StartUnLoadingCallback(StartUnLoading.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("No Internet conection", "No Internet conection");
                            // This retry dialog is non-cancelable; Retry goes to
                            // StartUnLoadingConfirmListener and Cancel to
                            // StartUnLoadingCancelListener, and both receive the activity and the
                            // dialog.
                            final ConnectionDialog connectionDialog = new ConnectionDialog(StartUnLoading.this);
                            connectionDialog.setCancelable(false);
                            connectionDialog.titleView.setText("Internet Connection Error");
                            connectionDialog.titleView1.setText("Please Check your Network and retry ");
                            connectionDialog.titleView2.setText("Do you Want to Retry ? ");
                            connectionDialog.applyButton.setText("Retry");
                            connectionDialog.applyButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            connectionDialog.cancelButton.setText("Cancel");
                            connectionDialog.applyButton.setOnClickListener(new StartUnLoadingConfirmListener(StartUnLoading.this, connectionDialog));
                            connectionDialog.cancelButton.setOnClickListener(new StartUnLoadingCancelListener(StartUnLoading.this, connectionDialog));
                            connectionDialog.show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<CrewListResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCrewItemChanged(int id, String value, boolean isCrewCode, boolean isDelete) {
        if (!isDelete) {

            if (isCrewCode) {
                marketCrewEntries.get(id).key=value;
            } else {
                marketCrewEntries.get(id).value=value;
            }
        } else {
            // Because id is an int, this calls remove(int index); an id outside 0 to size-1 throws
            // IndexOutOfBoundsException.
            marketCrewEntries.remove(id);
            setupMarketCrewList();
        }
    }


}
