/*
 * Opens the camera for the stop-loading screen. Once storage-write permission is granted and an
 * app can handle image capture, it creates a photo file, stores that file's Uri on the activity
 * and starts the camera with request code 1, writing into the file. Without the permission it
 * requests it and returns, so another tap is needed after it is granted.
 */
package app.snap.upload;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.search.AppUtils;

import com.teldelio.apmlvendor.sathi.Activity.SnapActivity.StopLoadingActivity;

import java.io.File;
import java.io.IOException;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

public class StopLoadingCameraListener implements View.OnClickListener {
    public final StopLoadingActivity activity;

    public StopLoadingCameraListener(StopLoadingActivity stopLoadingActivity) {
        this.activity = stopLoadingActivity;
    }

    @Override
    public void onClick(View v) {
        // Any result other than 0, which is PackageManager.PERMISSION_GRANTED, means the
        // permission is missing.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            Log.e(" in gc ", " here 3");
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Log.e(" in gc ", " here 4");
            return;
        }
        Log.e(" in gc ", " here 2");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to resolve the capture intent, the tap has no effect.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = AppUtils.createPhotoFile(activity);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                AppUtils.showToast(activity.context, "Could not create the photo file");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The activity stores the file Uri, while the camera receives a content Uri. That
                // authority must match a FileProvider declared in the manifest, or getUriForFile
                // throws.
                activity.imageUri = Uri.fromFile(photoFile);
                Log.e("new Uri ", " New uri : " + activity.imageUri.getPath());
                Uri imageUri = FileProvider.getUriForFile(activity, "com.example.android.apmloperational.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                activity.startActivityForResult(takePictureIntent, 1);
            }
        }
    }
}
