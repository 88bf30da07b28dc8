/*
 * Shows the signed-in user's rewards for a date range in a list, fetched from the server. Both
 * range ends start from AppUtils date helpers and can be changed three ways: two menu presets, or
 * a custom panel whose date pickers and apply button are driven by the Reward listener classes.
 * Every change of range writes fromDate and toDate, then calls refreshDateLabels and loadRewards.
 * loadRewards posts the range and rebuilds the list on reply. Opening or returning to the screen
 * reloads with the blocking dialog, and pull-to-refresh uses the swipe indicator instead.
 */
package com.teldelio.apmlvendor.sathi.Activity.RewardMaster;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.search.AppUtils;
import app.adapter.RewardAdapter;
import app.api.SaathiClient;
import app.network.response.TaskListResponse;
import app.ui.TransitionActivity;

import com.google.gson.Gson;

import com.teldelio.apmlvendor.sathi.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import reward.listing.listeners.RewardBackListener;
import reward.listing.listeners.RewardDateSetListener;
import reward.listing.listeners.RewardEndDateListener;
import reward.listing.listeners.RewardRefreshListener;
import reward.listing.listeners.RewardStartDateListener;
import reward.listing.listeners.RewardSubmitListener;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class RewardListing extends TransitionActivity
{
    public RecyclerView rewardRecyclerView;
    public Context context;
    public AlertDialog loadingDialog;
    public RelativeLayout noDataLayout;
    public RewardAdapter rewardAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final int INITIAL_ZERO = 0;
    //date filter
    public RelativeLayout filterLayout;
    public LinearLayout fromDateLayout, toDateLayout;
    public TextView fromDateText, toDateText, applyFilterButton;
    public DatePickerDialog datePickerDialog;
    /**
     * Range ends sent as FromDate and ToDate; after changing them, call refreshDateLabels so the
     * visible labels match what the next request sends.
     */
    public String toDate = "", fromDate = "";
    public int selectedFilter = 0;
    /**
     * Captured when the activity object is built; only its year, month and day are read, to set
     * the picker's starting date.
     */
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onBackPressed()
    {
        // Back first closes an open custom-date panel and only leaves the screen when the panel is
        // already hidden.
        if (filterLayout.getVisibility() == View.VISIBLE)
        {
            filterLayout.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_packing);
        context = this;
        // Default range: toDate from getPastOrTodayDate(false) and fromDate from
        // getDateOffset(-7), the same values the next7Days menu item sets.
        toDate = AppUtils.getPastOrTodayDate(false);
        fromDate = AppUtils.getDateOffset(-7);
        String tag = getClass().getSimpleName();
        // Blocking dialog used only when loadRewards is called with showLoading true; the
        // callbacks dismiss it.
        loadingDialog = new SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);
        rewardRecyclerView = findViewById(R.id.rcv_expensive);
        noDataLayout = findViewById(R.id.relative_nodata_lead);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        //filter
        filterLayout = findViewById(R.id.filterLayout);
        // Kept hidden until the custom filter menu item opens it.
        filterLayout.setVisibility(View.GONE);
        fromDateText = findViewById(R.id.txt_date_from);
        toDateText = findViewById(R.id.txt_date_to);
        fromDateLayout = findViewById(R.id.linearfrom_date);
        toDateLayout = findViewById(R.id.linearto_date);
        applyFilterButton = findViewById(R.id.buttonApply_filter);
        Toolbar mToolbarMain = findViewById(R.id.toolbar_main);
        setSupportActionBar(mToolbarMain);
        mToolbarMain.setNavigationOnClickListener(new RewardBackListener(this));
        mToolbarMain.setTitle("Rewards");

        swipeRefreshLayout.setColorSchemeResources(R.color.pink_mat, R.color.colorAccent, R.color.yellow);
        swipeRefreshLayout.setSoundEffectsEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new RewardRefreshListener(this));
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Pattern of day, full month name and four-digit year, handed to the date-set listener
        // below.
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy");
        String formattedDate = df.format(c);


        fromDateLayout.setOnClickListener(new RewardStartDateListener(this));
        toDateLayout.setOnClickListener(new RewardEndDateListener(this));

        // One picker instance, opened by both the start and end date rows, starting at the
        // calendar field's date.
        datePickerDialog = new DatePickerDialog(
                this, new RewardDateSetListener(this,df),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Shows the default range before the first load in onResume.
        refreshDateLabels();

        applyFilterButton.setOnClickListener(new RewardSubmitListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

       // Each preset updates the labels first, then requests only when a connected network is
       // active; without one the labels show the new range while the list still holds the old
       // results.
       switch (id)
        {
            case R.id.menu_filter_today:

                // Both ends get the same value, so the range covers a single date.
                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getPastOrTodayDate(false);
                refreshDateLabels();
                boolean flag;
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    flag = true;
                } else {
                    flag = false;
                    Log.e("Connectivity", "Please check your internet Connection");
                }
                if (flag == true) {
                    loadRewards(true);

                } else {
                    AppUtils.showToast(this, "Check Network");
                }
                return true;
            case R.id.menu_filter_next7Days:

                toDate = AppUtils.getPastOrTodayDate(false);
                fromDate = AppUtils.getDateOffset(-7);
                refreshDateLabels();

                ConnectivityManager connectivityManager1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo1 = connectivityManager1.getActiveNetworkInfo();
                if (activeNetworkInfo1 != null && activeNetworkInfo1.isConnected()) {
                    flag = true;
                } else {
                    flag = false;
                    Log.e("Connectivity", "Please check your internet Connection");
                }

                if (flag == true) {
                    loadRewards(true);

                } else {
                    AppUtils.showToast(this, "Check Network");
                }
                return true;
            case R.id.menu_filter_custom:
                // Only reveals the panel; nothing is requested until the apply button is pressed.
                if(filterLayout.getVisibility()!=View.VISIBLE)
                    filterLayout.setVisibility(View.VISIBLE);
                return true;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }
    @Override
    public void onResume()
    {
        // Runs on first start right after onCreate and again each time the screen comes back,
        // always with the blocking dialog.
        loadRewards(true);
        super.onResume();
    }

    /**
     * showLoading selects which indicator the callbacks clear: true shows and later dismisses the
     * dialog, false assumes the swipe spinner is running and stops it. The JSON body carries the
     * user id and both dates.
     */
    public final void loadRewards(final boolean showLoading)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            if (showLoading)
            {
                loadingDialog.show();
            }
            jsonObject.put("VCode", AppUtils.getUserId());
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().getRewardList(body).enqueue(new Callback<TaskListResponse>() {
                @Override
                public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response)
                {
                    Log.e("my Response  : ", "Robin  :  " + new Gson().toJson(response.body()));
                    try
                    {
                        // The indicator is cleared before the body is read, so it also stops when
                        // a missing body makes getSuccess throw into the catch below.
                        if (showLoading)
                        {
                            loadingDialog.dismiss();
                        }
                        else
                        {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The success flag is a string; only "1", ignoring case, counts as
                        // success, and anything else shows the server's message as a toast.
                        if (response.body().getSuccess().equalsIgnoreCase("1"))
                        {
                            // An empty task list shows the no-data panel, but the adapter is still
                            // replaced below, so earlier rows disappear.
                            if (response.body().getTasks().size() > INITIAL_ZERO)
                            {
                                noDataLayout.setVisibility(View.GONE);
                            }
                            else
                            {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                            // Each successful load builds a new adapter and layout manager instead
                            // of updating the current ones.
                            rewardAdapter = new RewardAdapter(RewardListing.this, response.body().getTasks());
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(RewardListing.this);
                            mLayoutManager.setAutoMeasureEnabled(true);
                            rewardRecyclerView.setLayoutManager(mLayoutManager);
                            rewardRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            rewardRecyclerView.setAdapter(rewardAdapter);
                        }
                        else
                        {
                            AppUtils.showToast(context, response.body().getMessage());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TaskListResponse> call, Throwable throwable)
                {
                    // On network failure only the indicator is cleared; the list keeps its
                    // previous content and no message is shown.
                    Log.e("my Response  : ", throwable.toString());
                    if (showLoading)
                    {
                        loadingDialog.dismiss();
                    }
                    else
                    {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    /**
     * Copies both range strings into their labels unchanged, with no reformatting.
     */
    public final void refreshDateLabels()
    {
        fromDateText.setText(fromDate);
        toDateText.setText(toDate);
    }


}
