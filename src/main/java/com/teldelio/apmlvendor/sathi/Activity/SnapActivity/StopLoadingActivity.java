/*
 * Lets the user take a single photo for a service code and upload it as image type Loading.
 * StopLoadingCameraListener handles taps on loadingImage. When the camera returns with request
 * code 1, onActivityResult downsamples the file at imageUri, stamps it through
 * AppUtils.drawAddressOnBitmap, encodes it as PNG Base64 and passes it to uploadImage. uploadImage
 * gives the reply to StopLoadingImageCallback along with the target view. imageUri survives
 * recreation through onSaveInstanceState and onCreate. onCreate also starts StopLoadingRunnable on
 * its own thread and hides the stop button at first.
 */
package com.teldelio.apmlvendor.sathi.Activity.SnapActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.search.AppUtils;
import app.api.SaathiClient;
import app.ui.TransitionActivity;
import app.snap.upload.StopLoadingCameraListener;
import app.snap.upload.StopLoadingImageCallback;
import app.snap.upload.StopLoadingNoOpListener;
import app.snap.upload.StopLoadingRunnable;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class StopLoadingActivity extends TransitionActivity {

    public static final int defaultRequestCode = 0;

    public Context context;
    public ImageView loadingImage;

    /**
     * This class assigns it only when restoring saved state, so it must be set before the camera
     * starts for onActivityResult to find the photo.
     */
    public Uri imageUri;
    public String imageBase64 = "",serviceCode;
    public AlertDialog progressDialog;
    public Button stopLoadingButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with code 1 is handled; a cancelled capture is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            try
            {
                if (imageUri!=null)
                {


                    Bitmap bitmap1 = decodeSampledBitmap(imageUri,600,600);
                    if(bitmap1 != null)
                    {
                        bitmap1 = AppUtils.drawAddressOnBitmap(this,bitmap1);

                        // Produces the same result as StartpackingActivity.bitmapToBase64 with PNG
                        // at quality 100, line-broken Base64 included.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        imageBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                        // Unlike StartpackingActivity, no coordinates are sent with this image.
                        uploadImage(loadingImage,serviceCode,"Loading",imageBase64);

                    }
                } else
                {
                    // Reached only when imageUri is null. A null bitmap is skipped without a log.
                    Log.e("its null bit mao","its nul bitmap ");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.activity_stop_loading);
        context = this;
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        loadingImage = findViewById(R.id.img_loading_pic);
        stopLoadingButton = findViewById(R.id.btn_stop_loading);
        // Hidden at the start; nothing in this class makes it visible again.
        stopLoadingButton.setVisibility(View.GONE);

        new Thread(new StopLoadingRunnable(this)).start();

        loadingImage.setOnClickListener(new StopLoadingCameraListener(this));
        stopLoadingButton.setOnClickListener(new StopLoadingNoOpListener(this));

        Intent intent = getIntent();
        serviceCode = intent.getStringExtra("service_code");
        intent.getStringExtra("supervisorId");
        // packing_status is only logged here and does not change the layout.
        boolean isPacking = intent.getBooleanExtra("packing_status",true);
        Log.e("ispacking", "" + isPacking);
        Log.e("Service Code", "" + serviceCode);


    }

    /**
     * Keeps the capture target, so a photo taken while the system recreated this screen is still
     * uploaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Identical to StartpackingActivity.decodeSampledBitmap: bounds first, then the sample size
     * from the shorter side, and null on an IOException such as FileNotFoundException.
     */
    public Bitmap decodeSampledBitmap(Uri imageUri, int dstWidth, int dstHeight)
    {

        try
        {

            //Decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int srcHeight = options.outHeight;
            int srcWidth = options.outWidth;
            int inSampleSize = 1;

            if (srcHeight > dstHeight || srcWidth > dstWidth)
            {

                if (srcWidth > srcHeight)
                {
                    // For example, a 3000x4000 portrait image at 600x600 takes the other branch:
                    // round(3000/600) = 5, which gives 600x800.
                    inSampleSize = Math.round((float) srcHeight / (float) dstHeight);

                } else
                {
                    inSampleSize = Math.round((float) srcWidth / (float) dstWidth);
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            try (InputStream pixelStream = getContentResolver().openInputStream(imageUri)) {
                return BitmapFactory.decodeStream(pixelStream, null, options);
            }


        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),e.toString(), Toast.LENGTH_LONG).show();
            return null ;
        }
    }


    /**
     * Shows the progress dialog and posts ServiceCode, ImageType and Image. Nothing in this method
     * dismisses the dialog, so the callback or the error path has to.
     */
    public final void uploadImage(final ImageView imageView, String serviceCode, final String imageType, String base64
    )
    {
        JSONObject jsonParams = new JSONObject();
        try
        {

            progressDialog.show();
            jsonParams.put("ServiceCode", serviceCode);
            jsonParams.put("ImageType", imageType);
            // A null base64 is sent as the text "null".
            jsonParams.put("Image", ""+base64);

            Log.e("Params ", "Values  : " + jsonParams.toString());

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; " +
                            "charset=utf-8"), jsonParams.toString());

            SaathiClient.getApi().imageUpload(body).enqueue(new StopLoadingImageCallback(this, imageView));

        }
        catch (Exception e)
        {
            // An exception after show() is only printed and leaves the dialog showing.
            e.printStackTrace();
        }
    }

}
