/*
 * Shows the vendor's completed leads for a date range and lets the user open printable documents
 * for a lead. The range lives in fromDate and toDate. Menu items, the custom filter panel and its
 * date picker change the range, updateDateLabels copies it into the two labels, and loadLeads
 * posts it with the user's VCode and rebuilds the list from the reply. requestDocument sends a
 * document number to one of four print endpoints chosen by tag, each reply going to its own
 * callback object built with this activity. Dialog-backed loads show progressDialog, while
 * pull-to-refresh loads rely on the swipe spinner, and loadLeads stops whichever one it used.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CompletedListAdapter;
import app.api.SaathiClient;
import app.leads.callback.CompletedLeadsDateListener;
import app.leads.callback.CompletedLeadsSaveClickListener;
import app.leads.callback.CompletedLeadsFromDateListener;
import app.leads.callback.CompletedLeadsToDateListener;
import app.leads.callback.CompletedLeadsBackListener;
import app.leads.callback.CompletedLeadsRefreshListener;
import app.leads.callback.CompletedLeadsArticleCallback;
import app.leads.callback.CompletedLeadsGcCallback;
import app.leads.callback.CompletedLeadsChallanCallback;
import app.leads.callback.CompletedLeadsStatusCallback;
import app.leads.callback.CompletedLeadsGfnCallback;
import app.network.response.TaskListResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Passed as both the item listener and the accept listener when loadLeads builds the adapter, so
 * adapter events land on this activity.
 */
public class CompletedLeads extends TransitionActivity implements CompletedListAdapter.CompletedItemListener, CompletedListAdapter.CompletedAcceptListener {

    public RecyclerView recyclerView;
    public CompletedListAdapter leadsAdapter;
    public RelativeLayout noDataLayout;
    public Context context;
    public SwipeRefreshLayout swipeRefreshLayout;

    public RelativeLayout filterLayout;
    public AlertDialog progressDialog;
    /**
     * Threshold for the task list size: a size above 0 hides the no-data layout.
     */
    public static final int zeroValue = 0x0000;
    /**
     * Replaced with the simple class name in onCreate, then used as the log tag in
     * requestDocument.
     */
    public String logTag = "New Lead";

    public TextView fromDateView, toDateView;
    public LinearLayout fromDateLayout, toDateLayout;
    public TextView applyFilterButton;
    /**
     * The range loadLeads sends as FromDate and ToDate, shown as-is by updateDateLabels; empty
     * until onCreate or a menu item fills it.
     */
    public String toDate = "", fromDate = "";
    public int selectedFilter = 0x0000;
    /**
     * Captured when the activity is constructed; only its year, month and day seed the date
     * picker.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * A single picker instance, opened from both the from-date and to-date layouts through their
     * listeners.
     */
    public DatePickerDialog datePickerDialog;


