/*
 * Runs the unloading-completion screen. It fetches the photos already stored for a service code,
 * shows them in the group and truck image views, lets the user take each photo with the camera,
 * and posts each capture and then a stop-unloading request to the server. onCreate reads the
 * service code and supervisor id from the launching intent, wires the click listeners and enqueues
 * the image-list request; populateImages maps a returned list onto the views. A capture goes
 * through dispatchTakePicture, which stores the target file in imageUri, and then
 * onActivityResult, which downsamples the file, Base64-encodes it and calls uploadImage with the
 * type chosen by pendingImageType. Those two fields carry state across the camera round trip and
 * across recreation.
 */
package com.teldelio.apmlvendor.sathi.Activity.SnapActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.search.AppUtils;
import app.location.LocationService;
import app.network.response.ImageListResponse;
import app.snap.upload.UnLoadingCallback;
import app.snap.upload.UnLoadingImageCallback;
import app.snap.upload.UnLoadingSubmitCallback;
import app.snap.upload.UnLoadingSubmitListener;
import app.snap.upload.UnloadingStep6Listener;
import app.snap.upload.UnloadingStep9Listener;
import app.api.SaathiClient;
import app.ui.TransitionActivity;

import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ACT_UnLoadingComplition extends TransitionActivity {
    public ImageView truckImage,groupImage;
    public Button stopButton;
    public Context context;
    public AlertDialog progressDialog;
    public LocationService locationTracker;
    public Double latitude,longitude;
    /**
     * Chooses the upload that onActivityResult performs: 6 sends the group photo, 9 sends the
     * truck photo, and any other value, including the starting 0, uploads nothing. Inside this
     * class it is assigned only when saved state is restored.
     */
    public int pendingImageType=0;
    /**
     * Hold the Base64 text of the last PNG-encoded captures, sent as the Image field.
     */
    public String groupPicBase64="",truckPicBase64="";
    /**
     * Set true by populateImages when the server already returns a non-empty path for that photo;
     * nothing in this class resets them to false.
     */
    public boolean groupPicSet=false, truckPicSet =false;
    public String serviceCode,supervisorId;
    /**
     * file: Uri of the photo file the camera writes to. dispatchTakePicture sets it and
     * onActivityResult reads it back, while the camera itself is handed a FileProvider content Uri
     * for the same file.
     */
    public Uri imageUri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, so a camera result delivered to a recreated activity
        // still finds its target file and photo type.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            pendingImageType = savedInstanceState.getInt("pendingImageType");
        }
        setContentView(R.layout.act_unloading);
        context = this;
        SpotsDialog.Builder builder = new SpotsDialog.Builder().setContext(this);
        // Built once and reused; uploadImage and submitUnloadingComplete show it before each
        // request.
        progressDialog=builder.build();
        truckImage = findViewById(R.id.img_truck_pic);
        groupImage = findViewById(R.id.img_group_pic);
        stopButton=findViewById(R.id.btn_stop_unloading);
        // Takes one location snapshot up front, so an upload has coordinates even if no later
        // refresh happens.
        initLocation();

        groupImage.setOnClickListener(new UnloadingStep6Listener(this));

        truckImage.setOnClickListener(new UnloadingStep9Listener(this));

        stopButton.setOnClickListener(new UnLoadingSubmitListener(this));

        Intent intent = getIntent();
        // Either value is null when the launching intent lacks that extra; serviceCode goes into
        // every image request, supervisorId only into the stop request.
        serviceCode=intent.getStringExtra("service_code");
        supervisorId=intent.getStringExtra("supervisorId");
        intent.getBooleanExtra("packing_status",true);

        // Asks the server for the images already stored for this service code; the views keep
        // their placeholders until a list is applied to them.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("ServiceCode",serviceCode);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            // The JSON text is sent as the body under a form-urlencoded media type; if building it
            // throws, the exception is only printed and no request is sent.
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().getImageList(body).enqueue(new UnLoadingCallback(this));
        }catch (Exception e){e.printStackTrace();}


    }

    /**
     * Keeps the capture target and the photo type, so a photo taken while the system recreated
     * this screen is still uploaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("pendingImageType", pendingImageType);
    }

    /**
     * Creates a new tracker, copies its current coordinates and stops its updates at once, so
     * latitude and longitude hold a single snapshot until the next call rather than following the
     * device.
     */
    public final void initLocation() {
        locationTracker=new LocationService(this);
        latitude=locationTracker.getLatitude();
        longitude=locationTracker.getLongitude();
        locationTracker.stopUpdates();
    }

    /**
     * Glide loads the path asynchronously, showing the upload placeholder until the image arrives
     * and then scaling it with fitCenter.
     */
    public final void loadImage(String url,ImageView v) {
        Log.e("Image path ",url);
            Glide.with(this).load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                    .into(v);


    }



    /**
     * Posts one photo with its type and the last location snapshot. The coordinates are
     * concatenated into strings, so they go out as text, and the view and type are passed on to
     * UnLoadingImageCallback, which receives the reply.
     */
    public final void uploadImage(ImageView imageView, String ServiceCode,
                            String ImageType, String base64){
        JSONObject jsonObject=new JSONObject();
        try {
            progressDialog.show();
            jsonObject.put("ServiceCode",ServiceCode);
            jsonObject.put("ImageType",ImageType);
            jsonObject.put("Image", ""+base64);
            jsonObject.put("Lat",""+latitude);
            jsonObject.put("Long",""+longitude);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().imageUpload(body).enqueue(new UnLoadingImageCallback(this,imageView,ImageType));
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Sends the supervisor id together with the current user's id from AppUtils as the
     * stop-unloading request; UnLoadingSubmitCallback receives the reply.
     */
    public final void submitUnloadingComplete(){
        JSONObject jsonObject=new JSONObject();
        try {
            progressDialog.show();
            jsonObject.put("SupervisorID",supervisorId);
            jsonObject.put("VCode", AppUtils.getUserId());
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().stopUnLoading(body).enqueue(new UnLoadingSubmitCallback(this));
        }catch (Exception e){e.printStackTrace();}
    }



    /**
     * Maps each item onto a view by its name: GroupPicUnLoading to the group image, TruckImage to
     * the truck image, and any other name is ignored. An empty list or an empty path leaves the
     * view and its flag untouched, and when a name appears twice the later path wins because it
     * loads into the same view.
     */
    public static void populateImages(ACT_UnLoadingComplition context, List<ImageListResponse.ImageItem> imageList){
        if(imageList.size() > 0){
            for(int i=0 ; i< imageList.size() ; i++){
                String imageType = imageList.get(i).getImageName();
                String imagePath = imageList.get(i).getImagePath();

                switch (imageType){
                    case "GroupPicUnLoading":
                        if(!imagePath.equalsIgnoreCase("")){
                            context.loadImage(imagePath,context.groupImage);
                            context.groupPicSet =true;
                        }
                        break;
                    case "TruckImage":
                        if(!imagePath.equalsIgnoreCase("")){
                            context.loadImage(imagePath,context.truckImage);
                            context.truckPicSet =true;
                        }
                        break;
                }
            }
        }
    }



    /**
     * Opens the camera with request code 1, which onActivityResult checks. When storage write
     * permission is missing, this call only asks for it and opens no camera; a later call, after
     * the grant, does.
     */
    public static void dispatchTakePicture(ACT_UnLoadingComplition context) {
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.e(" in gc ", " here 3");
            ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            Log.e(" in gc ", " here 4");
        }else {
            Log.e(" in gc ", " here 2");
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = AppUtils.createPhotoFile(context);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                    // On failure the user sees a toast and photoFile stays null, so no camera is
                    // started.
                    Toast.makeText(context.getApplicationContext(), "Could not create the photo file", Toast.LENGTH_LONG).show();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Stored before launch so onActivityResult can find the file;
                    // decodeSampledBitmap opens this file: Uri through the content resolver.
                    context.imageUri = Uri.fromFile(photoFile);
                    Log.e("new Uri ", new StringBuilder(" New uri : ").append(context.imageUri.getPath()).toString());
                    // The camera app writes through a content Uri from the FileProvider registered
                    // under this authority, not through the raw file path.
                    Uri fileUri = FileProvider.getUriForFile(context,
                            "com.example.android.apmloperational.fileprovider",
                            photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    context.startActivityForResult(takePictureIntent, 1);
                }
            }
        }
    }

    /**
     * Reads the image twice, first only its bounds and then its pixels at a reduced size. Example
     * with 600x600 requested: a 3000x4000 photo is taller than wide, so ratio = 3000/600 = 5.0 and
     * inSampleSize = 5; a 500x400 photo is within both limits and keeps 1. If the Uri can't be
     * opened it shows a toast and returns null.
     */
    public Bitmap decodeSampledBitmap(Uri uri, int reqWidth, int reqHeight) {
        Bitmap tempBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(inputStream, null, options);
            }

            // Calculate inSampleSize
            // Raw height and width of image
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if (height > reqHeight || width > reqWidth) {

                // Ratio of the shorter side to the matching requested size
                final float ratio = width > height ? (height / (float) reqHeight) :  (width / (float) reqWidth);

                inSampleSize = Math.round(ratio);
            }

            // Decode bitmap with inSampleSize set
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // A fresh stream is needed because the bounds pass has already consumed the first one.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                tempBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (IOException f) {
            f.printStackTrace();
            Toast.makeText(getApplicationContext(),f.toString(), Toast.LENGTH_LONG).show();
        }

        return tempBitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the capture request code are handled; a cancelled camera
        // leaves every field unchanged.
        if (requestCode == 1  && resultCode == RESULT_OK) {
            try {
                if (imageUri != null) {
                    // Downsampled to about 600 pixels on the shorter side, which keeps the Base64
                    // payload small.
                    Bitmap imageBitmap = decodeSampledBitmap(imageUri, 600, 600);
                    if (imageBitmap != null) {
                        if (pendingImageType == 6) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // PNG is lossless, so the quality value of 100 has no effect;
                            // Base64.DEFAULT output contains line breaks.
                            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            groupPicBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            // Takes a fresh location snapshot just before the group photo is sent;
                            // the truck photo uses whatever the last snapshot holds.
                            initLocation();
                            uploadImage(groupImage,serviceCode,"GroupPicUnLoading",groupPicBase64);

                        }
                        else if (pendingImageType == 9) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            truckPicBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            uploadImage(truckImage,serviceCode,"TruckImage", truckPicBase64);
                        }





                    }
                } else {
                    Log.e("its null bit mao", "its nul bitmap ");


                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
