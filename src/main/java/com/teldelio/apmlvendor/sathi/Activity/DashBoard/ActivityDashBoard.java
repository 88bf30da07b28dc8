/*
 * Runs the signed-in vendor's main screen: a navigation drawer that opens the lead, worksheet,
 * PDF, profile and reward screens, and a grid of tiles whose click listeners each receive this
 * activity. onCreate builds the views and, when no city data is stored and a network is connected,
 * calls loadCities(false) so the city list is cached in preferences without opening anything.
 * checkConnectionAndStart uses the same check with loadCities(true), whose success calls
 * checkConnectionAndStart again, which then opens the enquiry dialog. onResume sends the user back
 * to login once the stored sessionDate no longer matches today; otherwise it requests the profile
 * for the current VCode and hands the reply to DashboardDataCallback.
 */
package com.teldelio.apmlvendor.sathi.Activity.DashBoard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.search.AppUtils;
import app.api.SaathiClient;
import app.api.WebsiteApi;
import app.dialog.CongratulationDialog;
import app.dialog.EnquiryDialog;
import app.dialog.UpdateDialog;
import app.listeners.dashboard.DashboardActionListener;
import app.listeners.dashboard.DashboardDataCallback;
import app.listeners.dashboard.DismissLeadDialogListener;
import app.listeners.dashboard.DismissMessageListener;
import app.listeners.dashboard.NoOpClickListener;
import app.listeners.dashboard.ProfileImageNoOpListener;
import app.listeners.dashboard.OpenCompletedLeadsListener;
import app.listeners.dashboard.OpenDeliveryListListener;
import app.listeners.dashboard.OpenDeliveryStatusListener;
import app.listeners.dashboard.OpenNewLeadsListener;
import app.listeners.dashboard.OpenRunningLeadsListener;
import app.listeners.dashboard.OpenWorksheetListener;
import app.listeners.dashboard.ShowDialogListener;
import app.listeners.dashboard.SubmitLeadListener;
import app.vendor.mobile.core.listeners.dashboard.UpdateApplyListener;
import app.network.response.CityAreaResponse;
import app.ui.TransitionActivity;

