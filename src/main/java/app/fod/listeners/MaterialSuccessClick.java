/*
 * Done button listener for the submit success dialog: it closes the dialog first and then finishes
 * the material receive activity, which ends the receiving flow.
 */
package app.fod.listeners;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.MaterialReciveactivity;

import app.dialog.UpdateDialog;

public class MaterialSuccessClick implements View.OnClickListener {
    public final UpdateDialog dialog;
    public final MaterialReciveactivity activity;

    public MaterialSuccessClick(MaterialReciveactivity aActivity, UpdateDialog aDialog) {
        activity=aActivity;
        dialog=aDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
