/*
 * Lists the user's running work items and lets a row open one of six printable documents.
 * loadWorksheets posts only VCode to getRunningCfrList, with no date range, and installs a new
 * WorksheetAdapter on success. The adapter reports taps through openDocument, which picks a print
 * endpoint and request key from imgId, shows the progress dialog and leaves the reply to a
 * per-document callback class built with this activity and the document number. openPdfViewer
 * starts PdfViwer with the document number, a link and the tag as intent extras.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WorksheetAdapter;
import app.api.SaathiClient;
import app.leads.callback.WorksheetBackClickListener;
import app.leads.callback.WorksheetGcCallback;
import app.leads.callback.WorksheetChallanCallback;
import app.leads.callback.WorksheetRefreshListener;
import app.leads.callback.WorksheetAgendaCallback;
import app.leads.callback.WorksheetGfnCallback;
import app.leads.callback.WorksheetArticleCallback;
import app.leads.callback.WorksheetInstructionSlipCallback;
import app.network.response.RunningCfrResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.google.gson.Gson;
import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Implements the adapter's listener, so the adapter can call openDocument on this activity.
 */
public class WorksheetActivity extends TransitionActivity implements WorksheetAdapter.WorksheetListener {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public AlertDialog progressDialog;
    public WorksheetAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Starts as "New Lead", then onCreate replaces it with the class's simple name, which is used
     * as the tag in openDocument's log line.
     */
    public String logTag = "New Lead";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_common);
        Log.e("in instruction slip","instruction Slip");
        context = this;
        logTag = getClass().getSimpleName();
        progressDialog = new SpotsDialog.Builder().setContext(context).setTheme(R.style.SpotsDialogDefault).build();
        recyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        refreshLayout = findViewById(R.id.pullToRefresh);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new WorksheetBackClickListener(this));
        toolbar.setTitle("WorkSheet");


        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        // Pull-to-refresh is delegated to WorksheetRefreshListener, which is given this activity.
        refreshLayout.setOnRefreshListener(new WorksheetRefreshListener(this));
    }

    /**
     * Routes on imgId as follows: 1 sends EnquiryNo to printArticle, 2 sends DOCKNO to printGc, 3
     * sends THCNO to printChallan, 4 sends DOCKNO to printGfn, 5 sends AgendaNo to printAgenda,
     * and 6 sends AgendaNo to printInstructionSlip. Any other value does nothing. An empty docNo
     * shows an error alert instead of sending a request.
     */
    @Override
    public void openDocument(int tag, int imgId, String docNo) {
        Log.e(logTag,"Tag "+imgId);
        if(imgId == 3) {

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    myparams.put("THCNO", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    // The dialog is shown only after the parameter is set, and it is not dismissed
                    // in this method. Stopping it is left to the callback given this activity.
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    // The callback also receives docNo, so the reply handler knows which document
                    // the bytes or link belong to.
                    SaathiClient.getApi().printChallan(body).enqueue(new WorksheetChallanCallback(this, docNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "Chalan No not getnrated yet");

            }
        }else if(imgId == 2){

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    // The GC and GFN requests both use the key DOCKNO and are told apart only by
                    // their endpoint.
                    myparams.put("DOCKNO", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    SaathiClient.getApi().printGc(body).enqueue(new WorksheetGcCallback(this, docNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "Chalan No not generated yet");

            }
        }else if(imgId ==1){

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    myparams.put("EnquiryNo", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    SaathiClient.getApi().printArticle(body).enqueue(new WorksheetArticleCallback(this, docNo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "Article list not generated yet");

            }
        }else if(imgId == 4){

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    myparams.put("DOCKNO", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    SaathiClient.getApi().printGfn(body).enqueue(new WorksheetGfnCallback(this, docNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "GFN is not generated yet");

            }

        }else if(imgId == 5){

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    myparams.put("AgendaNo", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    SaathiClient.getApi().printAgenda(body).enqueue(new WorksheetAgendaCallback(this, docNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "Agenda is not generated yet");

            }
        }else if(imgId==6){

            if(!isBlank(docNo)) {
                JSONObject myparams = new JSONObject();
                try {
                    // The instruction slip is requested with the same AgendaNo key as the agenda
                    // and differs only in its endpoint and callback class.
                    myparams.put("AgendaNo", docNo);
                    Log.e("Params ", "Values  : " + myparams.toString());
                    progressDialog.show();

                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
                    SaathiClient.getApi().printInstructionSlip(body).enqueue(new WorksheetInstructionSlipCallback(this, docNo));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                AppUtils.showSimpleAlert(context, "Error", "Instruction Slip is not generated yet");

            }

        }

    }

    /**
     * This method is static and takes the activity explicitly, so any code holding the activity
     * can open the viewer. The extras are keyed "doc_no", "GcURL" and "Itag".
     */
    public static void openPdfViewer(WorksheetActivity activity, final String DocNo, String barLink, int Itag) {
        Intent intent = new Intent(activity, PdfViwer.class);
        intent.putExtra("doc_no", DocNo);
        intent.putExtra("GcURL", barLink);
        intent.putExtra("Itag", Itag);
        activity.startActivity(intent);
    }

    /**
     * A true argument shows the blocking dialog. A false one means a swipe refresh is already in
     * progress, and its spinner is stopped when the reply or failure arrives. No dates are sent,
     * unlike the running leads request.
     */
    public final void loadWorksheets(final boolean update) {
        JSONObject myparams = new JSONObject();
        try {
            if (update)
                progressDialog.show();
            myparams.put("VCode", AppUtils.getUserId());

            Log.e("Params ", "Values  : " + myparams.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
            Call<RunningCfrResponse> callgetuser = SaathiClient.getApi().getRunningCfrList(body);

            callgetuser.enqueue(new Callback<RunningCfrResponse>() {
                @Override
                public void onResponse(Call<RunningCfrResponse> call, Response<RunningCfrResponse> response) {
                    Log.e("my Response  : ", "Prince  :  " + new Gson().toJson(response.body()));
                    try {
                        // The indicator is cleared before the body is read, so it stops also when
                        // an HTTP error status leaves no body.
                        if (update )
                            progressDialog.dismiss();
                        else refreshLayout.setRefreshing(false);

                        if (response.body() == null) {
                            AppUtils.showToast(context, "Server error " + response.code());
                            return;
                        }
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {
                            if(response.body().getResponse().size() > 0){
                                noDataLayout.setVisibility(View.GONE);
                            }else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // A new adapter is built for each successful reply, with this activity
                            // as its listener, so document taps reach openDocument.
                            adapter = new WorksheetAdapter(WorksheetActivity.this, response.body().getResponse(),WorksheetActivity.this);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(WorksheetActivity.this);
                            layoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                        } else {

                            // A server-reported failure only shows the message as a toast, and the
                            // rows from an earlier success stay visible.
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<RunningCfrResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    if (update)
                        progressDialog.dismiss();
                    else refreshLayout.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Every resume refetches with the blocking dialog, so the list reflects changes made on
        // the PDF or other screens.
        loadWorksheets(true);
        super.onResume();
    }

    /**
     * Only the empty string counts as blank. Whitespace-only text is not blank, and a null
     * argument throws NullPointerException at the equalsIgnoreCase call.
     */
    public final boolean isBlank(String data){
        if(data.equalsIgnoreCase(""))
            return true;

        return false;
    }
}
