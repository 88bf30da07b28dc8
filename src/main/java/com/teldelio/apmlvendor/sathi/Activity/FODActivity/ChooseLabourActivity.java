/*
 * Prepares unpacking for one GC number by collecting market crew rows and, when allowed, own crew
 * rows. onCreate reads "gcno" and "isOwnAllow" from the intent, and only when extras exist does it
 * call loadLabourList. That method makes two chained requests: first the branch crew dropdown,
 * stored in labourList, then, if a network is active, the duty slip details for gcNo, handled by
 * ChooseLabourCallback; with no network it shows a retry dialog. MarketCrewAdapter reports row
 * edits through onCrewItemChanged, which writes them into marketCrew. findLabourName and
 * findLabourId search labourList, so they depend on the dropdown having loaded.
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

import app.search.AppUtils;
import app.fod.listeners.AddCrewRowChooseListener;
import app.fod.listeners.AddRowChooseLabourClickListener;
import app.fod.listeners.ChooseLabourCallback;
import app.fod.listeners.ChooseLabourCancelListener;
import app.fod.listeners.ChooseLabourConfirmListener;
import app.fod.listeners.SubmitChooseLabourClickListener;
import app.adapter.CrewMemberAdapter;
import app.adapter.MarketCrewAdapter;
import app.api.VoucherAppApi;
import app.dialog.ConnectionDialog;
import app.model.KeyValue;
import app.model.TaggedKeyValue;
import app.network.response.CrewListResponse;
import app.ui.TransitionActivity;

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

public class ChooseLabourActivity extends TransitionActivity implements MarketCrewAdapter.CrewChangeListener {

    public Context context;
    public AlertDialog progressDialog;
    public Button addMarketButton, addOwnCrewButton;
    public Button stopLoadingButton;
    public RecyclerView marketCrewList, ownCrewList;


    /**
     * Null until the crew dropdown call succeeds; any lookup before then fails on the null list.
     */
    public List<CrewListResponse.CrewOption> labourList;
    /**
     * Taken from the "gcno" extra and sent as GCNo in the duty slip request.
     */
    public String gcNo = "";


    public LinearLayout ownLabourBox;

    /**
     * Market crew rows whose key and value fields are written directly by onCrewItemChanged.
     */
    public ArrayList<KeyValue> marketCrew;
    public ArrayList<TaggedKeyValue> ownCrew;

    public MarketCrewAdapter marketCrewAdapter;
    public CrewMemberAdapter ownCrewAdapter;

    public static final int defaultCount = 0;


    /**
     * Scans labourList in order and compares each entry's value to the argument without case. It
     * returns the text of the first match, or an empty string when nothing matches. For example,
     * if an entry's value is "A7", both "a7" and "A7" find its text.
     */
    public static String findLabourName(ChooseLabourActivity chooseLabourActivity, String value) {

        String labour_name = "";
        for (int i = 0; i < chooseLabourActivity.labourList.size(); i++) {
            if ((chooseLabourActivity.labourList.get(i).getValue()).equalsIgnoreCase(value)) {
                chooseLabourActivity.labourList.get(i).getText();
                labour_name = chooseLabourActivity.labourList.get(i).getText();
                return labour_name;
            }
        }
        return labour_name;
    }

    /**
     * Uses the same case-insensitive first-match scan as findLabourName, but returns the matching
     * entry's mobile number, or an empty string when nothing matches.
     */
    public static String findLabourId(ChooseLabourActivity chooseLabourActivity, String value) {

        String mobileNo = "";
        for (int i = 0; i < chooseLabourActivity.labourList.size(); i++) {
            if ((chooseLabourActivity.labourList.get(i).getValue()).equalsIgnoreCase(value)) {
                chooseLabourActivity.labourList.get(i).getMobileNo();

                mobileNo = chooseLabourActivity.labourList.get(i).getMobileNo();
                return mobileNo;
            }
        }
        return mobileNo;
    }

    /**
     * Binds a new adapter to the same marketCrew list, so positions are numbered again after a
     * removal.
     */
    public final void setupMarketCrewList() {
        marketCrewAdapter = new MarketCrewAdapter(this, marketCrew, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        marketCrewList.setLayoutManager(layoutManager);
        app.util.AppUtils.setDefaultItemAnimator(marketCrewList);
        marketCrewList.setAdapter(marketCrewAdapter);
        marketCrewAdapter.notifyDataSetChanged();
    }

    /**
     * isRemove is checked first; otherwise isKey selects which field of the row at pos receives
     * the text. pos must be a valid index into marketCrew.
     */
    @Override
    public void onCrewItemChanged(int pos, String value, boolean isKey, boolean isRemove) {
        if (!isRemove) {
            if (isKey) {
                // Edits are written into the list without rebinding the adapter; only a removal
                // rebuilds it.
                marketCrew.get(pos).key=value;
            } else {
                marketCrew.get(pos).value=value;
            }
        } else {
            // After this removal the following rows move up one place, so setupMarketCrewList is
            // called to rebind them.
            marketCrew.remove(pos);
            setupMarketCrewList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_unloading);
        context = this;


        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Start Unpacking");

        progressDialog = new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);

        EditText marketCrewCount = findViewById(R.id.edt_market_crew_count);
        EditText ownCrewCount = findViewById(R.id.edt_own_crew_count);
        addMarketButton = findViewById(R.id.btn_Add_market);
        addOwnCrewButton = findViewById(R.id.btn_Add_ownCrew);
        marketCrewList = findViewById(R.id.rec_market_crew);
        ownCrewList = findViewById(R.id.rec_own_crew);
        stopLoadingButton = findViewById(R.id.btn_stop_loading);
        ownLabourBox = findViewById(R.id.lnt_Own_labour_box);


        // The button text is set in code, which replaces whatever the layout defines.
        stopLoadingButton.setText("Start Unpacking");



        marketCrew = new ArrayList<>();
        ownCrew = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Without extras, gcNo stays empty, the own crew box keeps its layout visibility and
        // nothing is loaded.
        if (bundle != null) {
            gcNo = bundle.getString("gcno");
            boolean isAllow = bundle.getBoolean("isOwnAllow");
            Log.e("is Allow", "is allow : " + isAllow);
            // Bundle.getBoolean gives false for a missing key, so the own crew box is shown only
            // when the extra is present and true.
            ownLabourBox.setVisibility(isAllow ? View.VISIBLE : View.GONE);
            loadLabourList();

        }

        addMarketButton.setOnClickListener(new AddCrewRowChooseListener(this));
        addOwnCrewButton.setOnClickListener(new AddRowChooseLabourClickListener(this));

        stopLoadingButton.setOnClickListener(new SubmitChooseLabourClickListener(this));

    }




    /**
     * Requests the crew dropdown for the login branch; after a successful reply it moves on to the
     * duty slip details for gcNo.
     */
    public final void loadLabourList() {

        // Starts from the helper's base JSON object, then adds LoginBranch.
        JSONObject jsonObject = app.util.AppUtils.createJsonObject(context);
        try {
            jsonObject.put("LoginBranch", AppUtils.getBranchCode());

            Log.e("Params ", "Values  : " + jsonObject.toString());

            progressDialog.show();
            RequestBody body = RequestBody.create
                    (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                            , jsonObject.toString());

            Call<CrewListResponse> call = VoucherAppApi.getApi().getCrewDropDown(body);
            call.enqueue(new Callback<CrewListResponse>() {
                @Override
                public void onResponse(Call<CrewListResponse> call, Response<CrewListResponse> response) {
                    // The helper dismisses the progress dialog and starts the log text before the
                    // body is examined.
                    StringBuilder stringBuilder = app.util.AppUtils.logAndStartBuilder(response, app.util.AppUtils.dismissDialog(progressDialog, "prince  :  ")
                            , "my Response  : ", "Message : ");
                    // A missing body, as with an HTTP error status, shows the status code and
                    // stops the chain.
                    if (response.body() == null) {
                        Toast.makeText(context, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    stringBuilder.append(response.body().getMessage());
                    Log.e("GBO Activity List", stringBuilder.toString());
                    // A reply whose success value is not "1" ends the chain with no message to the
                    // user.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        labourList = response.body().getResponse();

                        // Connectivity is checked only at this point, after the first reply, to
                        // decide whether the second request is sent.
                        boolean isConnected = false;
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                        isConnected = activeNetwork != null && activeNetwork.isConnected();
                        if (!isConnected) {
                            Log.e("Connectivity", "Please check your internet Connection");
                        }


                        if (isConnected) {

                            // Load the details of this GC number
                            String gcNumber = gcNo;
                            JSONObject gcObject = app.util.AppUtils.createJsonObject(context);
                            try {
                                gcObject.put("GCNo", gcNumber);
                                Log.e("Params ", "Values  : " + gcObject.toString());
                                // The dialog is shown again for the second request.
                                progressDialog.show();
                                RequestBody gcBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), gcObject.toString());
                                // The duty slip reply is handled by ChooseLabourCallback, which
                                // receives this activity.
                                VoucherAppApi.getApi().getDeliveryDutySlipDetails(gcBody).enqueue(new ChooseLabourCallback(ChooseLabourActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {

                            Log.e("No Internet conection", "No Internet conection");

                            // The retry dialog cannot be cancelled by touching outside it; each
                            // button's listener receives both this activity and the dialog.
                            ConnectionDialog connectionDialog = new ConnectionDialog(ChooseLabourActivity.this);
                            connectionDialog.setCancelable(false);
                            connectionDialog.titleView.setText("Internet Connection Error");
                            connectionDialog.titleView1.setText("Please Check your Network and retry ");
                            connectionDialog.titleView2.setText("Do you Want to Retry ? ");
                            connectionDialog.applyButton.setText("Retry");
                            connectionDialog.applyButton.setTextColor(getResources().getColor(R.color.colorAccent));
                            connectionDialog.cancelButton.setText("Cancel");
                            connectionDialog.applyButton.setOnClickListener(new ChooseLabourConfirmListener(ChooseLabourActivity.this, connectionDialog));

                            connectionDialog.cancelButton.setOnClickListener(new ChooseLabourCancelListener(ChooseLabourActivity.this, connectionDialog));


                            connectionDialog.show();

                        }


                    }
                }

                @Override
                public void onFailure(Call<CrewListResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    progressDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
