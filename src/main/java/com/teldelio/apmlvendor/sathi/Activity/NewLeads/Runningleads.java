/*
 * Shows the user's running leads in a list for a date range and refetches them whenever the screen
 * resumes. loadLeads posts VCode, FromDate and ToDate to getRunningCfrList and rebuilds the
 * adapter from each successful reply. The toolbar menu either applies a preset range and reloads
 * at once, or reveals a filter panel whose date fields and apply button are driven by listener
 * objects constructed with this activity. Those listeners and the adapter share state through the
 * public fields. savePdfAndOpen writes a Base64 PDF to app storage and passes the path to
 * StorageCopyTask, and loadSupervisorLeads posts a supervisor id to startMoving.
 */
package com.teldelio.apmlvendor.sathi.Activity.NewLeads;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RunningLeadsAdapter;
import app.api.SaathiClient;
import app.leads.callback.RunningLeadsBackListener;
import app.leads.callback.RunningLeadsDateListener;
import app.leads.callback.RunningLeadsFromDateListener;
import app.leads.callback.RunningLeadsRefreshListener;
import app.leads.callback.RunningLeadsStatusCallback;
import app.leads.callback.RunningLeadsSubmitListener;
import app.leads.callback.RunningLeadsToDateListener;
import app.leads.callback.StorageCopyTask;
import app.network.response.RunningCfrResponse;
import app.search.AppUtils;
import app.ui.TransitionActivity;

