/*
 * Opens the camera for a photo on the stop unloading screen. Without storage write permission it
 * only requests that permission with request code 1; nothing else happens on that click. With
 * permission it creates an image file and stores the file's Uri in activity.imageUri. It then
 * launches the capture intent with request code 1, pointing the camera at a FileProvider Uri for
 * the same file.
 */
package app.fod.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnLoadingActivity;

import java.io.File;
import java.io.IOException;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import app.search.AppUtils;

public class StopUnLoadingCameraListener implements View.OnClickListener {

    public final StopUnLoadingActivity activity;

    public StopUnLoadingCameraListener(StopUnLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        int permissionCheck = ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.e(" in gc "," here 3");
            // No camera is started on this path, so the user taps again after granting.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Log.e(" in gc "," here 4");

        } else {
            Log.e(" in gc "," here 2");
            // If no app can handle the capture intent, the click does nothing.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                // If the file cannot be created, a toast is shown and photoFile stays null, which
                // skips the launch below.
                try {
                    photoFile = AppUtils.createImageFile(activity);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    app.search.AppUtils.showToast(activity, "Could not create the photo file");
                    // Error occurred while creating the File

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // activity.imageUri keeps a plain file Uri, while the camera gets a content
                    // Uri from FileProvider; both refer to the same file.
                    activity.imageUri = Uri.fromFile(photoFile);
                    Log.e("new Uri ", app.util.AppUtils.startBuilder(" New uri : ").append(activity.imageUri.getPath()).toString());
                    // EXTRA_OUTPUT makes the camera write the full-size image into that file.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(activity, "com.example.android.apmloperational.fileprovider", photoFile));
                    activity.startActivityForResult(takePictureIntent, 1);
                }
            }
        }
    }
}