    /**
     * Back first closes an open custom-filter panel; only when the panel is already hidden does
     * the default handling run.
     */
    @Override
    public void onBackPressed() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_packing);
        context = this;
        // The default range ends at AppUtils.getPastOrTodayDate(false) and starts at the -7 day
        // offset, which is the same pair the next-7-days menu item restores.
        toDate = AppUtils.getPastOrTodayDate(false);
        fromDate = AppUtils.getDateOffset(-7);
        logTag = this.getClass().getSimpleName();
        // One dialog reused by every request this screen starts, so each show must be matched by a
        // dismiss.
        progressDialog = new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        filterLayout = findViewById(R.id.filterLayout);
        // The custom date panel starts hidden; the custom menu item reveals it and back hides it.
        filterLayout.setVisibility(View.GONE);
        fromDateView = findViewById(R.id.txt_date_from);
        toDateView = findViewById(R.id.txt_date_to);
        fromDateLayout = findViewById(R.id.linearfrom_date);
        toDateLayout = findViewById(R.id.linearto_date);
        applyFilterButton = findViewById(R.id.buttonApply_filter);


        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        //Back Icon Click
        toolbar.setNavigationOnClickListener(new CompletedLeadsBackListener(this));
        toolbar.setTitle("Completed Leads");

        swipeRefreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        swipeRefreshLayout.setSoundEffectsEnabled(true);

        // loadLeads(false) stops this spinner in both its response and its failure handlers.
        swipeRefreshLayout.setOnRefreshListener(
                new CompletedLeadsRefreshListener(this)
        );

        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);

        // The pattern gives day, full month name and year; the formatter goes to the date
        // listener, since the label update below writes the strings unchanged.
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy");
        df.format(date);

        fromDateLayout.setOnClickListener(new CompletedLeadsFromDateListener(this));
        toDateLayout.setOnClickListener(new CompletedLeadsToDateListener(this));

        // Opens preset to the construction-time calendar; whichever layout opened it, the picked
        // date reaches the same CompletedLeadsDateListener.
        datePickerDialog = new DatePickerDialog(this, new CompletedLeadsDateListener(this, df), calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // Shows the default range before the first load, which runs in onResume.
        updateDateLabels();

        applyFilterButton.setOnClickListener(new CompletedLeadsSaveClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Today sets both ends to the same date, so the query covers a single day.
            case R.id.menu_filter_today:

                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getPastOrTodayDate(false);
                updateDateLabels();
                // Loads only when an active network reports connected; a null NetworkInfo means
                // there is no active network and takes the error branch.
                ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                boolean isMobileConn = false;



                if (networkInfo != null && networkInfo.isConnected()) {
                    isMobileConn = true;
                } else {
                    Log.e("Connectivity", "Please check your internet Connection");
                }

                if (isMobileConn) {
                    // Called with the dialog, so progressDialog covers the request.
                    loadLeads(true);
                } else {
                    // display error
                    AppUtils.showToast(CompletedLeads.this, "Check Network");
                }


                return true;
            case R.id.menu_filter_next7Days:

                // Restores the default range set in onCreate, then runs the same network check as
                // the today item.
                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getDateOffset(-7);
                updateDateLabels();
                ConnectivityManager conn = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo7 = conn.getActiveNetworkInfo();
                boolean isMobile7Conn = false;

                if (networkInfo7 != null && networkInfo7.isConnected()) {
                    isMobile7Conn = true;
                } else {
                    Log.e("Connectivity", "Please check your internet Connection");
                }

                if (isMobile7Conn) {
                    loadLeads(true);
                } else {
                    // display error
                    AppUtils.showToast(CompletedLeads.this, "Check Network");
                }
                return true;

            // Only reveals the panel; this branch makes no request.
            case R.id.menu_filter_custom:
                if (filterLayout.getVisibility() != View.VISIBLE) {
                    filterLayout.setVisibility(View.VISIBLE);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * True only for an exact empty string, so whitespace counts as a value; a null argument throws
     * NullPointerException at the call on it.
     */
    public final boolean isEmptyValue(String AWBNumber) {

        if (AWBNumber.equalsIgnoreCase("")) {
            return true;
        }
        return false;

    }


    /**
     * Takes the activity as a parameter so it can be called statically; docNo, url and TAG go into
     * the intent under the keys doc_no, GcURL and Itag, which the receiving activity must use to
     * read them.
     */
    public static void openPdfViewer(CompletedLeads leads, String docNo, String url, int TAG) {
        Intent intent = new Intent(leads, PdfViwer.class);
        intent.putExtra("doc_no", docNo);
        intent.putExtra("GcURL", url);
        intent.putExtra("Itag", TAG);
        leads.startActivity(intent);
    }


    /**
     * With showDialog true, progressDialog is shown; with false, the swipe spinner is assumed to
     * be running already. Both onResponse and onFailure stop the indicator chosen here, so each
     * call ends its own indicator.
     */
    public final void loadLeads(boolean showDialog) {
        JSONObject essentialData = new JSONObject();
        try {
            if (showDialog) {
                progressDialog.show();
            }
            essentialData.put("VCode", AppUtils.getUserId());
            essentialData.put("FromDate", fromDate);
            essentialData.put("ToDate", toDate);

            Log.e("Params ", "Values  : " + essentialData.toString());

            // The body is the JSON text as-is, labelled with a form-urlencoded media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
            Call<TaskListResponse> mService = SaathiClient.getApi().getCompletedCfrList(body);
            // enqueue runs the call in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so the view changes below are allowed.
            mService.enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                    StringBuilder builder = new StringBuilder("Prince  :  ");
                    app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
                    try {
                        // The indicator is stopped before any body checks, so it also ends on
                        // server errors and on exceptions thrown further down.
                        if (showDialog) {
                            progressDialog.dismiss();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Retrofit gives a null body for non-2xx replies; the toast then shows the
                        // status code, for example Server error 500.
                        if (response.body() == null) {
                            AppUtils.showToast(context, "Server error " + response.code());
                            return;
                        }
                        // Success is the string "1", compared ignoring case; any other value shows
                        // the server's message as a toast.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                            if (response.body().getTasks().size() > zeroValue) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // A fresh adapter and layout manager are built on every successful
                            // load. An empty list still replaces the previous rows while the
                            // no-data layout is shown.
                            leadsAdapter = new CompletedListAdapter(CompletedLeads.this, response.body().getTasks(),
                                    CompletedLeads.this, CompletedLeads.this);
                            RecyclerView.LayoutManager manager = new LinearLayoutManager(CompletedLeads.this);
                            manager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(leadsAdapter);
                        } else {
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TaskListResponse> call, Throwable t) {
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

    /**
     * Sends SupervisorID and VCode to the raisePayment endpoint and hands the reply to
     * CompletedLeadsStatusCallback with this activity. The dialog is always shown here, so
     * dismissing it is left to that callback.
     */
    public final void fetchSupervisorLeads(String supervisorId) {
        JSONObject essentialData = new JSONObject();
        try {
            progressDialog.show();
            essentialData.put("SupervisorID", supervisorId);
            essentialData.put("VCode", AppUtils.getUserId());

            Log.e("Params ", "Values  : " + essentialData.toString());

            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
            SaathiClient.getApi().raisePayment(body).enqueue(new CompletedLeadsStatusCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The tag picks the endpoint: 3 sends docNO as THCNO to printChallan, 2 as DOCKNO to printGc,
     * 1 as EnquiryNo to printArticle, and 4 as DOCKNO to printGfn. An empty docNO shows an error
     * alert instead of a request. Any other tag only produces the log line.
     */
    public void requestDocument(int Pos, int tag, String docNO) {
        Log.e(logTag, "Tag " + tag);
        if (tag == 0x0003) {
            if (!isEmptyValue(docNO)) {
                JSONObject essentialData = new JSONObject();
                try {
                    essentialData.put("THCNO", docNO);
                    Log.e("Params ", "Values  : " + essentialData.toString());
                    // The dialog is shown only after the body has been built, and dismissing it is
                    // left to the callback, which also receives docNO.
                    progressDialog.show();
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
                    SaathiClient.getApi().printChallan(body).enqueue(new CompletedLeadsChallanCallback(this, docNO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSimpleAlert(context, "Error", "Chalan No not getnrated yet");
            }
        } else if(tag == 0x0002){
            if (!isEmptyValue(docNO)) {
                JSONObject essentialData = new JSONObject();
                try {
                    essentialData.put("DOCKNO", docNO);
                    Log.e("Params ", "Values  : " + essentialData.toString());
                    progressDialog.show();
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
                    SaathiClient.getApi().printGc(body).enqueue(new CompletedLeadsGcCallback(this, docNO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSimpleAlert(context, "Error", "Chalan No not generated yet");
            }

        }else if (tag == 0x0001){

            if (!isEmptyValue(docNO)) {
                JSONObject essentialData = new JSONObject();
                try {
                    essentialData.put("EnquiryNo", docNO);
                    Log.e("Params ", "Values  : " + essentialData.toString());
                    progressDialog.show();
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
                    SaathiClient.getApi().printArticle(body).enqueue(new CompletedLeadsArticleCallback(this, docNO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSimpleAlert(context, "Error", "Article list not generated yet");
            }


        }else if(tag ==0x0004){

            if (!isEmptyValue(docNO)) {
                JSONObject essentialData = new JSONObject();
                try {
                    essentialData.put("DOCKNO", docNO);
                    Log.e("Params ", "Values  : " + essentialData.toString());
                    progressDialog.show();
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), (essentialData.toString()));
                    SaathiClient.getApi().printGfn(body).enqueue(new CompletedLeadsGfnCallback(this, docNO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSimpleAlert(context, "Error", "GFN is not generated yet");
            }

        }

    }

    /**
     * Copies the range strings unchanged into the labels; call it after any change to fromDate or
     * toDate so the panel matches what loadLeads will send.
     */
    public final void updateDateLabels() {
        fromDateView.setText(fromDate);
        toDateView.setText(toDate);

    }



    /**
     * Returning true makes the menu_filter items visible; their clicks are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    /**
     * Reloads with the dialog each time the screen returns to the foreground, including right
     * after onCreate, using whatever range is current at that moment.
     */
    @Override
    public void onResume() {
        loadLeads(true);
        super.onResume();
    }
}
