/*
 * Retrofit callback for an enquiry submission. It first hides the dashboard's progress dialog. On
 * success, for movement types 1, 2, 4 and 7, it shows the new enquiry number through
 * ActivityDashBoard.showEnquiryDialog and then closes the enquiry dialog. Otherwise it toasts the
 * server's message. A failure hides the progress dialog and logs the error.
 */
package app.listeners.dashboard;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.EnquiryDialog;
import app.network.response.EnquiryResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadSubmitCallback implements Callback<EnquiryResponse> {

    public final ActivityDashBoard dashboard;
    public final EnquiryDialog leadDialog;

    public LeadSubmitCallback(ActivityDashBoard dashboard, EnquiryDialog leadDialog) {
        this.dashboard = dashboard;
        this.leadDialog = leadDialog;
    }


    @Override
    public void onFailure(Call<EnquiryResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        // Dismissed here as well, so the progress dialog does not stay on screen after a network
        // error.
        dashboard.progressDialog.dismiss();

    }

    @Override
    public void onResponse(Call<EnquiryResponse> call, Response<EnquiryResponse> response) {
        StringBuilder append = app.util.AppUtils.startBuilder("Ravi  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), append, "my Response  : ");
        // Dismissed before the body is inspected, so it closes on every reply path.
        dashboard.progressDialog.dismiss();
        if (response.body().getSuccess().equalsIgnoreCase("1")) {
            try {

                // Types 1, 4, 2 and 7 all make the same call. Any other type shows no enquiry
                // number but still closes the dialog below.
                if (leadDialog.movementType == 1) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.body().getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 4) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.body().getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 2) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.body().getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 7) {
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.body().getEnquiry().getEnquiryNo());
                }


                // Reached only if showing the enquiry number did not throw. An exception skips
                // this dismiss and is only printed.
                leadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(dashboard, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
