/*
 * Shows the vendor's profile from values stored in preferences. onCreate finds the views and calls
 * populateProfile so the screen fills at once from cached data. Every onResume then posts the
 * current VCode to the profile service and gives the reply to ProfileDataCallback along with this
 * activity.
 */
package com.teldelio.apmlvendor.sathi.Activity.DashBoard;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.search.AppUtils;
import app.api.SaathiClient;
import app.listeners.dashboard.ProfileDataCallback;
import app.ui.TransitionActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldelio.apmlvendor.sathi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ProfileActivity extends TransitionActivity {
    public static final int defaultValue = 0;
    public TextView nameText;
    public CircleImageView profileImage;
    public TextView addressText;
    public TextView designationText;
    public TextView contactText;
    public TextView emailText;
    public TextView apmCodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_profile);
        addressText = findViewById(R.id.tv_address);
        apmCodeText = findViewById(R.id.tv_apm_code);
        profileImage = findViewById(R.id.image_profile);
        nameText = findViewById(R.id.tv_name);
        designationText = findViewById(R.id.tv_designation);
        contactText = findViewById(R.id.tv_contactno);
        emailText = findViewById(R.id.tv_email);
        TextView statusText = findViewById(R.id.tv_status);
        populateProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request body is a JSON object holding just the VCode.
        JSONObject params = new JSONObject();
        try {
            params.put("VCode", AppUtils.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Params ", "Values  : " + params.toString());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString());
        SaathiClient.getApi().getProfile(body).enqueue(new ProfileDataCallback(this));
    }

    /**
     * Reads each field from its own preference key, with empty text as the fallback except for
     * email.
     */
    public final void populateProfile() {
        nameText.setText(AppUtils.getPrefs().getString("supervisor_name", ""));
        apmCodeText.setText("VCode : " + AppUtils.getUserId());
        addressText.setText(AppUtils.getPrefs().getString("supervisor_address", ""));
        contactText.setText(AppUtils.getPrefs().getString("MOBILE1", ""));
        // The designation line shows whatever is stored under supervisor_pan_no.
        designationText.setText(AppUtils.getPrefs().getString("supervisor_pan_no", ""));
        // When USER_Email is missing the literal text "null" is shown, unlike the empty fallback
        // of the other fields.
        emailText.setText(AppUtils.getPrefs().getString("USER_Email", "null"));
        // The image is only replaced when a picture value exists, so the layout's image stays for
        // an empty one.
        if (!AppUtils.getProfilePic().equalsIgnoreCase("")) {
            Glide.with(this).load(AppUtils.getProfilePic()).apply(new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .fitCenter()
            ).into(profileImage);
        }
    }
}
