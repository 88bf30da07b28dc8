/*
 * Click handler that lets the stop-packing request go out only when the activity's talashi,
 * customer-id and inventory-sheet upload flags are all true. The flags are checked in that order,
 * and the first false one produces an error alert and sends nothing.
 */
package app.snap.upload;

import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StartpackingActivity;

import app.search.AppUtils;

public class StartPackingInventoryValidateClick implements View.OnClickListener {
    public final StartpackingActivity activity;

    public StartPackingInventoryValidateClick(StartpackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.talashiUploaded) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload talashi Image");
        } else if (!activity.customerIdUploaded) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Customer Id ");
        } else if (!activity.inventoryUploaded) {
            AppUtils.showSimpleAlert(activity.context, "Error", "Please upload Inventory Sheet ");
        } else {
            // Reached only when all three flags are true.
            activity.requestStopPacking();
        }
    }
}
