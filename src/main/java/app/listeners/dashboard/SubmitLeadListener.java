/*
 * Checks the enquiry dialog's fields for the selected movement type and confirms there is an
 * active network. It then builds the enquiry as JSON, encrypts it with AES/CBC and Base64-encodes
 * it. The result is posted as SecretStr to the enquiry endpoint. LeadSubmitCallback handles the
 * reply and shares the dashboard's progress dialog and this EnquiryDialog. Once validation passes,
 * the dialog is dismissed at the end whether or not a request was sent.
 */
package app.listeners.dashboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.DashBoard.ActivityDashBoard;

import app.dialog.EnquiryDialog;
import app.network.response.EnquiryResponse;
import app.search.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import app.api.WebsiteApi;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class SubmitLeadListener implements View.OnClickListener {

    public final ActivityDashBoard dashboard;
    public final EnquiryDialog enquiryDialog;

    public SubmitLeadListener(ActivityDashBoard dashboard, EnquiryDialog enquiryDialog) {
        this.dashboard = dashboard;
        this.enquiryDialog = enquiryDialog;
    }

    @Override
    public void onClick(View v) {
        Log.e("On Process", "On Process");
        Log.e("movement type", enquiryDialog.movementType + "");

        // Starts true, and each case can only clear it. A type with no case, such as 7, therefore
        // passes with no field checks.
        boolean isValid = true;

        switch (enquiryDialog.movementType) {

            // Type 0 is rejected outright with an alert, and nothing is sent.
            case 0:
                isValid = false;
                AppUtils.showSimpleAlert(dashboard, "Alert", "Something Select Movement Srvice required for");
                break;

            case 1:
                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time.
                if (enquiryDialog.nameField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.nameField.setError("Requried");
                } else if (enquiryDialog.mobileField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Requried");
                } else if (enquiryDialog.mobileField.length() != 10) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Mobile no should be 10 digit");
                } else if (enquiryDialog.fromLocation.getText().toString().equalsIgnoreCase("") || enquiryDialog.toLocation.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.fromLocation.setError("Requried");
                }
                break;

            case 4:
                // No destination is needed for this movement type
                if (enquiryDialog.nameField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.nameField.setError("Requried");
                } else if (enquiryDialog.mobileField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Requried");
                } else if (enquiryDialog.mobileField.length() != 10) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Mobile no should be 10 digit");
                } else if (enquiryDialog.fromLocation.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.fromLocation.setError("Requried");
                }
                break;

            // Type 2 uses the same checks as type 1, including the destination.
            case 2:
                if (enquiryDialog.nameField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.nameField.setError("Requried");
                } else if (enquiryDialog.mobileField.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Requried");
                } else if (enquiryDialog.mobileField.length() != 10) {
                    isValid = false;
                    enquiryDialog.mobileField.setError("Mobile no should be 10 digit");
                } else if (enquiryDialog.fromLocation.getText().toString().equalsIgnoreCase("") || enquiryDialog.toLocation.getText().toString().equalsIgnoreCase("")) {
                    isValid = false;
                    enquiryDialog.fromLocation.setError("Requried");
                }
                break;
        }

        if (isValid) {

            boolean isConnected = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and that counts as
            // offline.
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                isConnected = true;
            } else {
                Log.e("Connectivity", "Please check your internet Connection");
            }

            if (isConnected) {

                int movement = enquiryDialog.movementType;
                JSONObject mparams = new JSONObject();
                JSONObject params = new JSONObject();
                try {

                    params.put("Name", AppUtils.orEmpty(enquiryDialog.nameField.getText().toString().trim()));
                    params.put("Contact_No", AppUtils.orEmpty(enquiryDialog.mobileField.getText().toString().trim()));
                    params.put("E_Mail_ID", AppUtils.orEmpty(enquiryDialog.emailField.getText().toString().trim()));

                    // The typed text is looked up in fromItems and its index is passed to getCity;
                    // text that is not in the list gives index -1.
                    params.put("From", enquiryDialog.getCity(enquiryDialog.fromItems.indexOf(enquiryDialog.fromLocation.getText().toString())));
                    params.put("To", enquiryDialog.getCity(enquiryDialog.toItems.indexOf(enquiryDialog.toLocation.getText().toString())));

                    params.put("FromArea", enquiryDialog.getArea(enquiryDialog.fromItems.indexOf(enquiryDialog.fromLocation.getText().toString())));

                    // Type 4 sends an empty ToArea, which matches its validation not requiring a
                    // destination. To is still filled from toItems.
                    if (movement == 4) {
                        params.put("ToArea", "");
                    } else {
                        params.put("ToArea", enquiryDialog.getArea(enquiryDialog.toItems.indexOf(enquiryDialog.toLocation.getText().toString())));
                    }
                    params.put("WebEnqReffNo", "");
                    params.put("Sourceofinquiry", "SuvidhaApp_V15");
                    // The movement type is sent as a string, e.g. 1 becomes "1".
                    params.put("WebsiteCallType", movement + "");
                    params.put("User_Type", "3");
                    params.put("Entry_by", AppUtils.getUserId());
                    params.put("Version", "v1.1");

                    Log.e("Params ", "Values  Main: " + params.toString());

                    String secrText = "";

                    // The JSON text is encrypted as UTF-8 bytes.
                    byte[] input = params.toString().getBytes("UTF8");


                    SecretKey key = new SecretKeySpec("AES_KEY_HERE_16B".getBytes(), "AES");
                    IvParameterSpec iv = new IvParameterSpec("AES_IV_HERE_016B".getBytes());

                    // Init throws if the key is not 16, 24 or 32 bytes or the IV is not 16 bytes;
                    // the catch below only prints that.
                    Cipher c2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    c2.init(Cipher.ENCRYPT_MODE, key, iv);
                    // PKCS5 padding rounds up to the next 16-byte block, so 100 bytes of JSON
                    // become 112 bytes, and exactly 96 bytes also become 112.
                    byte[] encrypted = c2.doFinal(input);
                    // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline,
                    // and those line breaks are part of SecretStr.
                    secrText = Base64.encodeToString(encrypted, Base64.DEFAULT);
                    //Setting PAram Value
                    mparams.put("SecretStr", secrText);
                    // Shown only after encryption succeeds; LeadSubmitCallback dismisses it on
                    // both a reply and a failure.
                    dashboard.progressDialog.show();
                    Log.e("Params ", "Values  : Secret " + secrText);

                    // The raw body is the wrapper JSON, which holds only SecretStr.
                    RequestBody paramBody = RequestBody.create(
                            MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), mparams.toString());

                    Call<EnquiryResponse> call = WebsiteApi.getApi().enquiryEntry(paramBody);

                    call.enqueue(new LeadSubmitCallback(dashboard, enquiryDialog));


                } catch (Exception e) {
                    // Any exception while building, encrypting or queueing is only printed, and
                    // the dialog is still dismissed below.
                    e.printStackTrace();
                }
            } else {
                AppUtils.showSimpleAlert(dashboard, "Internet", "Please check your mobile  Network connection is Connected");
            }

            // Runs for every valid submission, whether sent or not. LeadSubmitCallback also
            // dismisses the dialog after a successful reply.
            enquiryDialog.dismiss();
        }
    }
}