import com.google.android.material.navigation.NavigationView;
import com.teldelio.apmlvendor.sathi.Activity.ActivityLogin;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.CompletedLeads;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.NewLeadsActivity;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.Runningleads;
import com.teldelio.apmlvendor.sathi.Activity.NewLeads.WorksheetActivity;
import com.teldelio.apmlvendor.sathi.Activity.RewardMaster.RewardListing;
import com.teldelio.apmlvendor.sathi.PDFViwer.PdfViwer;
import com.teldelio.apmlvendor.sathi.R;
import com.teldelio.apmlvendor.sathi.app.AppController;
import com.skyfishjy.library.RippleBackground;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDashBoard extends TransitionActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int defaultValue = 0;
    /**
     * Holds this activity; showEnquiryDialog reads ctx.context to reach the window service, and
     * the spots dialog is built from it.
     */
    public Context context;
    /**
     * Each tile layout gets its own listener in onCreate, and every one of them is given this
     * activity.
     */
    public LinearLayout newLeadsLayout, runningLeadsLayout, completedLeadsLayout, worksheetLayout, deliveryLayout,
            deliveryStatusLayout, qrCodeLayout;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * Filled by updateHeader from stored preferences and AppUtils.
     */
    public TextView userNameText, vsCodeText, taglineText;
    public ImageView profileImage;
    /**
     * Spots dialog created in onCreate; loadCities shows its own local ProgressDialog of the same
     * name instead of this one.
     */
    public AlertDialog progressDialog;
    public CardView addEnquiryCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Set before the spots dialog further down, which is constructed from context.
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar icon to the drawer and matches its icon and description to
        // whether the drawer is already open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as drawer listener is what makes the toolbar icon follow the
        // drawer as it slides.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        // Header view 0 is the first header of the navigation view, which carries the user name
        // and picture.
        final View v = navigationView.getHeaderView(0);
        // A null tint list keeps the menu icons in their own colours, so only the rewards icon
        // below is recoloured.
        navigationView.setItemIconTintList(null);
        TextView nameText = v.findViewById(R.id.edt_user_name);
        nameText.setText(AppUtils.getUserName());
        // This local CircleImageView shadows the profileImage field, which is why the field is
        // later assigned through this.profileImage.
        CircleImageView profileImage = v.findViewById(R.id.circleImageView);

        // Loads the picture into the drawer header, showing the launcher icon until it arrives;
        // unlike updateHeader there is no check for an empty picture value here.
        Glide.with(this).load(AppUtils.getProfilePic()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .fitCenter()
        ).into(profileImage);
        // The icon is wrapped so the tint applies on all API levels, then set back on the rewards
        // item so the drawer shows the tinted copy.
        Drawable drawable = DrawableCompat.wrap(navigationView.getMenu().findItem(R.id.nav_rewards).getIcon());
        drawable.setTint(ContextCompat.getColor(ActivityDashBoard.this, R.color.app_red));
        navigationView.getMenu().findItem(R.id.nav_rewards).setIcon(drawable);
        progressDialog = new dmax.dialog.SpotsDialog(context, null, R.style.SpotsDialogDefault, true, null, null);

        newLeadsLayout = findViewById(R.id.lnt_new_leads);
        runningLeadsLayout = findViewById(R.id.lnt_running_leads);
        completedLeadsLayout = findViewById(R.id.lnt_complet_leads);
        worksheetLayout = findViewById(R.id.lnt_worksheet);
        qrCodeLayout = findViewById(R.id.lnt_qr_code);
        deliveryLayout = findViewById(R.id.lnt_Delivery);
        deliveryStatusLayout = findViewById(R.id.lnt_Delivery_status);
        userNameText = findViewById(R.id.txt_user_name);
        vsCodeText = findViewById(R.id.txt_vs_code);
        // Written through this because the local variable of the same name declared above would
        // otherwise take the value.
        this.profileImage = findViewById(R.id.img_profile);
        addEnquiryCard = findViewById(R.id.crd_addEnquery);
        taglineText = findViewById(R.id.txt_tag_line);
        // A TextView set to marquee only scrolls while it is selected, so this starts the tagline
        // moving.
        taglineText.setSelected(true);
        this.profileImage.setOnClickListener(new ProfileImageNoOpListener(this));
        addEnquiryCard.setOnClickListener(new DashboardActionListener(this));
        newLeadsLayout.setOnClickListener(new OpenNewLeadsListener(this));
        runningLeadsLayout.setOnClickListener(new OpenRunningLeadsListener(this));
        completedLeadsLayout.setOnClickListener(new OpenCompletedLeadsListener(this));
        worksheetLayout.setOnClickListener(new OpenWorksheetListener(this));
        deliveryLayout.setOnClickListener(new OpenDeliveryListListener(this));
        deliveryStatusLayout.setOnClickListener(new OpenDeliveryStatusListener(this));
        qrCodeLayout.setOnClickListener(new ShowDialogListener(this));
        // Must run after the header TextViews and the profileImage field are found, because it
        // writes into them.
        updateHeader();
        RippleBackground rippleBackground = findViewById(R.id.content);
        RippleBackground rippleBackground1 = findViewById(R.id.content1);
        // Start the ripple animation once
        rippleBackground1.startRippleAnimation();

        // Cities are fetched only when no city data is stored.
        if (AppUtils.getCityData().equalsIgnoreCase("")) {
            // The network counts as available only when there is an active network and it reports
            // connected; a missing network just logs.
            boolean isInternet = false;
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isInternet = true;
            } else {
                Log.e("Connectivity", "Please check your internet Connection");
            }

            if (isInternet) {
                // false means the list is only stored; no enquiry dialog follows the load.
                loadCities(false);

            } else {
                // Offline, the user gets both a toast and a simple alert instead of a retry.
                AppUtils.showToast(ActivityDashBoard.this, getResources().getString(R.string.email_id));
                String no_serverResponse = getResources().getString(R.string.error_internet);
                AppUtils.showSimpleAlert(ActivityDashBoard.this, getResources().getString(R.string.network_error), no_serverResponse);

            }
        }
        // This anonymous listener is the one the navigation view calls; each case starts one
        // screen, and the drawer is closed afterwards whatever was chosen.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        Intent intents;
                        switch (item.getItemId()) {
                            case R.id.nav_new_leads:
                                intents = new Intent(ActivityDashBoard.this, NewLeadsActivity.class);
                                startActivity(intents);
                                break;
                            case R.id.nav_running:
                                intents = new Intent(ActivityDashBoard.this, Runningleads.class);

                                startActivity(intents);
                                break;
                            case R.id.nav_complete:
                                intents = new Intent(ActivityDashBoard.this, CompletedLeads.class);
                                startActivity(intents);
                                break;
                            case R.id.nav_profile:
                                intents = new Intent(ActivityDashBoard.this, ProfileActivity.class);
                                startActivity(intents);
                                break;
                            case R.id.nav_print:
                                intents = new Intent(ActivityDashBoard.this, WorksheetActivity.class);
                                startActivity(intents);
                                break;
                            case R.id.nav_print_Chalan:
                                // The three PDF entries all open PdfViwer with an empty doc_no and
                                // a document URL passed through AppUtils.serverUrl under the GcURL
                                // key.
                                intents = new Intent(ActivityDashBoard.this, PdfViwer.class);
                                intents.putExtra("doc_no", "");
                                intents.putExtra("GcURL", AppUtils.serverUrl("http://api.docs-portal.example/PDFs/Challan.pdf"));
                                startActivity(intents);
                                break;
                            case R.id.nav_print_declration:
                                intents = new Intent(ActivityDashBoard.this, PdfViwer.class);
                                intents.putExtra("doc_no", "");
                                intents.putExtra("GcURL", AppUtils.serverUrl("http://api.docs-portal.example/PDFs/Declaration.pdf"));
                                startActivity(intents);
                                break;
                            case R.id.nav_print_toWhom:
                                intents = new Intent(ActivityDashBoard.this, PdfViwer.class);
                                intents.putExtra("doc_no", "");
                                intents.putExtra("GcURL", AppUtils.serverUrl("http://api.docs-portal.example/PDFs/Declaration_Certificate.pdf"));
                                startActivity(intents);
                                break;
                            case R.id.nav_rewards:
                                intents = new Intent(ActivityDashBoard.this, RewardListing.class);
                                startActivity(intents);
                                break;
                            case R.id.nav_logout:
                                // Logout is confirmed first; only the yes button clears data,
                                // while NO just dismisses the dialog.
                                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ActivityDashBoard.this);
                                alertDialogBuilder.setMessage("Are you sure, You wanted to Logout");
                                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppController appController;
                                        // The application instance is read under the class lock
                                        // before its default preferences are used.
                                        synchronized (AppController.class) {
                                            appController = AppController.instance;
                                        }
                                        // Clears every key in the default shared preferences, not
                                        // just the login flag.
                                        PreferenceManager.getDefaultSharedPreferences(appController).edit().clear().apply();
                                        Intent intent = new Intent(ActivityDashBoard.this, ActivityLogin.class);
                                        // NEW_TASK with CLEAR_TASK removes the dashboard and
                                        // everything beneath it, so Back from login cannot return
                                        // here.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        AppUtils.setLoggedIn(false);
                                        startActivity(intent);
                                        finish();
                                    }
                                };
                                alertDialogBuilder.setPositiveButton("yes", dialogClickListener);

                                // Setting Negative "NO" Button
                                DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                };
                                alertDialogBuilder.setNegativeButton("NO", dismissClickListener);

                                // Showing Alert Message
                                alertDialogBuilder.create().show();
                                break;
                            default:
                                break;
                        }


                        // Close the navigation drawer
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Returning false leaves the tapped item unmarked as selected in the
                        // drawer.
                        return false;
                    }

                }
        );

    }

    @Override
    public void onResume() {
        super.onResume();

        // A session lasts only for the day it was made: VerifyOTP.startDashboard stores
        // sessionDate, so a session started one day and resumed the next gives two different
        // strings and leads to login.
        String today = AppUtils.getPastOrTodayDate(false);
        String storedSessionDate = AppUtils.getPrefs().getString("sessionDate", "");
        if (!storedSessionDate.equalsIgnoreCase(today)) {
            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
            // isSession is turned off in preferences before the login screen starts, and finish
            // removes the dashboard.
            editor.putBoolean("isSession", false);
            editor.apply();
            AppUtils.setLoggedIn(false);
            Intent loginActivity = new Intent(this, ActivityLogin.class);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginActivity);
            finish();
        } else {
            // Sends a JSON object with the one key VCode as the request body text.
            JSONObject params = new JSONObject();
            try {
                params.put("VCode", AppUtils.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("Params ", "Values  : " + params.toString());
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
            // The call runs asynchronously; DashboardDataCallback receives this activity to act on
            // the reply.
            SaathiClient.getApi().getProfile(body).enqueue(new DashboardDataCallback(this));
        }

    }

    /**
     * Handles only the profile item, opening ProfileActivity, then closes the drawer it looks up
     * by id and returns true so the item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Posts an empty JSON body to the city list service. On a success code of "1" it stores the
     * whole response, serialized by Gson, under CityData. When isOpenDialog is true it then
     * continues into checkConnectionAndStart.
     */
    public final void loadCities(boolean isOpenDialog) {
        JSONObject params = new JSONObject();
        try {
            // The local dialog cannot be cancelled, so the screen stays blocked until onResponse
            // or onFailure dismisses it.
            final android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(ActivityDashBoard.this);
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Loading Cities ");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.e("Params ", "Values  : " + params.toString());
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
            WebsiteApi.getApi().getCityList(body).enqueue(new Callback<CityAreaResponse>() {
                @Override
                public void onResponse(Call<CityAreaResponse> call, Response<CityAreaResponse> response) {
                    Log.e("my Response  : ", "Devon  :  " + new com.google.gson.Gson().toJson(response.body()));
                    progressDialog.dismiss();
                    // Retrofit leaves the body null for error replies, so for example a 500 reply
                    // shows "Server error 500" and stops here.
                    if (response.body() == null) {
                        Toast.makeText(ActivityDashBoard.this, "Server error " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only a success value of "1", compared ignoring case, stores the cities; any
                    // other value shows the server's message instead.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        try {
                            String cities = new com.google.gson.Gson().toJson(response.body());
                            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
                            editor.putString("CityData", cities);
                            editor.apply();
                            if (isOpenDialog) {
                                checkConnectionAndStart(ActivityDashBoard.this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(ActivityDashBoard.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

                // A transport failure only logs and dismisses the spinner; the user sees no
                // message and nothing is stored.
                @Override
                public void onFailure(Call<CityAreaResponse> call, Throwable error) {
                    Log.e("my Response  : ", error.toString());
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With no stored supervisor_name the greeting reads just "Welcome ". The picture is only
     * loaded when the value is non-empty, so the layout's own image stays otherwise.
     */
    public final void updateHeader() {
        userNameText.setText("Welcome " + AppUtils.getPrefs().getString("supervisor_name", ""));
        vsCodeText.setText("VCode : " + AppUtils.getUserId());
        if (!AppUtils.getProfilePic().equalsIgnoreCase("")) {
            Glide.with(this).load(AppUtils.getProfilePic()).apply(new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .fitCenter()
            ).into(profileImage);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Entry point for the enquiry flow. With no city data, cities are loaded with
     * loadCities(true), and that call comes back here on success. With city data, the enquiry
     * dialog opens.
     */
    public static void checkConnectionAndStart(ActivityDashBoard ctx) {
        if (AppUtils.getCityData().equalsIgnoreCase("")) {
            boolean isInternet = false;
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isInternet = true;
            } else {
                Log.e("Connectivity", "Please check your internet Connection");
            }

            if (isInternet) {
                ctx.loadCities(true);

            } else {
                AppUtils.showToast(ctx, ctx.getResources().getString(R.string.email_id));
                String no_serverResponse = ctx.getResources().getString(R.string.error_internet);
                AppUtils.showSimpleAlert(ctx, ctx.getResources().getString(R.string.network_error), no_serverResponse);

            }
        } else {
            // With cities present the dialog fills the screen width and wraps its height; its
            // buttons are wired after show, submit to SubmitLeadListener and back to
            // DismissLeadDialogListener, both given the dialog.
            final EnquiryDialog enquiryDialog = new EnquiryDialog(ctx);

            enquiryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            enquiryDialog.show();
            enquiryDialog.submit_bt.setOnClickListener(new SubmitLeadListener(ctx, enquiryDialog));
            enquiryDialog.backButton.setOnClickListener(new DismissLeadDialogListener(ctx, enquiryDialog));
        }
    }

    /**
     * Shows the enquiry number in the congratulation dialog, for example "Your enquiry no. is :
     * 42" for enquiryNo "42". A touch outside closes it, as does its cancel button.
     */
    public static void showEnquiryDialog(ActivityDashBoard ctx, String enquiryNo) {
        CongratulationDialog congratulationDialog = new CongratulationDialog(ctx);
        WindowManager wm = (WindowManager) ctx.context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        congratulationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        congratulationDialog.setCanceledOnTouchOutside(true);
        congratulationDialog.line2Text.setText("Your enquiry no. is : " + enquiryNo);
        Log.e("I am heree ", " i am here 6");
        congratulationDialog.show();
        congratulationDialog.cancelButton.setOnClickListener(new DismissMessageListener(ctx, congratulationDialog));
    }

    /**
     * Shows an update dialog that Back cannot dismiss; its cancel button is hidden, so apply is
     * the only visible way out.
     */
    public final void showConfirmDialog() {
        UpdateDialog updateDialog = new UpdateDialog(ActivityDashBoard.this);
        updateDialog.setCancelable(false);
        updateDialog.show();
        updateDialog.applyButton.setOnClickListener(new UpdateApplyListener(this));
        updateDialog.cancelButton.setVisibility(View.INVISIBLE);
        updateDialog.cancelButton.setOnClickListener(new NoOpClickListener(this));
    }
}
