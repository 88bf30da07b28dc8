package app.listeners.dashboard;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.helper.LogHelper;
import app.network.response.ProfileResponse;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;
import com.teldelio.apmlvendor.sathi.R;

import b.e.b.e_2;

import i.b_2;
import i.d_2;
import i.n;

public class DashboardDataCallback implements d_2<ProfileResponse> {

    public final ActivityDashBoard dashboard;

    public DashboardDataCallback(ActivityDashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void a(b_2<ProfileResponse> call, Throwable t) {
        Log.e("my Response  : ", t.toString());

    }

    @Override
    public void b(b_2<ProfileResponse> call, n<ProfileResponse> response) {

        StringBuilder append = LogHelper.startBuilder("Ravi  :  ");
        LogHelper.appendAndLog(new e_2(), response.b, append, "my Response  : ");

        Log.e("my Response  : ", response.b.getMessage());
        if (response.b.getSuccess().equalsIgnoreCase("1")) {

            ProfileResponse profileResponse = response.b;
            AppUtils.setName(profileResponse.getResponse().get(0).getName());
            AppUtils.setAddress(profileResponse.getResponse().get(0).getAddress());
            AppUtils.setCategory(profileResponse.getResponse().get(0).getCategory());
            AppUtils.setImage(profileResponse.getResponse().get(0).getImage());
            AppUtils.setSupervisorRating(profileResponse.getResponse().get(0).getSupervisorRating().intValue());
            AppUtils.setVendorId("" + profileResponse.getResponse().get(0).getVendorId());
            AppUtils.setName(profileResponse.getResponse().get(0).getName());
            AppUtils.setAddress(profileResponse.getResponse().get(0).getAddress());
            AppUtils.setCategory(profileResponse.getResponse().get(0).getCategory());
            AppUtils.setImage(profileResponse.getResponse().get(0).getImage());
            AppUtils.setSupervisorRating(profileResponse.getResponse().get(0).getSupervisorRating().intValue());
            AppUtils.setVendorId("" + profileResponse.getResponse().get(0).getVendorId());
            AppUtils.setCategory(profileResponse.getResponse().get(0).getCategory());
            String mobile = profileResponse.getResponse().get(0).getMobile();
            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
            editor.putString("MOBILE1", mobile);
            editor.apply();
            String email = profileResponse.getResponse().get(0).getEmail();
            SharedPreferences.Editor emailEditor = AppUtils.getPrefs().edit();
            emailEditor.putString("USER_Email", email);
            emailEditor.apply();
            if (!dashboard.getResources().getString(R.string.version_code)
                    .equalsIgnoreCase(profileResponse.getResponse().get(0).getVersion())) {
                dashboard.showConfirmDialog();
            }

            dashboard.updateHeader();

        } else {
            Toast.makeText(dashboard.getApplicationContext(), response.b.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
