/*
 * Opens the camera for the stop-unpacking screen. Without the external storage write permission it
 * only requests that permission with request code 1 and stops, so the user has to tap again once
 * it is granted. With the permission it creates a cached image file, keeps that file's URI on the
 * activity and starts a camera app for result with code 1. The camera app writes the photo into
 * that file through a FileProvider content URI.
 */
package app.fod.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.teldelio.apmlvendor.sathi.Activity.FODActivity.StopUnPackingActivity;

import java.io.File;
import java.io.IOException;

import app.search.AppUtils;

public class StopUnPackingCameraClick implements View.OnClickListener {

    public final StopUnPackingActivity activity;


    public StopUnPackingCameraClick(StopUnPackingActivity aActivity) {

        activity=aActivity;
    }
    @Override
    public void onClick(View v) {

        // The permission request and the camera both use code 1, but their results arrive through
        // separate activity callbacks.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            Log.e(" in gc "," here 3");
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            Log.e(" in gc ", " here 4");

        } else {

            Log.e(" in gc ", " here 2");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // If the file cannot be created, a toast is shown and photoFile stays null, so
                    // the camera is not started.
                    photoFile = AppUtils.createCachedImageFile(activity);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    AppUtils.showToast(activity, "Could not create the photo file");
                    // Error occurred while creating the File

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // activity.imageUri holds the plain file URI of the same file that the camera
                    // receives as a content URI.
                    activity.imageUri = Uri.fromFile(photoFile);
                    Log.e("new Uri ",new StringBuilder(" New uri : ").append(activity.imageUri.getPath()).toString());

                    // The authority string has to match a FileProvider declared in the app
                    // manifest, or getUriForFile throws.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            androidx.core.content.FileProvider.getUriForFile(activity,
                                    "com.example.android.apmloperational.fileprovider",
                                    photoFile));
                    activity.startActivityForResult(cameraIntent, 1);

                }
            }


        }
    }


}
