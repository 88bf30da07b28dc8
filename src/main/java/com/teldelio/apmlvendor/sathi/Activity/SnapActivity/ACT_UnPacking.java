/*
 * Runs the unpacking screen with three photos: the material, and the front and back of a POD. It
 * fetches the photos already stored for a service code and shows them, captures new ones with the
 * camera, passes each capture through AppUtils.drawAddressOnBitmap, and uploads it with a location
 * snapshot before the stop-unpacking request is sent. onCreate reads the service code and
 * supervisor id from the intent, wires one listener per view and enqueues the image-list request;
 * populateImages maps a returned list onto the views. dispatchTakePicture refreshes the location
 * and stores the target file in imageUri, and onActivityResult decodes that file, encodes it and
 * picks the upload from pendingImageType, the two fields kept across recreation.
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
import app.snap.upload.GlideClearTask;
import app.snap.upload.UnPackingCallback;
import app.snap.upload.UnPackingCancelClick;
import app.snap.upload.UnPackingFinishCallback;
import app.snap.upload.UnPackingImageCallback;
import app.snap.upload.UnPackingPhotoClick;
import app.snap.upload.UnPackingSubmitClick;
import app.snap.upload.UnPackingValidateClick;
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

public class ACT_UnPacking extends TransitionActivity {
    public ImageView materialImage,podFrontImage,podBackImage;
    public Button stopButton;
    public Context context;
    public AlertDialog progressDialog;
    public LocationService locationTracker;
    public Double latitude,longitude;
    /**
     * 2 uploads the material photo, 10 the POD front and 11 the POD back; any other value,
     * including the starting 0, uploads nothing.
     */
    public int pendingImageType=0;
    /**
     * podBackBase64 starts as null while the other two start empty; each is overwritten only by a
     * matching capture.
     */
    public String materialBase64="", podFrontBase64 ="",podBackBase64;
    /**
     * Set true by populateImages for each photo the server already holds under a non-empty path;
     * nothing here sets them back to false.
     */
    public boolean materialSet=false, podFrontSet =false,podBackSet=false;
    public String serviceCode,supervisorId;
    /**
     * file: Uri of the file the camera writes to, set by dispatchTakePicture and read by
     * onActivityResult.
     */
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so a result arriving after recreation still knows its target file and
        // photo type.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            pendingImageType = savedInstanceState.getInt("pendingImageType");
        }
        setContentView(R.layout.act_unpacking);
        context = this;
        SpotsDialog.Builder builder = new SpotsDialog.Builder().setContext(this);
        // One dialog is shared by every request and shown before each upload and the stop request.
        progressDialog=builder.build();
        materialImage = findViewById(R.id.img_Material_pic);
        podFrontImage = findViewById(R.id.img_Pod_pic);
        stopButton=findViewById(R.id.btn_stop_unPacking);
        podBackImage=findViewById(R.id.img_pod_back);
        // Started on its own thread, so onCreate goes on without waiting for GlideClearTask.
        new Thread(new GlideClearTask(ACT_UnPacking.this)).start();
        // First location snapshot; dispatchTakePicture refreshes it before each capture.
        initLocation();

        podFrontImage.setOnClickListener(new UnPackingSubmitClick(this));

      podBackImage.setOnClickListener(new UnPackingCancelClick(this));

        materialImage.setOnClickListener(new UnPackingPhotoClick(this));

        stopButton.setOnClickListener(new UnPackingValidateClick(this));

        Intent intent = getIntent();
        // Either value is null when the intent lacks that extra; serviceCode is used in every
        // image request, supervisorId only in the stop request.
        serviceCode=intent.getStringExtra("service_code");
        supervisorId=intent.getStringExtra("supervisorId");
        intent.getBooleanExtra("packing_status",true);

        // Asks for the images already stored for this service code; the views keep their
        // placeholders until a list is applied.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("ServiceCode",serviceCode);
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().getImageList(body).enqueue(new UnPackingCallback(this));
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
     * Builds a tracker, copies its current coordinates and stops it immediately, so the fields are
     * a one-off snapshot, not a live position.
     */
    public final void initLocation() {
        locationTracker=new LocationService(this);
        latitude=locationTracker.getLatitude();
        longitude=locationTracker.getLongitude();
        locationTracker.stopUpdates();
    }

    /**
     * Loads asynchronously with the upload placeholder shown meanwhile, scaled with fitCenter.
     */
    public final void loadImage(String url,ImageView v) {
        Log.e("Image path ",url);
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.uplod_image).fitCenter())
                .into(v);

    }



    /**
     * Posts one photo with its type and the stored coordinates, concatenated into strings. The
     * view and type are passed to UnPackingImageCallback, which receives the reply; if building
     * the JSON throws, it is only printed.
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
            SaathiClient.getApi().imageUpload(body).enqueue(new UnPackingImageCallback(this,imageView,ImageType));
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Sends the supervisor id and the current user's id from AppUtils as the stop-unpacking
     * request; UnPackingFinishCallback receives the reply.
     */
    public final void submitUnpackingComplete(){
        JSONObject jsonObject=new JSONObject();
        try {
            progressDialog.show();
            jsonObject.put("SupervisorID",supervisorId);
            jsonObject.put("VCode", AppUtils.getUserId());
            Log.e("Params ", "Values  : " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonObject.toString());
            SaathiClient.getApi().stopUnPacking(body).enqueue(new UnPackingFinishCallback(this));
        }catch (Exception e){e.printStackTrace();}
    }



    /**
     * Maps items by name: UnPackingMaterial, PODFront and PODBack to their views, and other names
     * are ignored. An empty list or an empty path changes nothing, and a repeated name loads its
     * later path over the earlier one.
     */
    public static void populateImages(ACT_UnPacking context, List<ImageListResponse.ImageItem> imageList){
        if(imageList.size() > 0){
            for(int i=0 ; i< imageList.size() ; i++){
                String imageType = imageList.get(i).getImageName();
                String imagePath = imageList.get(i).getImagePath();

                switch (imageType){
                    case "UnPackingMaterial":
                        if(!imagePath.equalsIgnoreCase("")){
                            context.loadImage(imagePath,context.materialImage);
                            context.materialSet =true;
                        }
                        break;
                    case "PODFront":
                        if(!imagePath.equalsIgnoreCase("")){
                            context.loadImage(imagePath,context.podFrontImage);
                            context.podFrontSet =true;
                        }
                        break;
                    case "PODBack":
                        if(!imagePath.equalsIgnoreCase("")){
                            context.loadImage(imagePath,context.podBackImage);
                            context.podBackSet =true;
                        }
                        break;
                }
            }
        }
    }



    public static void dispatchTakePicture(ACT_UnPacking context) {
        // Refreshes the snapshot even when this call ends up only asking for permission, so the
        // upload after a capture carries coordinates from the moment the camera opened.
        context.initLocation();
        // Without storage write permission the call only requests it and opens no camera; a later
        // call after the grant does.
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
                    // On failure a toast is shown and photoFile stays null, so the camera is never
                    // launched.
                    photoFile = AppUtils.createPhotoFile(context);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    ex.printStackTrace();
                    Toast.makeText(context.getApplicationContext(), "Could not create the photo file", Toast.LENGTH_LONG).show();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // Saved before launch as a file: Uri, because onActivityResult has nothing
                    // else to locate the photo by.
                    context.imageUri = Uri.fromFile(photoFile);
                    Log.e("new Uri ", new StringBuilder(" New uri : ").append(context.imageUri.getPath()).toString());
                    // The camera app receives a content Uri from the FileProvider under this
                    // authority, through which it writes the file.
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
     * Decodes bounds first, then pixels at a reduced size. Example with 600x600 requested: a
     * landscape 4000x3000 photo has width > height, so ratio = 3000/600 = 5.0 and inSampleSize =
     * 5, while a 500x400 photo keeps 1. Returns null after a toast if the Uri can't be opened.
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
            // Reopened because the bounds pass consumed the first stream.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                tempBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
        } catch (IOException f) {
            f.printStackTrace();
            Toast.makeText(getApplicationContext(),f.toString(), Toast.LENGTH_LONG).show();
        }

        return tempBitmap;
    }
    /**
     * Compresses the bitmap into memory and returns it as Base64 text. With PNG the quality
     * argument is ignored, and DEFAULT output carries line breaks; for example, 3 bytes encode to
     * 4 characters.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1 from dispatchTakePicture are handled; a
        // cancelled capture changes nothing.
        if (requestCode == 1  && resultCode == RESULT_OK) {
            try {
                if (imageUri != null) {
                    // Downsampled to about 600 pixels on the shorter side before anything is drawn
                    // on it or encoded.
                    Bitmap imageBitmap = decodeSampledBitmap(imageUri, 600, 600);
                    if (imageBitmap != null) {
                      // Replaces the bitmap before the type is checked, so every uploaded photo
                      // carries what drawAddressOnBitmap draws. It runs even when the type matches
                      // none of the branches below.
                      imageBitmap= AppUtils.drawAddressOnBitmap(this, imageBitmap);
                        if (pendingImageType == 2) {
                            materialBase64 = encodeBitmapToBase64(imageBitmap, Bitmap.CompressFormat.PNG, 100);
                            uploadImage(materialImage,serviceCode,"UnPackingMaterial",materialBase64);

                        }
                        else  if (pendingImageType == 10) {

                            podFrontBase64 = encodeBitmapToBase64(imageBitmap, Bitmap.CompressFormat.PNG, 100);
                            uploadImage(podFrontImage,serviceCode,"PODFront", podFrontBase64);
                        }
                        else  if (pendingImageType == 11) {

                            podBackBase64 = encodeBitmapToBase64(imageBitmap, Bitmap.CompressFormat.PNG, 100);
                            uploadImage(podBackImage,serviceCode,"PODBack", podBackBase64);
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
