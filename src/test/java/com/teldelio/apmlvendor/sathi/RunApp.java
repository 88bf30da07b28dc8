package com.teldelio.apmlvendor.sathi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app here (README): the backend stand-in on a loopback port, then the launcher under
 * Robolectric; follows the activities it starts and reads commands on stdin.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.fromProject();
        String url = server.start(Integer.getInteger("saathi.port", 8089));
        if (System.getProperty("saathi.server") == null) System.setProperty("saathi.server", url);
        System.out.println("stand-in server at " + url);
        // the device: the user grants what the app asks for, and a camera app takes pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            System.out.println("no launcher activity");
        } else {
            try {
                start(found.get(0).activityInfo.name, launch);
                dump();
            } catch (ClassNotFoundException e) {
                System.out.println("launcher not in the build: " + e.getMessage());
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("commands: dump | click ID [N] | type ID TEXT | back | nav | camera [JPEG] | start CLASS [KEY=VALUE ...] | quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit":
                        server.stop();
                        return;
                    case "dump":
                        break;
                    case "click":
                        find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0).performClick();
                        break;
                    case "type":
                        ((TextView) find(w[1], 0)).setText(w.length > 2 ? w[2] : "");
                        break;
                    case "back":
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        if (dialog != null && dialog.isShowing()) dialog.cancel();
                        else if (!stack.isEmpty()) stack.peek().onBackPressed();
                        break;
                    case "nav":
                        navigation(root()).performClick();
                        break;
                    case "camera":
                        camera(w.length > 1 ? w[1] : null);
                        break;
                    case "start":
                        Intent intent = new Intent();
                        if (w.length > 2) {
                            for (String kv : w[2].split("\\s+")) {
                                String[] p = kv.split("=", 2);
                                String value = p.length > 1 ? p[1] : "";
                                if (p[0].endsWith(":boolean")) intent.putExtra(p[0].replace(":boolean", ""), Boolean.parseBoolean(value));
                                else if (p[0].endsWith(":int")) intent.putExtra(p[0].replace(":int", ""), Integer.parseInt(value));
                                else intent.putExtra(p[0], value);
                            }
                        }
                        start(w[1], intent);
                        break;
                    default:
                        System.out.println("unknown command");
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle();
            dump();
        }
    }

    private void start(String className, Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), className)).setup().get());
        settle();
    }

    /** Lets network answers arrive, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            Intent next = shadowOf(stack.peek()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().finish();
                }
                start(next.getComponent().getClassName(), next);
                return;
            }
            if (!stack.peek().isFinishing()) return;
            stack.pop();
        }
    }

    /** The toolbar's navigation button (back arrow or drawer toggle). */
    private static View navigation(View v) {
        if (v instanceof android.widget.Toolbar) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i) instanceof android.widget.ImageButton) return ((ViewGroup) v).getChildAt(i);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = navigation(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        if (v == null) throw new IllegalStateException("no toolbar navigation button");
        return null;
    }

    /** Answers the screen's last camera request as the camera would: the picture in EXTRA_OUTPUT. */
    private void camera(String jpeg) throws Exception {
        Activity activity = stack.peek();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new IllegalStateException("no camera request pending");
        }
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            if (jpeg != null) {
                out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(jpeg)));
            } else {
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xFF4A7FB5);
                picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return stack.isEmpty() ? null : stack.peek().getWindow().getDecorView();
    }

    private View find(String idName, int index) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        List<View> hits = new ArrayList<>();
        collect(root(), id, hits);
        if (hits.size() <= index) throw new IllegalArgumentException("no view " + idName + " #" + index);
        return hits.get(index);
    }

    private static void collect(View v, int id, List<View> hits) {
        if (v == null) return;
        if (v.getId() == id && v.isShown()) hits.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, hits);
        }
    }

    private String lastToast;

    private void dump() {
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        System.out.println("== " + (stack.isEmpty() ? "(no activity)" : stack.peek().getClass().getSimpleName())
                + (root() != null && !stack.isEmpty() && root() != stack.peek().getWindow().getDecorView() ? " + dialog" : ""));
        print(root(), "");
        System.out.println("==");
        System.out.flush();
    }

    private static void print(View v, String indent) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String name = "";
        try {
            if (v.getId() > 0) name = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (RuntimeException ignored) {
            // a framework id without a name
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof EditText && ((EditText) v).getError() != null) text += " error=\"" + ((EditText) v).getError() + "\"";
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + name + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