import com.google.gson.Gson;
import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class Runningleads extends TransitionActivity implements RunningLeadsAdapter.LeadSource, RunningLeadsAdapter.LeadListener, RunningLeadsAdapter.ItemLister, RunningLeadsAdapter.TextFormatter, RunningLeadsAdapter.ViewCallback, RunningLeadsAdapter.ClickCallback, RunningLeadsAdapter.LeadActions, RunningLeadsAdapter.ActivityHost {
    public static  final  int DEFAULT_INDEX = 0;
    public Context context;

    public RelativeLayout filterLayout;

    /**
     * Holds the list from the latest successful reply and is handed to the adapter directly. It
     * stays null until the first success, and it is emptied in place when the server reports
     * failure.
     */
    public List<RunningCfrResponse.CfrTask> leads;
    public RunningLeadsAdapter adapter;
    public AlertDialog progressDialog;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public SwipeRefreshLayout refreshLayout;
    public TextView fromDateText,toDateText,applyFilterButton;
    public LinearLayout fromDateLayout,toDateLayout;
    /**
     * These strings are sent as FromDate and ToDate and shown in the filter panel. Both the
     * presets and the date picker listeners overwrite them before a reload.
     */
    public String toDate = "",fromDate = "";
    public int selectedFilter=0;
    public DatePickerDialog datePickerDialog;
    public Calendar calendar = Calendar.getInstance();
    /**
     * Gets a new random seven-character name plus ".pdf" on each savePdfAndOpen call, so
     * successive PDFs go to separate files.
     */
    public String pdfFileName="";


    @Override
    public void onBackPressed() {
        // When the custom filter panel is open, the first back press only hides it and a second
        // one leaves the screen.
        if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_running_leads);
        context = this;
        String TAG = getClass().getSimpleName();

        // The default range runs from today back seven days, the same range the next7Days menu
        // entry sets. It applies to the first load, which onResume triggers.
        toDate = AppUtils.getPastOrTodayDate(false);
        fromDate = AppUtils.getDateOffset(-7);
        progressDialog = new SpotsDialog.Builder().setContext(context).setTheme(R.style.SpotsDialogDefault).build();
        recyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        refreshLayout = findViewById(R.id.pullToRefresh);


        filterLayout = findViewById(R.id.filterLayout);
        filterLayout.setVisibility(View.GONE);
        fromDateText   = findViewById(R.id.txt_date_from);
        toDateText = findViewById(R.id.txt_date_to);
        fromDateLayout = findViewById(R.id.linearfrom_date);
        toDateLayout = findViewById(R.id.linearto_date);
        applyFilterButton =  findViewById(R.id.buttonApply_filter);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new RunningLeadsBackListener(this));
        toolbar.setTitle("Running Leads");


        refreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        refreshLayout.setSoundEffectsEnabled(true);
        refreshLayout.setOnRefreshListener(new RunningLeadsRefreshListener(this));

        Date dateObj = Calendar.getInstance().getTime();
        System.out.println("Current time => " + dateObj);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        dateFormat.format(dateObj);
        fromDateLayout.setOnClickListener(new RunningLeadsFromDateListener(this));
        toDateLayout.setOnClickListener(new RunningLeadsToDateListener(this));
        // A single picker is built once and opens on today's date. Its listener gets the "dd MMMM
        // yyyy" format, which gives a two-digit day, the full month name and a four-digit year.
        datePickerDialog = new DatePickerDialog(this, new RunningLeadsDateListener(this, dateFormat), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        applyFilterButton.setOnClickListener(new RunningLeadsSubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The flag is shared by both preset cases because each case returns before the other can
        // run.
        boolean isInternetPresent = false;
        switch (item.getItemId()) {
            case R.id.menu_filter_today:
                // "Today" sets both bounds to the same day, so only that day's leads are
                // requested.
                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getPastOrTodayDate(false);
                fromDateText.setText(fromDate);
                toDateText.setText(toDate);
                // getActiveNetworkInfo returns null when there is no default network. In that
                // case, or when the network is not connected, the request is skipped and only a
                // toast is shown.
                ConnectivityManager connec = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

                if (activeNetwork != null && activeNetwork.isConnected()) {
                    isInternetPresent = true;
                } else {
                    Log.e("Connectivity", "Please check your internet Connection");
                }

                if (isInternetPresent) {
                    loadLeads(true);
                } else {

                    AppUtils.showToast(this, "Check Network");

                }

                return true;
            case R.id.menu_filter_next7Days:
                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getDateOffset(-7);
                fromDateText.setText(fromDate);
                toDateText.setText(toDate);
                ConnectivityManager connec_ = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork_ = connec_.getActiveNetworkInfo();

                if (activeNetwork_ != null && activeNetwork_.isConnected()) {
                    isInternetPresent = true;
                } else {
                    Log.e("Connectivity", "Please check your internet Connection");
                }

                if (isInternetPresent) {
                    loadLeads(true);
                } else {

                    AppUtils.showToast(this, "Check Network");

                }
                return true;

            case R.id.menu_filter_custom:
                // Choosing custom only opens the panel and sends no request. The listener set on
                // applyFilterButton in onCreate triggers the load later.
                if (filterLayout.getVisibility() != View.VISIBLE) {
                    filterLayout.setVisibility(View.VISIBLE);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Decodes the Base64 text, writes the bytes to the app-specific external files directory and,
     * one second later, runs StorageCopyTask with the file path on the main thread's handler. Any
     * exception, including a decode or write error, is printed and the method returns with nothing
     * scheduled.
     */
    public final void savePdfAndOpen(String pdfAsBase64) {
        FileOutputStream os;
        try {
            pdfFileName = AppUtils.randomString(7) + ".pdf";
            String mPath = new File(getExternalFilesDir(null), pdfFileName).getAbsolutePath();
            // Malformed input throws IllegalArgumentException, which the
            // catch absorbs before any file is opened.
            byte[] pdfAsBytes = Base64.decode(pdfAsBase64, Base64.DEFAULT);
            Log.d("data", "onActivityResult: pdfAsBytes size=" + pdfAsBytes.length);
            // Passing false truncates any existing file of the same name rather than appending to
            // it.
            os = new FileOutputStream(mPath, false);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            Log.e("mPath", mPath.toString());
            String downloadRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Hand the written file on after a short delay
            new Handler().postDelayed(new StorageCopyTask(this, mPath), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When backgroundLoader is true the blocking SpotsDialog is shown. When it is false, the
     * swipe-refresh spinner is assumed to be running already and is the one stopped when the reply
     * or failure arrives.
     */
    public final void loadLeads(final boolean backgroundLoader) {
        JSONObject myparams = new JSONObject();
        try {
                if (backgroundLoader)
                progressDialog.show();
            myparams.put("VCode", AppUtils.getUserId());
            myparams.put("FromDate",fromDate);
            myparams.put("ToDate",toDate);
            Log.e("Params ", "Values  : " + myparams.toString());
            // The JSON object's text is sent as the raw request body under a form-urlencoded media
            // type.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
            Call<RunningCfrResponse> callgetuser = SaathiClient.getApi().getRunningCfrList(body);
            callgetuser.enqueue(new Callback<RunningCfrResponse>() {
                @Override
                public void onResponse(Call<RunningCfrResponse> call, Response<RunningCfrResponse> response) {
                    Log.e("my Response  : ", "Prince  :  " + new Gson().toJson(response.body()));
                    try {
                        // The indicator is cleared before the body is read, so it stops also
                        // when an HTTP error status leaves no body.
                        if (backgroundLoader)
                        progressDialog.dismiss();
                        else refreshLayout.setRefreshing(false);

                        if (response.body() == null) {
                            AppUtils.showToast(context, "Server error " + response.code());
                            return;
                        }
                        // Success is the string "1", compared ignoring case.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                            // An empty but successful list shows the no-data layout, and the
                            // adapter is still rebuilt so the old rows disappear.
                            if(response.body().getResponse().size() > 0){
                                noDataLayout.setVisibility(View.GONE);

                            }else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            leads = response.body().getResponse();

                            // A fresh adapter and layout manager are installed on every successful
                            // reply instead of updating the old adapter.
                            adapter = new RunningLeadsAdapter(Runningleads.this, leads, Runningleads.this,Runningleads.this,Runningleads.this,Runningleads.this,Runningleads.this,Runningleads.this,Runningleads.this,Runningleads.this);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Runningleads.this);
                            layoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                        } else {

                            // On a server-side failure, the rows from the previous success are
                            // cleared and the adapter is notified, so stale leads are not left on
                            // screen. Before any success leads is null and nothing is cleared. The
                            // server's message is then shown both as an alert and as a toast.
                            if (leads != null){
                                leads.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } }

                            AppUtils.showSimpleAlert(Runningleads.this, "Alert", response.body().getMessage());
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<RunningCfrResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    if (backgroundLoader)
                    progressDialog.dismiss();
                    else refreshLayout.setRefreshing(false);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog is always shown here, and this method never dismisses it. The reply goes
     * to RunningLeadsStatusCallback, which is constructed with this activity.
     */
    public final void loadSupervisorLeads(final String supervisorId) {
        JSONObject myparams = new JSONObject();
        try {
            progressDialog.show();
            myparams.put("SupervisorID", supervisorId);
            myparams.put("VCode", AppUtils.getUserId());
           Log.e("Params ", "Values  : " + myparams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), myparams.toString());
            SaathiClient.getApi().startMoving(body).enqueue(new RunningLeadsStatusCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Reloads with the blocking dialog on every resume, so returning from another screen
        // always refetches the current date range.
        loadLeads(true);
        super.onResume();
    }
}
