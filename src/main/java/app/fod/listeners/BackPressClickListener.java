/*
 * Click handler that logs a marker message and then runs DeliveryStatus's onBackPressed, so the
 * clicked view behaves like the back key.
 */
package app.fod.listeners;

import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DeliveryStatus;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class BackPressClickListener implements View.OnClickListener {
    public final DeliveryStatus status;

    @Override
    public void onClick(View v) {
        Log.e("i m heree", "io m heree in navigation ");
        status.onBackPressed();
    }
}
