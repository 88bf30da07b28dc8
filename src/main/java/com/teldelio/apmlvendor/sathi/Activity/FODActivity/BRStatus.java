/*
 * Shows completed leads for a date range fetched from the server, with a filter panel and menu
 * presets for choosing the range. onCreate sets the default range to seven days ago through today,
 * wires the date pickers, swipe refresh and apply button to listener objects that receive this
 * activity, and fills the two date labels. fromDate and toDate are the shared state: the menu
 * presets overwrite them, showSelectedDates copies them into the labels, and loadLeads sends them
 * to the server. onResume calls loadLeads, so the list is fetched again each time the screen comes
 * to the front. Each successful response replaces the adapter and shows or hides the empty layout.
 */
package com.teldelio.apmlvendor.sathi.Activity.FODActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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

import app.search.AppUtils;
import app.fod.listeners.BRStatusBackClick;
import app.fod.listeners.BRStatusDateSetListener;
import app.fod.listeners.BRStatusFromDateClick;
import app.fod.listeners.BRStatusSearchClick;
import app.fod.listeners.BRStatusToDateClick;
import app.fod.listeners.BrStatusRefreshListener;
import app.adapter.BrStatusAdapter;
import app.api.SaathiClient;
import app.network.response.TaskListResponse;
import app.ui.TransitionActivity;

import com.google.gson.Gson;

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

public class BRStatus extends TransitionActivity {

    public Context context;

    /**
     * Dates as text in whatever format AppUtils returns; onCreate replaces the empty defaults
     * before any load can run.
     */
    public String toDate = "", fromDate = "";
    /**
     * Created once in onCreate and reused by every load; it is shown only when loadLeads is called
     * with showProgress true.
     */
    public AlertDialog progressDialog;
    public RecyclerView recyclerView;
    public BrStatusAdapter leadsAdapter;
    /**
     * A task list whose size is at or below this value counts as empty and shows the no-data
     * layout.
     */
    public static final int defaultCount = 0;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout noDataLayout, filterLayout;
    public TextView fromDateText;
    public TextView toDateText;
    public LinearLayout fromDateLayout;
    public LinearLayout toDateLayout;
    public TextView applyFilterButton;
    public int selectedIndex = 0;


