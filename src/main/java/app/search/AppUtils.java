/*
 * Static helpers shared across the app. Most settings live in one default SharedPreferences held
 * in the static prefs field, which getPrefs creates on first use from the application instance,
 * and every getter and setter here goes through it. checkGpsAndSaveLocation writes the last
 * non-zero fix to that store, and drawAddressOnBitmap reads it back when reverse geocoding yields
 * no address, then stamps the address, date and time onto a bitmap copy. The remaining methods
 * stand alone: dialogs, dates, HTTP header and URL building, temp image files, a file download,
 * reading a code table from the bundled database, random strings and Kotlin class boxing.
 */
package app.search;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Address;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;


import app.database.DatabaseHelper;
import app.location.CancelClickListener;
import app.location.LocationSettingsListener;
import app.location.LocationService;
import app.model.LabeledValue;
import app.ui.CancelDialogListener;
import app.ui.FinishDialogListener;

import com.teldelio.apmlvendor.sathi.app.AppController;

import okhttp3.HttpUrl;
import okio.ByteString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Random;

public final class AppUtils {

    /**
     * Cached preferences, null until getPrefs first runs and reused after that. The field is
     * public, so assigning it changes what every getter and setter in this class reads and writes.
     */
    public static SharedPreferences prefs;

    /**
     * Shows a non-cancelable dialog whose only button, OK, is handled by a CancelDialogListener.
     * The context must be able to host a dialog, such as an activity.
     */
    public static void showSimpleAlert(Context context,String title,String message)
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new CancelDialogListener());
        builder.show();
    }

    /**
     * Same as showSimpleAlert, except the OK button gets a FinishDialogListener built from
     * isFinish and activity. The dialog itself is built on con, so con and activity may differ.
     */
    public static void showAlertDialog(final Activity activity, Context con, final String title, final String msg, final boolean isFinish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new FinishDialogListener(isFinish, activity));
        builder.show();

    }

    /**
     * Reads the current fix once and then stops updates at once. Without a provider, it offers to
     * open location settings through the two listeners. Both branches return true, so the result
     * does not tell whether a location was saved.
     */
    public static boolean checkGpsAndSaveLocation(final Context context) {
        final LocationService gpsTracker = new LocationService(context);

        if (gpsTracker.hasProvider) {
            double longitude = gpsTracker.getLongitude();
            double latitude = gpsTracker.getLatitude();
            gpsTracker.stopUpdates();
            Log.e("Location  ", "Lat : " + latitude + "  Long : " + longitude);

            // A latitude or longitude of exactly zero counts as no fix and leaves the previously
            // stored values untouched.
            if (latitude != 0 && longitude != 0) {
                String lati = latitude + "", longi = longitude + "";
                // The two keys go through separate apply calls, and each one persists
                // asynchronously.
                getPrefs().edit().putString("last_lat", lati).apply();
                getPrefs().edit().putString("last_long", longi).apply();
            }
            return true;
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(gpsTracker.context);

            alertDialog.setTitle("GPS is not Enabled!");

            alertDialog.setMessage("Do you want to turn on GPS?");

            alertDialog.setPositiveButton("Yes", new LocationSettingsListener(gpsTracker));

            alertDialog.setNegativeButton("No", new CancelClickListener(gpsTracker));
            alertDialog.show();
            return true;
        }
    }

    /**
     * Returns the literal text "null" when nothing has been saved yet, not a null reference.
     * getLastLong follows the same rule.
     */
    public static String getLastLat() {
        return getPrefs().getString("last_lat", "null");
    }

    public static String getLastLong() {
        return getPrefs().getString("last_long", "null");
    }

    /* Draws the current address and time (or the last known lat & long) onto a copy of the bitmap */
    public static Bitmap drawAddressOnBitmap(Context context, Bitmap bitmap) {
        // Refreshes the stored fix first, so the fallback branch below draws the newest saved
        // coordinates.
        checkGpsAndSaveLocation(context);
        LocationService gps = new LocationService(context);
        // only the fix known now is read below
        gps.stopUpdates();
        String address = "";
        try {
            // A geocoding failure or an empty result leaves address empty, and an empty address
            // later selects the coordinate fallback.
            List<Address> addresses = gps.getAddresses(context);
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);

            } else {
                address = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            address = "";
        }

        // The lookup is repeated for country, postal code and locality. These three values are
        // only logged and are never drawn.
        List<Address> addresses = gps.getAddresses(context);
        String country;
        if (addresses != null && addresses.size() > 0) {
            country = addresses.get(0).getCountryName();
        } else {
            country = null;
        }

        List<Address> postalCodes = gps.getAddresses(context);
        String postalCode;
        if (postalCodes != null && postalCodes.size() > 0) {
            postalCode = postalCodes.get(0).getPostalCode();
        } else {
            postalCode = null;
        }
        List<Address> localities = gps.getAddresses(context);
        String locality;
        if (localities != null && localities.size() > 0) {
            locality = localities.get(0).getLocality();
        } else {
            locality = null;
        }

        Log.e("address", "==>  " + address);
        Log.e("Country", "==>  " + country);
        Log.e("postal", "==>  " + postalCode);
        Log.e("Locality", "==>  " + locality);

        // Draws on a mutable ARGB_8888 copy, so the caller's bitmap is left unchanged.
        Bitmap drawOverBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(drawOverBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(3.0f, 1.0f, 1.0f, Color.WHITE);
        // This height-based size is replaced by the fixed size 20 a few lines below, before any
        // text is drawn.
        paint.setTextSize(drawOverBitmap.getHeight() * 0.04629f);

        checkGpsAndSaveLocation(context);
        paint.setTextSize(20);
        Log.e("address", "add");
        // With no address, the saved latitude and longitude (or "null" when none is stored) are
        // drawn 10 px from the left edge, at y = 150 and y = 200.
        if (address.equalsIgnoreCase("")) {
            canvas.drawText("" + getLastLat(), 10f, 150f, paint);
            canvas.drawText("" + getLastLong(), 10f, 200f, paint);
        } else {
            Date currentTime = Calendar.getInstance().getTime();
            String time = new SimpleDateFormat("HH:mm:ss").format(currentTime);

            float textWidth = paint.measureText(address);
            // measureText returns pixels, so at size 20 almost any non-empty address passes this
            // check and gets a line break.
            if (textWidth > 20) {
                List<String> list = Arrays.asList(address.split("\\s"));

                // Break the line at about 70% of the words
                long indexToAdd = Math.round(list.size() * 0.7);
                // Example: 10 words give round(7.0) = 7, so a newline is appended to word 7 and
                // words 0 to 7 form the first line. With a single word, round(0.7) = 1 is clamped
                // to index 0, and splitting later still yields one line.
                int breakIndex = Math.min((int) indexToAdd, list.size() - 1);

                list.set(breakIndex, list.get(breakIndex) + "\n");
                address = TextUtils.join(" ", list);
                Log.e("in forst", "2222");
                // Commas are replaced only after the join, so they are drawn as plain spaces.
                address = address.replace(",", " ");

            } else {
                Log.e("in forst", "q11111");
            }
            Log.e("wrap text", "Wrap.........." + address);
            // The address's last line sits 20 px above the bottom, its lines 30 px apart, and today's
            // date and time sit 30 px above its first line.
            String[] lines = address.split("\n");
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], 10f, drawOverBitmap.getHeight() - 20 - 30 * (lines.length - 1 - i), paint);
            }
            // getPastOrTodayDate(false) gives today as dd MMM yyyy, followed by the HH:mm:ss time
            // taken above.
            canvas.drawText("" + AppUtils.getPastOrTodayDate(false) + " " + time, 10f, drawOverBitmap.getHeight() - 50 - 30 * (lines.length - 1), paint);
        }
        return drawOverBitmap;

    }

    /**
     * Builds an HTTP Basic authorization header value from the credentials.
     */
    public static String basicAuthHeader(String username, String password) {
        Charset charset = java.nio.charset.StandardCharsets.ISO_8859_1;
        String usernameAndPassword = username + ":" + password;
        if (usernameAndPassword == null) {
            throw new IllegalArgumentException("s == null");
        }
        if (charset == null) {
            throw new IllegalArgumentException("charset == null");
        }
        // Example: user "a" and password "b" join to "a:b", whose three ISO-8859-1 bytes
        // base64-encode to YTpi, giving "Basic YTpi".
        String encoded = ByteString.of(usernameAndPassword.getBytes(charset)).base64();
        return "Basic " + encoded;
    }

    /**
     * Create SharedPref
     */
    public static SharedPreferences getPrefs() {
        // The application instance must already be set when this first runs, because it supplies
        // the context. Only the read of that instance is synchronized; the check and the
        // assignment of prefs are not.
        if (prefs == null) {
            final Context context;
            synchronized (AppController.class) {
                context = AppController.instance;
            }
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    /**
     * Returns a hash map capacity able to hold the given number of entries at a load factor of 0.75.
     */
    public static int growCapacity(int needed) {
        // Negative input is returned unchanged. Example: 2 gives 3, and 12 gives (int)(16 + 1) =
        // 17. From 2^30 upward the result saturates at Integer.MAX_VALUE.
        if (needed >= 0) {
            if (needed < 3) {
                needed++;
            } else if (needed < 1073741824) {
                needed = (int) (needed / 0.75F + 1.0F);
            } else {
                needed = Integer.MAX_VALUE;
            }
        }
        return needed;
    }

    public static int floorMod(int x, int y) {
        final int mod = x % y;
        // Shift a negative remainder into the divisor's range.
        return mod < 0 ? mod + y : mod;
    }

    public static boolean permitsRequestBody(String method) {
        // Only GET and HEAD are excluded. The match is case-sensitive, so "get" is treated as
        // allowing a body, and a null method throws.
        return !(method.equals("GET") || method.equals("HEAD"));
    }


    /**
     * Returns the encoded path of <code>url</code>, followed by '?' and the encoded query when
     * there is one.
     */
    public static String fullUrl(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // Example: a URL with path /a/b and query x=1 gives /a/b?x=1; with no query it gives /a/b
        // alone.
        return query != null ? (path + '?' + query) : path;
    }

    /**
     * The setting saathi.server (a system property such as http://127.0.0.1:8089), when set,
     * replaces the scheme, host and port of a fixed backend URL and keeps its path; unset, the URL
     * stands.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("saathi.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // A trailing slash run on the property is stripped before the path is appended, and the
        // query of url is dropped. An unparsable url throws from HttpUrl.get, but only when the
        // property is set.
        return server.replaceAll("/+$", "") + HttpUrl.get(url).encodedPath();
    }

    public static void setLoggedIn(boolean loggedIn) {
        // Like every setter below, writes one key through apply, which saves asynchronously.
        getPrefs().edit().putBoolean("isLogin", loggedIn).apply();
    }

    public static void setProfilePic(String profilePic) {
        getPrefs().edit().putString("PROFILE_PIC", profilePic).apply();
    }

    /**
     * Returns the only element. An empty array throws NoSuchElementException, and a longer one
     * throws IllegalArgumentException.
     */
    public static char singleChar(char[] chars) {
        int length = chars.length;

        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length == 1) {
            return chars[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    /**
     * Both dates are always formatted. An i of 0 returns today; otherwise the result is today
     * shifted by i days, so -1 gives yesterday. No locale is passed, so month names follow the
     * default locale.
     */
    public static String getDateOffset(int i) {

        Date currentTime = Calendar.getInstance().getTime();
        Log.e("current date", "Current time => " + currentTime);

// Now format the date
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");

// Add i days to current date
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        cal.add(Calendar.DAY_OF_YEAR, i);
        String offsetDate = df.format(cal.getTime());

        String todayDate = df.format(currentTime);

        if (i == 0) {
            return todayDate;
        } else {
            return offsetDate;
        }
    }

    public static void setSupervisorAddress(String supervisorAddress) {
        getPrefs().edit().putString("supervisor_address", supervisorAddress).apply();
    }

    public static void setSupervisorName(String supervisorName) {
        getPrefs().edit().putString("supervisor_name", supervisorName).apply();
    }

    public static void setSupervisorPanNo(String supervisorPanNo) {
        getPrefs().edit().putString("supervisor_pan_no", supervisorPanNo).apply();
    }

    public static void setSupervisorRating(int rating) {
        getPrefs().edit().putInt("supervisor_rating", rating).apply();
    }

    public static void setUserId(String userId) {
        getPrefs().edit().putString("USER_ID", userId).apply();
    }

    public static String getUserId() {
        return getPrefs().getString("USER_ID", "null");
    }

    /**
     * Null and the empty string both become the empty string; any other text, including spaces,
     * comes back as is.
     */
    public static String orEmpty(String s) {
        if (s == null || s.equalsIgnoreCase("")) {
            return "";
        }
        return s;
    }

    /**
     * Example: null or "" gives "0", while " " is returned unchanged.
     */
    public static String orZero(String str) {
        if (str == null || str.equalsIgnoreCase("")) {
            return "0";
        }
        return str;
    }

    /**
     * createTempFile inserts a unique part after the timestamp prefix, so two calls in the same
     * second still get different files. If the external cache dir is null, the system temp
     * directory is used instead.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalCacheDir();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * Same naming and location as createImageFile.
     */
    public static File createCachedImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalCacheDir();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * Same naming and location as createImageFile.
     */
    public static File createPhotoFile(Context ctx) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = ctx.getExternalCacheDir();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * past false returns today, and past true returns the date 30 days back; both use dd MMM yyyy
     * in the default locale.
     */
    public static String getPastOrTodayDate(boolean past) {

        Date currentTime = Calendar.getInstance().getTime();
        Log.e("current date", "Current time => " + currentTime);

// Now format the date
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");

// Subtract 30 days from current date
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        cal.add(Calendar.DAY_OF_YEAR, -30);
        String date30DaysAgo = df.format(cal.getTime());

        String todayDate = df.format(currentTime);

        if (past == false) {
            return todayDate;
        } else {
            return date30DaysAgo;
        }
    }

    /**
     * Streams the response into outputFile in 1 MB chunks until read reports end of stream. The
     * network call blocks, so on Android it has to run off the main thread. Errors are only
     * printed, so a caller cannot tell a failed download from a finished one, and a partly written
     * file may remain.
     */
    public static void downloadFile(String url, File outputFile) {
        try {
            URL u = new URL(url);
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.connect();

            InputStream in = c.getInputStream();

            FileOutputStream f = new FileOutputStream(outputFile);

            c.getContentLength();
            byte[] buffer = new byte[1024 * 1024];
            int len1 = 0;
            while ((len1 = in.read(buffer)) > 0) {
                f.write(buffer, 0, len1);
            }
            f.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Both case mappings are compared because some characters agree under only one of them. Equal
     * chars match even when ignoreCase is false.
     */
    public static final boolean charsEqual(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            return Character.toUpperCase(c1) == Character.toUpperCase(c2) || Character.toLowerCase(c1) == Character.toLowerCase(c2);
        }
    }

    /**
     * Each character is drawn uniformly from the 68 symbols below using java.util.Random. A size
     * of 0 gives an empty string, and a negative size throws from the StringBuilder constructor.
     */
    public static String randomString(int size) {
        Random generator = new Random();
        StringBuilder randomStringBuilder = new StringBuilder(size);
        String rndchars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!@#$%&";
        int length = rndchars.length();

        for (int i = 0; i < size; i++) {
            char tempChar = rndchars.charAt(generator.nextInt(length));
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }

    /**
     * Defaults to the text "null". The city, user name and profile picture getters below default
     * to an empty string, and the material receive view defaults to 1.
     */
    public static String getBranchCode() {
        return getPrefs().getString("BranchCode", "null");
    }

    public static String getCityData() {
        return getPrefs().getString("CityData", "");
    }

    public static int getMaterialReceiveView() {
        return getPrefs().getInt("MaterialReciveView", 1);
    }

    public static String getUserName() {
        return getPrefs().getString("USER_NAME", "");
    }

    public static String getProfilePic() {
        return getPrefs().getString("PROFILE_PIC", "");
    }

    /**
     * Copies the bundled database into place if it is missing, then maps code_id and code_desc of
     * every row into LabeledValue pairs in cursor order. The table name is concatenated straight
     * into the SQL. Any exception returns null rather than an empty list.
     */
    public static ArrayList<LabeledValue> getCodeList(Context context, String table) {
        DatabaseHelper myDbHelper = new DatabaseHelper(context);
        ArrayList<LabeledValue> category = new ArrayList<>();

        try {
            myDbHelper.copyDatabaseIfMissing();
            /* here all database operation */

            Cursor cursor = DatabaseHelper.getDatabase().rawQuery("select * from " + table, null);

            int count = cursor.getCount();
            System.out.println("l" +
                    "enght " + count);

            if (count > 0) {

            } else {
                cursor.close();
                DatabaseHelper.closeDatabase();
            }
            // The first moveToNext moves from before the first row to row 0; after that, each loop
            // pass reads a row and then advances.
            cursor.moveToNext();
            for (int i = 0; i < count; i++) {

                category.add(new LabeledValue(cursor.getString(cursor.getColumnIndex("code_id")), cursor.getString(cursor.getColumnIndex("code_desc"))));
                cursor.moveToNext();
            }
            cursor.close();
            DatabaseHelper.closeDatabase();

            return category;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the Java class for a Kotlin class. A primitive class such as int is swapped for its
     * wrapper, such as Integer, so the result can serve as an object type; non-primitive classes
     * pass through unchanged.
     */
    public static <T> Class<T> toJavaClass(kotlin.reflect.KClass<T> kClass) {
        Class clazz = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
        if (!clazz.isPrimitive()) {
            return clazz;
        }

        Class boxed;
        switch (clazz.getName()) {
            case "boolean":
                boxed = Boolean.class;
                break;
            case "byte":
                boxed = Byte.class;
                break;
            case "char":
                boxed = Character.class;
                break;
            case "double":
                boxed = Double.class;
                break;
            case "float":
                boxed = Float.class;
                break;
            case "int":
                boxed = Integer.class;
                break;
            case "long":
                boxed = Long.class;
                break;
            case "short":
                boxed = Short.class;
                break;
            case "void":
                boxed = Void.class;
                break;
            default:
                boxed = clazz;
                break;
        }
        return boxed;

    }
}
