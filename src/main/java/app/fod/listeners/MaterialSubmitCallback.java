package app.fod.listeners;

import android.util.Log;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import app.dialog.UpdateDialog;
import app.network.response.FabricSheetResponse;
import app.util.AppUtils;

public class MaterialSubmitCallback implements i.d_2<FabricSheetResponse> {

    public final MaterialReciveactivity activity;

    public MaterialSubmitCallback(MaterialReciveactivity aActivity) {
        activity=aActivity;
    }
    @Override
    public void b(i.b_2<FabricSheetResponse> call, i.n<FabricSheetResponse> response) {



        // The loading dialog opened by MaterialSubmitClick is dismissed first on both paths.
        activity.loadingDialog.dismiss();
        Log.e("my Response  : ", "alex  :  " + new b.e.b.e_2().f(response.b));
        Log.e("GBO Activity List", "Message : " + response.b.getMessage());
        if (response.b.getSuccess().equalsIgnoreCase("1")) {

            // Only the first response entry's fabric sheet number is shown. An empty response list
            // throws here.
            String fsNo=response.b.getResponse().get(0).getFabricSheetNo();

            UpdateDialog dialog = new UpdateDialog(activity);
            // The dialog is not cancelable, so Done, which finishes the activity, is the only way
            // out.
            dialog.setCancelable(false);
            dialog.messageText.setText("Congrats Submit succesfully !!! FabricSheetNo =  " + fsNo);
            dialog.detailText.setText("");
            dialog.actionButton.setText("Done");
            dialog.actionButton.setOnClickListener(new MaterialSuccessClick(activity, dialog));
            dialog.show();
        }
        else {
            AppUtils.showSimpleAlert(activity.context,"Acme ",response.b.getMessage());
        }

    }

    @Override
    public void a(i.b_2<FabricSheetResponse> call, Throwable e) {

        Log.e("my Response  : ",e.toString());
        activity.loadingDialog.dismiss();

    }
}
