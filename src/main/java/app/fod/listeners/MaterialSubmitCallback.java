/*
 * Handles the server reply to a material receiving submission. Each reply closes the loading
 * dialog. On success "1" the returned fabric sheet number is shown in an UpdateDialog whose Done
 * button closes it and finishes the activity. Any other success value shows the server's message
 * in a simple alert.
 */
package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import app.dialog.UpdateDialog;
import app.network.response.FabricSheetResponse;
import app.search.AppUtils;

public class MaterialSubmitCallback implements retrofit2.Callback<FabricSheetResponse> {

    public final MaterialReciveactivity activity;

    public MaterialSubmitCallback(MaterialReciveactivity aActivity) {
        activity=aActivity;
    }
    @Override
    public void onResponse(retrofit2.Call<FabricSheetResponse> call, retrofit2.Response<FabricSheetResponse> response) {



        activity.loadingDialog.dismiss();
        Log.e("my Response  : ", "alex  :  " + new com.google.gson.Gson().toJson(response.body()));
        Log.e("GBO Activity List", "Message : " + response.body().getMessage());
        if (response.body().getSuccess().equalsIgnoreCase("1")) {

            // Only the first entry of the returned list is read, and its number is shown to the
            // user as the confirmation.
            String fsNo=response.body().getResponse().get(0).getFabricSheetNo();

            UpdateDialog dialog = new UpdateDialog(activity);
            // Not cancelable, so the user has to press Done, which is the one path in this
            // callback that finishes the activity.
            dialog.setCancelable(false);
            dialog.titleView.setText("Congrats Submit succesfully !!! FabricSheetNo =  " + fsNo);
            dialog.detailText.setText("");
            dialog.applyButton.setText("Done");
            dialog.applyButton.setOnClickListener(new MaterialSuccessClick(activity, dialog));
            dialog.show();
        }
        else {
            AppUtils.showSimpleAlert(activity.context,"Acme ",response.body().getMessage());
        }

    }

    @Override
    public void onFailure(retrofit2.Call<FabricSheetResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        activity.loadingDialog.dismiss();

    }
}
