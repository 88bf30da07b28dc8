/*
 * Lets the user photograph several kinds of image for one service code and sends each one to the
 * server. openCamera points the camera at a new temp file and keeps its Uri in imageUri. When the
 * camera returns, onActivityResult downsamples that file, stamps it through
 * AppUtils.drawAddressOnBitmap, encodes it as PNG Base64 and passes it to uploadImage with the
 * image type that captureType selects, then deletes the file. On start, onCreate asks the server
 * for the images already uploaded, and showUploadedImages puts them into the eight ImageViews. The
 * uploaded flags are set from both paths, and two request methods post the supervisor id and user
 * id to stop or complete packing.
 */
package com.teldelio.apmlvendor.sathi.Activity.SnapActivity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.search.AppUtils;
import app.api.SaathiClient;
import app.ui.TransitionActivity;
import app.location.LocationService;
import app.network.response.ImageListResponse;
import app.network.response.ImageResponse;
import app.snap.upload.StartPackingFinishCallback;
import app.snap.upload.StartPackingGroupValidateClick;
import app.snap.upload.StartPackingInventoryValidateClick;
import app.snap.upload.StartPackingListCallback;
import app.snap.upload.StartPackingRefreshCallback;
import app.snap.upload.StartPackingSubmitClick;
import app.snap.upload.StartpackingStep1Listener;
import app.snap.upload.StartpackingStep2Listener;
import app.snap.upload.StartpackingStep3Listener;
import app.snap.upload.StartpackingStep4Listener;
import app.snap.upload.StartpackingStep5Listener;
import app.snap.upload.StartpackingStep6Listener;
import app.snap.upload.StartpackingStep7Listener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.teldelio.apmlvendor.sathi.R;

import dmax.dialog.SpotsDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * Turns off lint's check on log tag length for every Log call in this class.
 */
@SuppressLint("LongLogTag")
public class StartpackingActivity extends TransitionActivity {

    /**
     * Set to this in onCreate, before any toast or callback can use it.
     */
    public Context context;
    /**
     * Each view is the tap target for one image type and shows that type's picture once it is
     * uploaded or loaded.
     */
    public ImageView groupImage,packingImage,mandirImage,crockeryImage,fragileImage,
            talashiImage,customerIdImage,inventoryImage;

    public LinearLayout startPackingLayout,completePackingLayout;
    public Button stopPackingButton,completePackingButton;
    public String serviceCode;
    /**
     * Holds the plain file Uri of the current camera output. openCamera sets it, onCreate restores
     * it, and onActivityResult decodes it and deletes its file.
     */
    public Uri imageUri;
    public AlertDialog progressDialog;
    /**
     * Each string holds the last PNG Base64 encoded for its type and is only passed on to
     * uploadImage.
     */
    public String groupImageBase64 = "",packingImageBase64 = "",mandirImageBase64 = "",
            crockeryImageBase64 = "",fragileImageBase64 = "",talashiImageBase64 = "",
            customerIdImageBase64 = "",inventoryImageBase64 = "";
    /**
     * Values 1 to 8 select the image type in onActivityResult, and any other value, including the
     * initial 0, matches no branch. It is restored from saved state along with imageUri.
     */
    public int captureType = 0;
    public LocationService locationTracker;
    /**
     * Boxed values, so they can be null; loadLocation refreshes them before every upload.
     */
    public Double latitude,longitude;

    /**
     * Set to true by showUploadedImages when the server list has a non-empty path for the type,
     * and by a successful uploadImage; nothing in this class sets them back to false.
     */
    public boolean groupUploaded = false,packingUploaded = false,inventoryUploaded=false;
    public boolean talashiUploaded = false,customerIdUploaded = false;
    public String supervisorId;

