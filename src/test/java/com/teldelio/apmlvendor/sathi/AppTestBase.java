/*
 * Base of all app tests. It runs the app under Robolectric against one StubServer per JVM, which
 * is started on the first test and hands its address to the app through the system property
 * saathi.server. Before every later test the server's state is reset instead. It also provides
 * waitFor, which drives the main looper until a condition holds, a camera app that answers capture
 * requests with a fixed picture, and building the activity that was started next.
 */
package com.teldelio.apmlvendor.sathi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free loopback
 * port and reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so every test class in the JVM shares one server. It is null only before the first
     * test.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Retrofit takes the VM for Android (callbacks on the main looper) only under this name.
        System.setProperty("java.vm.name", "Dalvik");
        // each test runs a fresh app: forget the previous one's preferences
        app.search.AppUtils.prefs = null;
        if (server == null) {
            server = StubServer.fromProject();
            // start(0) lets the server pick a free port. The returned address is set once and
            // reused by every later test.
            System.setProperty("saathi.server", server.start(0));
        } else {
            // Puts the tables back to their seed, so each test sees the same data.
            server.reset();
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // A ten-second wall-clock deadline.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before each check, so queued main-thread work such as response callbacks has
            // run. A condition that already holds returns on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The 20 ms pause gives background threads, such as network calls, time to finish
                // between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the toast of an answer with HTTP 500, then forgets the toasts shown. */
    public static void serverError() {
        waitFor(() -> "Server error 500".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toasts, so a later wait for the same text cannot match this one.
        ShadowToast.reset();
    }

    /** The user grants storage on the first tap's request, and a camera app answers the capture. */
    public static void installCamera() {
        // Only storage is granted. Location permissions are left to the tests that need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Answers the activity's last camera request as the camera app would: writes a picture to the
     * request's EXTRA_OUTPUT and returns RESULT_OK.
     */
    public static void answerCamera(Activity activity) throws Exception {
        // Removes the request from the queue, so each request is answered only once.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new AssertionError("no camera request pending");
        }
        // The picture goes to the output Uri that the screen put in its request.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // A 320×240 picture. The stamp test's baselines assume this 240 px height.
            Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF4A7FB5);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent. The picture itself is only in the output Uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    /** Builds the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Removes the started intent from the queue, so the same start is never built twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
