package app.listeners.dashboard;

import android.util.Log;
import android.widget.Toast;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.EnquiryDialog;
import app.helper.LogHelper;
import app.network.response.EnquiryResponse;

import b.e.b.e_2;

import i.b_2;
import i.d_2;
import i.n;

public class LeadSubmitCallback implements d_2<EnquiryResponse> {

    public final ActivityDashBoard dashboard;
    public final EnquiryDialog leadDialog;

    public LeadSubmitCallback(ActivityDashBoard dashboard, EnquiryDialog leadDialog) {
        this.dashboard = dashboard;
        this.leadDialog = leadDialog;
    }


    @Override
    public void a(b_2<EnquiryResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());
        dashboard.progressDialog.dismiss();

    }

    @Override
    public void b(b_2<EnquiryResponse> call, n<EnquiryResponse> response) {
        StringBuilder append = LogHelper.startBuilder("Ravi  :  ");
        LogHelper.appendAndLog(new e_2(), response.b, append, "my Response  : ");
        dashboard.progressDialog.dismiss();
        if (response.b.getSuccess().equalsIgnoreCase("1")) {
            try {

                if (leadDialog.movementType == 1) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.b.getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 4) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.b.getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 2) {
                    Log.e("I am heree ", " i am here 1");
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.b.getEnquiry().getEnquiryNo());
                } else if (leadDialog.movementType == 7) {
                    ActivityDashBoard.showEnquiryDialog(dashboard, response.b.getEnquiry().getEnquiryNo());
                }


                leadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(dashboard, response.b.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
