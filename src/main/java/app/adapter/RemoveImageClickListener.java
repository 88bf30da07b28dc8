/*
 * Asks for confirmation before removing a selected image. Tapping a row's name opens a
 * non-cancellable dialog naming the image. Yes hands the activity and the image id to
 * ImageDeleteListener, and No hands the activity to StopUnLoadingCancelListener.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fod.listeners.ImageDeleteListener;
import app.fod.listeners.StopUnLoadingCancelListener;
import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

public class RemoveImageClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public RemoveImageClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Appending the id to an empty builder gives its text form, whatever type getImageId returns.
        String imageId = AppUtils.startBuilder("").append(adapter.items.get(position).getImageId()).toString();
        // The adapter's listener must be a StopUnLoadingActivity, which also hosts the dialog.
        StopUnLoadingActivity activity = (StopUnLoadingActivity) adapter.listener;
        Log.e("i am here", "Image id : " + imageId);
        // The name comes from the activity's imageList while the id comes from adapter.items, so
        // both must list the same images in the same order.
        String imageName = activity.imageList.get(position).getImageName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Alert");
        String message = AppUtils.concatThree("Are you sure you want to remove ", imageName, " ?");
        builder.setMessage(message);
        // With cancel turned off, the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        ImageDeleteListener yesListener = new ImageDeleteListener(activity, imageId);
        builder.setPositiveButton("yes", yesListener);
        StopUnLoadingCancelListener noListener = new StopUnLoadingCancelListener(activity);
        builder.setNegativeButton("No", noListener);
        builder.show();
    }
}
