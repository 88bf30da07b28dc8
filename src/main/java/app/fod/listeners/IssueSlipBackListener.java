/*
 * Click handler that logs the click and then calls onBackPressed on IssueSlipListForMaterial, so
 * the view acts like the back button on that screen.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.IssueSlipListForMaterial;

public class IssueSlipBackListener implements View.OnClickListener {

    public final IssueSlipListForMaterial material;

    public IssueSlipBackListener(IssueSlipListForMaterial material) {
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        Log.e("i m heree", "io m heree in navigation ");
        material.onBackPressed();
    }
}
