/*
 * Starts the device camera for the demurage screen, where the photo is saved into a freshly
 * created cached image file. A click first checks the storage write permission. If it is missing,
 * the click only asks for it, and the user has to tap again after granting it. Once the permission
 * is granted, the camera opens with request code 1, and the activity's onActivityResult receives
 * the outcome.
 */
package app.fod.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.DemurageActivity;

import java.io.File;
import java.io.IOException;

public class DemurageCameraListener implements View.OnClickListener {
    public final DemurageActivity activity;

    public DemurageCameraListener(DemurageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String LOG_TAG=" in gc ";
        // Only 0 (PERMISSION_GRANTED) skips this branch. Any other value triggers the permission
        // request and ends the click there.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {

            Log.e(LOG_TAG," here 3");
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            Log.e(LOG_TAG," here 4");
        } else {
            Intent imageCaptureIntent = AppUtils.logErrorIntent(LOG_TAG, " here 2",
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // A null from resolveActivity means no app can take the photo, and the click then has
            // no effect.
            if (imageCaptureIntent.resolveActivity(activity.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = app.search.AppUtils.createCachedImageFile(activity);
                } catch (IOException exIm) {
                    exIm.printStackTrace();
                    app.search.AppUtils.showToast(activity, "Could not create the photo file");
                }

                if (photoFile != null) {
                    // The file-scheme Uri is stored on the activity. The camera is instead handed
                    // the FileProvider content Uri created on the next lines.
                    activity.imageUri = Uri.fromFile(photoFile);
                    Log.e("new Uri ", AppUtils.startBuilder(" New uri : ").append(activity.imageUri.getPath()).toString());
                    Uri photoURI = FileProvider.getUriForFile(activity, "com.example.android.apmloperational.fileprovider", photoFile);
                    imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Request code 1 matches the one used for the permission request, but camera
                    // and permission results come back through separate callbacks.
                    activity.startActivityForResult(imageCaptureIntent, 1);
                }
            }
        }
    }
}
