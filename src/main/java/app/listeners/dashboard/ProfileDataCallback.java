/*
 * Retrofit callback for the profile screen's request. It stores the first profile record into
 * session values held by AppUtils and into preferences, then asks ProfileActivity to fill its
 * views. A null body or a non-success reply shows a toast, and a network failure is only logged.
 */
package app.listeners.dashboard;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.network.response.ProfileResponse;
import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ProfileActivity;
import com.teldelio.apmlvendor.sathi.R;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataCallback implements Callback<ProfileResponse> {

    public final ProfileActivity activity;


    public ProfileDataCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ProfileResponse> call, Throwable t) {
        // The screen stays as it was, and the user sees no message.
        Log.e("my Response  : ", t.toString());

    }

    @Override
    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

        StringBuilder append = app.util.AppUtils.startBuilder("Ravi  :  ");
        app.util.AppUtils.appendAndLog(new Gson(), response.body(), append, "my Response  : ");
        // A null body comes from a non-2xx reply; the toast shows the status code, e.g. "Server
        // error 404".
        if (response.body() == null) {
            Toast.makeText(activity.getApplicationContext(), "Server error " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.e("my Response  : ", response.body().getMessage());

        // Success is the string "1", compared ignoring case, and the list must be non-empty
        // because only get(0) is read.
        if (response.body().getSuccess().equalsIgnoreCase("1") && !response.body().getResponse().isEmpty()) {
            ProfileResponse profileResponse = response.body();
            AppUtils.setSupervisorName(profileResponse.getResponse().get(0).getVendorName());
            AppUtils.setSupervisorAddress(profileResponse.getResponse().get(0).getAddress());
            AppUtils.setSupervisorPanNo(profileResponse.getResponse().get(0).getPanNo());
            AppUtils.setProfilePic(profileResponse.getResponse().get(0).getProfilePic());
            // The rating is not taken from the response. The value already in preferences under
            // supervisor_rating, or 0 if there is none, is written back.
            AppUtils.setSupervisorRating(AppUtils.getPrefs().getInt("supervisor_rating", 0));
            // Concatenation turns a numeric vendor code like 1024 into "1024".
            AppUtils.setUserId("" + profileResponse.getResponse().get(0).getVendorCode());
            AppUtils.setSupervisorPanNo(profileResponse.getResponse().get(0).getPanNo());
            String mobile = profileResponse.getResponse().get(0).getVendorMobile();
            // Mobile and e-mail are written under MOBILE1 and USER_Email; apply saves
            // asynchronously.
            SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
            editor.putString("MOBILE1", mobile);
            editor.apply();
            String email = profileResponse.getResponse().get(0).getVendorEmail();
            SharedPreferences.Editor emailEditor = AppUtils.getPrefs().edit();
            emailEditor.putString("USER_Email", email);
            emailEditor.apply();
            String basicVersion = activity.getResources().getString(R.string.version_code);
            // Runs only on the success path, after every store above.
            activity.populateProfile();

        } else {
            Toast.makeText(activity.getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