    /**
     * Static and takes the activity, so a listener can start the capture. The result arrives in
     * activity.onActivityResult under request code 1.
     */
    public static void openCamera(StartpackingActivity activity)
    {
        // checking external storage write permission
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            Log.e(" in gc "," here 3");
            // without enabling write permission we cant take the image
            // so request it from the user
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            Log.e(" in gc "," here 4");
        } else
        {
            Log.e(" in gc ", " here 2");
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // On an IOException a toast is shown and photoFile stays null, so the camera
                    // is not launched and imageUri keeps its old value.
                    photoFile = AppUtils.createPhotoFile(activity);
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtils.showToast(activity.context, "Could not create the photo file");
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {

                    // imageUri keeps the plain file Uri, while the camera gets a FileProvider
                    // content Uri for the same file; decodeSampledBitmap opens this Uri and
                    // deleteImageFile uses its path.
                    activity.imageUri = Uri.fromFile(photoFile);

                    Log.e("new Uri ", new StringBuilder(" New uri : ").append(activity.imageUri.getPath()).toString());
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(activity,
                                    "com.example.android.apmloperational.fileprovider",
                                    photoFile));

                    // The photo is written straight to the file, so onActivityResult reads
                    // imageUri and ignores the result Intent's data.
                    activity.startActivityForResult(takePictureIntent, 1);
                }
            }
        }
    }

    // shows the images already uploaded for this service
    public static void showUploadedImages(StartpackingActivity activity, List<ImageListResponse.ImageItem> imageList)
    {
        // An empty list changes no view and no flag.
        if (imageList.size() > 0)
        {
            for (int i = 0; i < imageList.size(); i++)
            {
                String imageType = imageList.get(i).getImageName();
                String imageUrl = imageList.get(i).getImagePath();

                // Matching is exact and case-sensitive: unknown names are skipped, and a null name
                // makes the switch throw NullPointerException. Only TalashiAbhyan, InventorySheet,
                // PackingMaterial, CustomerIDProof and TeamGroup set a flag; FragileValue,
                // MandirPacking and CrockeryPacking only show their image. If a name appears
                // twice, the later entry's image wins.
                switch (imageType)
                {
                    case "TalashiAbhyan":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.talashiImage);
                            activity.talashiUploaded = true;
                        }
                        break;
                    case "InventorySheet":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.inventoryImage);
                            activity.inventoryUploaded = true;
                        }
                        break;
                    case "PackingMaterial":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.packingImage);
                            activity.packingUploaded = true;
                        }
                        break;
                    case "FragileValue":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.fragileImage);
                        }
                        break;
                    case "CustomerIDProof":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.customerIdImage);
                            activity.customerIdUploaded = true;
                        }
                        break;
                    case "MandirPacking":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.mandirImage);
                        }
                        break;
                    case "TeamGroup":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.groupImage);
                            activity.groupUploaded = true;
                        }
                        break;
                    case "CrockeryPacking":
                        if (!imageUrl.equalsIgnoreCase(""))
                        {
                            activity.loadImage(imageUrl, activity.crockeryImage);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reads the image twice, first only its size and then its pixels with a sample size, so the
     * bitmap comes out near the requested size instead of full camera resolution. The caller must
     * handle null.
     */
    public Bitmap decodeSampledBitmap(Uri imageUri, int dstWidth, int dstHeight)
    {

        try
        {

            //Decode image size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass fills only outWidth and outHeight and allocates no pixels; if decoding
            // fails, both stay at -1.
            options.inJustDecodeBounds = true;
            // A second stream is opened for the pixel pass because this one has been read.
            try (InputStream boundsStream = getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            int srcHeight = options.outHeight;
            int srcWidth = options.outWidth;
            int inSampleSize = 1;

            // An image that fits both limits, or whose size could not be read, keeps sample size
            // 1.
            if (srcHeight > dstHeight || srcWidth > dstWidth)
            {

                // The ratio comes from the shorter side, so that side stays near the target. For
                // example, 4000x3000 at 600x600 takes this branch: round(3000/600) = 5. A 1200x700
                // image gives round(700/600) = round(1.17) = 1, so it is not shrunk.
                if (srcWidth > srcHeight)
                {
                    inSampleSize = Math.round((float) srcHeight / (float) dstHeight);

                }
                else
                {
                    inSampleSize = Math.round((float) srcWidth / (float) dstWidth);
                }
            }

            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;

            // Only an IOException (such as FileNotFoundException) is caught here (toast, then
            // null). Any other exception reaches the caller.
            try (InputStream pixelStream = getContentResolver().openInputStream(imageUri)) {
                // decodeStream returns null when the data cannot be decoded; onActivityResult
                // checks for that.
                return BitmapFactory.decodeStream(pixelStream, null, options);
            }


        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
            return null ;
        }
    }

    /**
     * With PNG the quality value has no effect, since PNG is lossless. Base64.DEFAULT breaks the
     * output into lines, and that text goes to the server as is.
     */
    public static String bitmapToBase64( Bitmap bitmap1, Bitmap.CompressFormat outputFormat, int quality) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmap1.compress(outputFormat, quality, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream .toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);

    } // bitmapToBase64 Ends

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring imageUri and captureType before anything else lets a camera result that
        // arrives after recreation reach the right image type.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            captureType = savedInstanceState.getInt("captureType");
        }
        setContentView(R.layout.startpacking_snap);
        context = this;

        // Takes a first location reading; uploadImage takes a fresh one each time.
        loadLocation();
        progressDialog = new SpotsDialog(this, null, R.style.SpotsDialogDefault, true, null, null);
        groupImage = findViewById(R.id.img_group);
        packingImage = findViewById(R.id.img_packing);
        mandirImage = findViewById(R.id.img_mandir);
        crockeryImage = findViewById(R.id.img_crockery);
        fragileImage = findViewById(R.id.img_fargile);
        talashiImage = findViewById(R.id.img_Talashi);
        customerIdImage = findViewById(R.id.img_customer_id);
        inventoryImage = findViewById(R.id.img_inventory);
        startPackingLayout = findViewById(R.id.lnt_start_packing);
        completePackingLayout = findViewById(R.id.lnt_complete_packing);
        completePackingButton = findViewById(R.id.btn_complete_packing);
        stopPackingButton = findViewById(R.id.btn_stop_packing);

        stopPackingButton.setOnClickListener(new StartPackingGroupValidateClick(this));
        completePackingButton.setOnClickListener(new StartPackingInventoryValidateClick(this));
        groupImage.setOnClickListener(new StartpackingStep1Listener(this));
        packingImage.setOnClickListener(new StartpackingStep2Listener(this));
        mandirImage.setOnClickListener(new StartpackingStep3Listener(this));
        crockeryImage.setOnClickListener(new StartpackingStep4Listener(this));
        fragileImage.setOnClickListener(new StartpackingStep5Listener(this));
        talashiImage.setOnClickListener(new StartpackingStep6Listener(this));
        customerIdImage.setOnClickListener(new StartpackingStep7Listener(this));
        inventoryImage.setOnClickListener(new StartPackingSubmitClick(this));

        Intent intent = getIntent();
        serviceCode = intent.getStringExtra("service_code");
        supervisorId = intent.getStringExtra("supervisorId");
        // packing_status defaults to true, which shows the complete-packing layout when the extra
        // is missing.
        boolean isPacking = intent.getBooleanExtra("packing_status",true);
        Log.e("Service Code", new StringBuilder("").append(serviceCode).toString());
        updatePackingState(isPacking);

       boolean isCompleted = intent.getBooleanExtra("isCompleted",false);

        Log.e("ispacking", "" + isPacking);
        Log.e("isCompleted", "" + isCompleted);

        // isCompleted overrides packing_status: the start layout is shown and both buttons are
        // hidden.
        if (isCompleted) {
            updatePackingState(false);
            completePackingButton.setVisibility(View.GONE);
            stopPackingButton.setVisibility(View.GONE);
        }

        // load images here
        JSONObject jsonParams = new JSONObject();
        try {

            // A missing service_code extra gives an empty object, because org.json's put with a
            // null value drops the key.
            jsonParams.put("ServiceCode", serviceCode);

            Log.e("Params ", "Values  : " + jsonParams.toString());

            // JSON text is sent under a form-urlencoded content type; every request in this class
            // builds its body this way.
            RequestBody body =
                    RequestBody.create(
                            okhttp3.MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), jsonParams.toString());

            SaathiClient.getApi().getImageList(body).enqueue(new StartPackingListCallback(StartpackingActivity.this));
        } catch (Exception e)
        {
            // A failure here is only printed, and the screen stays with its placeholder images.
            e.printStackTrace();
        }
    }

    /**
     * Keeps the capture target and the photo type, so a photo taken while the system recreated
     * this screen is still uploaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("captureType", captureType);
    }

    /**
     * Exactly one pair is visible: true shows the complete layout and button, false shows the
     * start layout and stop button.
     */
    public final void updatePackingState(boolean isPacking) {

        if (isPacking)
        {
            startPackingLayout.setVisibility(View.GONE);
            stopPackingButton.setVisibility(View.GONE);
            completePackingLayout.setVisibility(View.VISIBLE);
            completePackingButton.setVisibility(View.VISIBLE);
        }
        else
        {
            startPackingLayout.setVisibility(View.VISIBLE);
            stopPackingButton.setVisibility(View.VISIBLE);
            completePackingLayout.setVisibility(View.GONE);
            completePackingButton.setVisibility(View.GONE);
        }
        Log.e("in condition"," condition 1");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 matches openCamera. A cancelled capture leaves this method without doing
        // anything.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            try
            {

                if (imageUri!=null)
                {
                    Bitmap bitmap1 = decodeSampledBitmap(imageUri,600,600);
                // The path is kept so that the temp file can be deleted after the upload is
                // queued.
                String path = imageUri.getPath();

                if(bitmap1 != null)
                {
                    // The address is drawn onto the downsampled bitmap before encoding, so the
                    // uploaded image includes it.
                    bitmap1 = AppUtils.drawAddressOnBitmap(this,bitmap1);

                    // The map is 1 TeamGroup, 2 PackingMaterial, 3 MandirPacking, 4
                    // CrockeryPacking, 5 FragileValue, 6 TalashiAbhyan, 7 CustomerIDProof and 8
                    // InventorySheet. isgroup is passed true for 1, 6, 7 and 8, and isPacking only
                    // for 2.
                    if (captureType == 1)
                    { // group image

                        groupImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(groupImage,serviceCode,"TeamGroup",groupImageBase64,true,false);

                    }
                    else if (captureType == 2) { // packing material image

                        packingImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);

                        uploadImage(packingImage,serviceCode,"PackingMaterial",packingImageBase64,false,true);

                    }

                    else if (captureType == 3) { // Mandir Packing image
                        mandirImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(mandirImage,serviceCode,"MandirPacking",mandirImageBase64,false,false);

                    }

                    else if (captureType == 4) { // Crockery Packing image

                        crockeryImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(crockeryImage,serviceCode,"CrockeryPacking",crockeryImageBase64,false,false);

                    }

                    else if (captureType == 5) { // Fragile item Packing image

                        fragileImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(fragileImage,serviceCode,"FragileValue",fragileImageBase64,false,false);
                    }

                    else if (captureType == 6) { // Talashi image
                        talashiImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(talashiImage,serviceCode,"TalashiAbhyan",talashiImageBase64,true,false);

                    }

                    else if (captureType == 7) { // Customer Id Image
                        // Types 7 and 8 show the local bitmap at once; the other types change
                        // their view only when the server returns the image URL.
                        customerIdImage.setImageBitmap(bitmap1);

                        customerIdImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(customerIdImage,serviceCode,"CustomerIDProof",customerIdImageBase64,true,false);

                    }
                    else if (captureType == 8) { // inventory image

                        inventoryImage.setImageBitmap(bitmap1);
                        inventoryImageBase64 = bitmapToBase64(bitmap1,Bitmap.CompressFormat.PNG,100);
                        uploadImage(inventoryImage,serviceCode,"InventorySheet",inventoryImageBase64,true,false);

                    }
                }
                    // Runs whenever imageUri is non-null, even if decoding failed; the upload
                    // already holds the encoded bytes in memory, so deleting the file cannot
                    // affect it.
                    deleteImageFile(path);

                } else
                    {
                   // Reached only when imageUri is null, not when the bitmap is null.
                   Log.e("its null bit mao","its nul bitmap ");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * A missing file is ignored, and the result of the delete is only printed.
     */
    public final void deleteImageFile(String path)
    {
        Log.e("Path : ","Path : " +path);

        File file = new File(path);

        if (file.exists())
        {
            if (file.delete())
            {
                System.out.println("file Deleted :" + path);
            } else
            {
                System.out.println("file not Deleted :" + path);
            }
        }
    }

    /**
     * Reads the coordinates right after creating the service and then stops its updates, so each
     * call takes a single reading.
     */
    public final void loadLocation()
    {
        locationTracker = new LocationService(this);
        latitude = locationTracker.getLatitude();
        longitude = locationTracker.getLongitude();
        locationTracker.stopUpdates();
    }


    /**
     * Shows the progress dialog, posts ServiceCode, ImageType, Lat, Long and Image, and on success
     * loads the returned URL into imageView and sets the matching uploaded flags.
     */
    public final void uploadImage(final ImageView imageView, String serviceCode, final String imageType,
                             String base64, final boolean isgroup, final boolean isPacking)
    {
        loadLocation();
        JSONObject jsonParams = new JSONObject();
        try
        {

            progressDialog.show();
            jsonParams.put("ServiceCode", serviceCode);
            jsonParams.put("ImageType", imageType);
            // A null Double is sent as the text "null".
            jsonParams.put("Lat", ""+latitude);
            jsonParams.put("Long", ""+longitude);
            jsonParams.put("Image", ""+base64);

            Log.e("Params ", "Values  : " + jsonParams.toString());

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; " +
                            "charset=utf-8"), jsonParams.toString());

            SaathiClient.getApi().imageUpload(body).enqueue(new Callback<ImageResponse>()
            {
                @Override
                public void onResponse(Call<ImageResponse> call,
                                       Response<ImageResponse> response)
                {

                    Log.e("my Response  : ", "Tester  :  " + new Gson().toJson(response.body()));

                    try
                    {
                        // The dialog is dismissed first so that a failure below cannot leave it
                        // showing. A null body throws here, and the exception is caught and
                        // printed without a toast.
                        progressDialog.dismiss();
                        // If Success is "1" but the first entry's status is false, nothing is
                        // shown and no flag changes. An empty response list throws and is only
                        // printed.
                        if (response.body().getSuccess().equalsIgnoreCase("1"))
                        {
                            if (response.body().getResponse().get(0).getStatus())
                            {

                                Log.e("Image url ", response.body().getResponse().get(0).getImageURL());
                                Glide.with(StartpackingActivity.this)
                                        .load(response.body().getResponse().get(0).getImageURL())
                                        .skipMemoryCache(true)
                                        .into(imageView);

                                if (isgroup)
                                    groupUploaded = true;
                                if (isPacking)
                                    packingUploaded = true;

                                // These flags depend on the type and not on isgroup. A
                                // CustomerIDProof upload sets both groupUploaded, because isgroup
                                // is true, and customerIdUploaded.
                                if (imageType.equalsIgnoreCase("InventorySheet"))
                                {
                                    inventoryUploaded = true;
                                } else if (imageType.equalsIgnoreCase("CustomerIDProof"))
                                {
                                    customerIdUploaded = true;
                                } else if (imageType.equalsIgnoreCase("TalashiAbhyan"))
                                {
                                    talashiUploaded = true;
                                }
                            }
                        }
                        else
                        {
                            AppUtils.showToast(context,response.body().getMessage());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t)
                {
                    Log.e("my Response  : ", t.toString());

                    // A network failure only dismisses the dialog: no message is shown and no flag
                    // is set.
                    progressDialog.dismiss();

                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the image without the memory cache and with one fixed signature for every URL, so a
     * cached copy is tied to the URL only.
     */
    public final void loadImage(final String url, final ImageView imageView)
    {

        Log.e("Image path ", url);

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Glide's disk cache clear must run off the main thread. It runs at the same time
                // as the load below, and nothing orders the two.
                Glide.get(StartpackingActivity.this).clearDiskCache();

            }
        }).start();

        // clearing cache for showing new image

        Glide.with(this)
                .load(url)
                .skipMemoryCache(true)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.uplod_image)
                        .fitCenter()
                        .signature(new ObjectKey("signature string")))
                .into(imageView);
    }

    /**
     * Posts SupervisorID and VCode (the user id) to the stop endpoint; the reply goes to
     * StartPackingFinishCallback. This method shows the dialog but never dismisses it.
     */
    public final void requestStopPacking()
    {
        JSONObject jsonParams = new JSONObject();
        try
        {
            progressDialog.show();
            jsonParams.put("SupervisorID", supervisorId);
            jsonParams.put("VCode", AppUtils.getUserId());

            Log.e("Params ", "Values  : " + jsonParams.toString());

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; " +
                            "charset=utf-8"), jsonParams.toString());

            SaathiClient.getApi().stopPacking(body).
                    enqueue(new StartPackingFinishCallback(StartpackingActivity.this));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as requestStopPacking to the complete endpoint, with
     * StartPackingRefreshCallback handling the reply. The dialog shown here is not dismissed in
     * this method.
     */
    public final void requestCompletePacking() {

        JSONObject jsonParams = new JSONObject();
        try {
            progressDialog.show();
            jsonParams.put("SupervisorID", supervisorId);
            jsonParams.put("VCode", AppUtils.getUserId());

            Log.e("Params ", "Values  : " + jsonParams.toString());

            RequestBody body =
                    RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; " +
                            "charset=utf-8"), jsonParams.toString());

            SaathiClient.getApi().completePacking(body).
                    enqueue(new StartPackingRefreshCallback(StartpackingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
