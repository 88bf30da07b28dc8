/*
 * Button listener for a ConnectionDialog on the material receive screen: it closes the dialog
 * first and then asks the activity to fetch the material data.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import app.dialog.ConnectionDialog;

public class MaterialConfirmClick implements View.OnClickListener {

    public final MaterialReciveactivity activity;
    public final ConnectionDialog dialog;



    public MaterialConfirmClick(MaterialReciveactivity aActivity, ConnectionDialog aDialog) {
        activity=aActivity;
        dialog=aDialog;
    }
    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.fetchMaterialData();

    }
}
