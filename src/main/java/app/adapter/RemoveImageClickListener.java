package app.adapter;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;

import app.fod.listeners.ImageDeleteListener;
import app.fod.listeners.StopUnLoadingCancelListener;
import app.util.StringUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

/**
 * Asks for confirmation before an image is removed. The removal itself happens in
 * ImageDeleteListener, not here.
 */
public class RemoveImageClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public RemoveImageClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Appending the id to an empty builder gives its text form, whatever type getId returns.
        String imageId = StringUtils.startBuilder("").append(adapter.items.get(position).getId()).toString();
        // The adapter's listener must be a StopUnLoadingActivity, or this cast throws.
        StopUnLoadingActivity activity = (StopUnLoadingActivity) adapter.listener;
        Log.e("i am here", "Image id : " + imageId);
        // The name comes from the activity's imageList at the same index as adapter.items. Both
        // lists must hold the same images in the same order.
        String imageName = activity.imageList.get(position).getImageName();
        a.b.c.i_2.a_2 builder = new a.b.c.i_2.a_2(activity);
        builder.a_4.d = "Alert";
        String message = StringUtils.concat("Are you sure you want to remove ", imageName, " ?");
        AlertController.b_2 params = builder.a_4;
        params.f = message;
        params.k = false;
        // Only the yes handler gets the image id. Both handlers get the activity.
        ImageDeleteListener yesListener = new ImageDeleteListener(activity, imageId);
        params.g = "yes";
        params.h = yesListener;
        StopUnLoadingCancelListener noListener = new StopUnLoadingCancelListener(activity);
        params.i = "No";
        params.j = noListener;
        builder.b();
    }
}