    /**
     * A single picker shared by the from-date and to-date clicks; its set listener is handed the
     * display formatter.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Taken when the activity instance is built, so the picker opens on that day.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * Back first closes an open filter panel; only when the panel is hidden does it leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        }
            else{
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_packing);
        context = this;
        toDate = AppUtils.getPastOrTodayDate(false);
        // The default range runs from seven days ago through today, the same as the
        // last-seven-days menu preset.
        fromDate = AppUtils.getDateOffset(-7);

        String TAG = this.getClass().getSimpleName();

        progressDialog = new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);
        recyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        filterLayout = findViewById(R.id.filterLayout);
        // The filter panel stays hidden until the custom filter menu item reveals it.
        filterLayout.setVisibility(View.GONE);
        fromDateText = findViewById(R.id.txt_date_from);
        toDateText = findViewById(R.id.txt_date_to);
        fromDateLayout = findViewById(R.id.linearfrom_date);
        toDateLayout = findViewById(R.id.linearto_date);
        applyFilterButton = findViewById(R.id.buttonApply_filter);


        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BRStatusBackClick(this
        ));
        toolbar.setTitle("Completed Leads");


        swipeRefreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        swipeRefreshLayout.setSoundEffectsEnabled(true);
        // A refresh started here is expected to call loadLeads with showProgress false; the
        // callbacks then stop the swipe spinner instead of dismissing the dialog.
        swipeRefreshLayout.setOnRefreshListener(new BrStatusRefreshListener(this
        ));
        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);

        // The day, full month name and year pattern is passed to the date-set listener for
        // formatting picked dates.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        sdf.format(date);


        fromDateLayout.setOnClickListener(new BRStatusFromDateClick(this
        ));

        toDateLayout.setOnClickListener(new BRStatusToDateClick(this
        ));

        // The picker opens on the year, month and day held by the calendar field.
        datePickerDialog = new DatePickerDialog(BRStatus.this, new BRStatusDateSetListener(this, sdf), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Fills the labels before the first load so the default range is visible at once.
        showSelectedDates();

        applyFilterButton.setOnClickListener(new BRStatusSearchClick(this
        ));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The custom item only reveals the filter panel; the two preset items set the range,
        // refresh the labels and load only when a network is active.
        switch (item.getItemId()) {

            case R.id.menu_filter_custom:
                if (filterLayout.getVisibility() != View.VISIBLE) {
                    filterLayout.setVisibility(View.VISIBLE);
                }
                return true;

            case R.id.menu_filter_today:
                toDate = AppUtils.getPastOrTodayDate(false);
                // Setting both ends to today limits the results to a single day.
                fromDate = AppUtils.getPastOrTodayDate(false);
                showSelectedDates();
                ConnectivityManager connectivityManager1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork1 = connectivityManager1.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is available, so the null
                // check must come before isConnected.
                boolean isConnected1 = activeNetwork1 != null && activeNetwork1.isConnected();

                if (!isConnected1) {
                    Log.e("Connectivity", "Please check your internet Connection");
                }
                if (isConnected1) {
                    loadLeads(true);
                } else {
                    AppUtils.showToast(BRStatus.this, "Check Network");
                }
                return true;

            case R.id.menu_filter_next7Days:
                // Sets the range from seven days ago through today, the same as the default chosen
                // in onCreate.
                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getDateOffset(-7);
                showSelectedDates();
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (!isConnected) {
                    Log.e("Connectivity", "Please check your internet Connection");
                }
                if (isConnected) {
                    loadLeads(true);
                } else {
                    AppUtils.showToast(BRStatus.this, "Check Network");
                }
                return true;
        }

        // Any other item, such as the toolbar home button, is passed to the superclass.
        return super.onOptionsItemSelected(item);
    }





    @Override
    public void onResume() {
        // This runs after onCreate and on every later resume, so the list always reflects the
        // current fromDate and toDate.
        loadLeads(true);
        super.onResume();
    }


    /**
     * Posts VCode, FromDate and ToDate to getCompletedCfrList and fills the list asynchronously.
     * showProgress decides which indicator is used and later cleared: the dialog when true, the
     * swipe spinner when false.
     */
    public final void loadLeads(final boolean showProgress) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (showProgress)
                progressDialog.show();

            jsonObject.put("VCode", AppUtils.getUserId());
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);

            Log.e("Params ", "Values  : " + jsonObject.toString());
            // The JSON text goes out as the raw request body, labelled with a form-urlencoded
            // media type.
            RequestBody body = RequestBody.create
                    (MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                            , jsonObject.toString());
            Call<TaskListResponse> call = SaathiClient.getApi().getCompletedCfrList(body);
            call.enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                    StringBuilder builder = app.util.AppUtils.startBuilder("Prince  :  ");
                    app.util.AppUtils.appendAndLog(new Gson(), response.body(), builder, "my Response  : ");
                    try {
                        // Clears the same indicator that was started, before the body is examined.
                        if (showProgress)
                            progressDialog.dismiss();
                        else
                            swipeRefreshLayout.setRefreshing(false);
                        // Success is the string "1", compared without case; a null body throws
                        // here, the catch below logs it, and the list stays as it was.
                        if (response.body().getSuccess().equalsIgnoreCase("1")) {

                            // With defaultCount at 0, an empty list shows the no-data layout; the
                            // empty adapter is still attached below.
                            if (response.body().getTasks().size() <= defaultCount)
                                noDataLayout.setVisibility(View.VISIBLE);
                            else noDataLayout.setVisibility(View.GONE);

                            // A new adapter and layout manager on each response replace the
                            // previous rows instead of appending to them.
                            leadsAdapter = new BrStatusAdapter(BRStatus.this, response.body().getTasks());

                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(BRStatus.this);
                            layoutManager.setAutoMeasureEnabled(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(leadsAdapter);
                        } else {
                            // When the call does not succeed, the server's message is shown and
                            // the current list is kept.
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TaskListResponse> call, Throwable t) {
                    Log.e("my Response  : ", t.toString());
                    if (showProgress)
                        progressDialog.dismiss();
                    else
                        swipeRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current range text into the two labels; call it after every change to fromDate or
     * toDate.
     */
    public final void showSelectedDates() {
        fromDateText.setText(fromDate);
        toDateText.setText(toDate);
    }
}
