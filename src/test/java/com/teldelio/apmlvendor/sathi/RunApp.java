/*
 * Runs the app by hand under Robolectric. main runs the single JUnit test, which starts
 * StubServer, grants permissions and registers a camera app, then launches the app's launcher
 * activity. It then reads one command per stdin line, acts on the top screen or on a showing
 * dialog, and after every command calls settle() and dump(). settle() pumps the main looper and
 * keeps the stack of ActivityControllers in step with the activities the app starts and finishes,
 * so lifecycle calls arrive in device order. dump() prints new toasts, the visible view tree and
 * the options menu, ending each report with a line of "==".
 */
package com.teldelio.apmlvendor.sathi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubserver.StubServer;

/**
 * Starts the app here (README): the backend stand-in on a loopback port, then the launcher under
 * Robolectric; follows the activities it starts and reads commands on stdin.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /**
     * Going through JUnitCore lets RobolectricTestRunner build the Android environment that run()
     * needs. Failure traces are printed, and the exit status is 0 only when the test passed.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(RunApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The screens, top first, each with its controller so that it lives as on a phone. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The URL each WebView was last reported loaded with. */
    private final Map<WebView, String> loaded = new WeakHashMap<>();
    /**
     * The count of shown toasts already printed, so that each toast appears in exactly one dump.
     */
    private int toastsPrinted;

    @Test
    public void run() throws Exception {
        // Code that reads java.vm.name sees the Android VM name instead of the desktop JVM's.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.fromProject();
        // The port comes from -Dsaathi.port and defaults to 8089; start returns the server's base
        // URL.
        String url = server.start(Integer.getInteger("saathi.port", 8089));
        // A saathi.server value given on the command line is kept; only when it is absent does the
        // local server's URL fill it.
        if (System.getProperty("saathi.server") == null) System.setProperty("saathi.server", url);
        System.out.println("stand-in server at " + url);
        // the device: the user grants what the app asks for, and a camera app takes pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // This gives ACTION_IMAGE_CAPTURE something to resolve to. Its package is not the app's,
        // so appActivity returns null for such intents and settle() prints them instead of
        // starting a screen; the camera command supplies the picture.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new android.content.pm.ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query is limited to the app's own package, and the first launcher match is the one
        // started.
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
        System.out.println("commands: dump | click ID [N] | type ID[:N] TEXT | menu ID | date YEAR MONTH DAY | select ID POSITION [N]"
                + " | swipe ID | wait SECONDS | gps LAT LONG | back | nav | camera [JPEG] | start CLASS [KEY=VALUE ...] | quit");
        for (String line; (line = in.readLine()) != null; ) {
            // w keeps everything after the second word as one piece, so TEXT in type and the
            // KEY=VALUE list in start may hold spaces. words splits fully for commands that take
            // several numbers.
            String[] w = line.trim().split("\\s+", 3);
            String[] words = line.trim().split("\\s+");
            try {
                // An empty line gives w[0] == "" and lands in default. Missing or bad arguments
                // throw, are printed by the catch below, and the loop goes on.
                switch (w[0]) {
                    case "quit":
                        server.stop();
                        return;
                    case "dump":
                        break;
                    case "click":
                        // N picks the Nth shown view with that id in tree order, counting from 0,
                        // for when a list repeats an id.
                        find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0).performClick();
                        break;
                    case "type":
                        // The syntax is "type ID:N TEXT"; for example "type name:1 Ravi" sets the
                        // second shown view with id name. With no TEXT, the field is cleared.
                        String[] at = w[1].split(":", 2);
                        ((TextView) find(at[0], at.length > 1 ? Integer.parseInt(at[1]) : 0)).setText(w.length > 2 ? w[2] : "");
                        break;
                    case "menu":
                        menuItem(w[1]);
                        break;
                    case "date":
                        if (!(ShadowDialog.getLatestDialog() instanceof DatePickerDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
                            throw new IllegalStateException("no date picker showing");
                        }
                        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                        // MONTH is typed 1-based but DatePicker counts from 0, so month 3 on the
                        // command line becomes 2 here.
                        picker.updateDate(Integer.parseInt(words[1]), Integer.parseInt(words[2]) - 1, Integer.parseInt(words[3]));
                        // Pressing the positive button hands the date to the app's date-set
                        // listener, as the dialog's OK would.
                        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        break;
                    case "select":
                        Spinner spinner = (Spinner) find(words[1], words.length > 3 ? Integer.parseInt(words[3]) : 0);
                        spinner.setSelection(Integer.parseInt(words[2]));
                        break;
                    case "swipe":
                        pull(find(w[1], 0));
                        break;
                    case "wait":
                        // Fractional seconds are allowed: "wait 1.5" runs everything the main
                        // looper has due in the next 1500 ms.
                        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                        break;
                    case "gps":
                        gps(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        break;
                    case "back":
                        Dialog dialog = ShadowDialog.getLatestDialog();
                        // A showing dialog is closed first, as the device's back key would do. Any
                        // screen finishing because of onBackPressed is handled by settle().
                        if (dialog != null && dialog.isShowing()) dialog.cancel();
                        else if (!stack.isEmpty()) top().onBackPressed();
                        break;
                    case "nav":
                        navigation(root()).performClick();
                        break;
                    case "camera":
                        camera(w.length > 1 ? w[1] : null);
                        break;
                    case "start":
                        Intent intent = new Intent();
                        // Each extra is KEY=VALUE, and a :boolean or :int suffix sets the type.
                        // For example "count:int=3" puts int 3 under count, and a KEY with no "="
                        // gets an empty string.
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
            // Runs after failed commands too, since the part that succeeded may already have
            // started screens or shown views.
            settle();
            dump();
        }
    }

    /**
     * Null when no screen is open; callers that dereference it check stack.isEmpty() first.
     */
    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Starts a screen on top: the one below is paused, then stopped once the new one shows. */
    private void start(String className, Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the class is not an Activity, before any
        // lifecycle call is made.
        Class<? extends Activity> cls = Class.forName(className).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        // setClassName gives the intent its component, so a bare intent from the start command
        // also targets the class. setup() runs create through resume and makes the screen visible.
        stack.push(Robolectric.buildActivity(cls, intent.setClassName(RuntimeEnvironment.getApplication(), className)).setup());
        // Stopping only after the new screen has resumed matches the device order: pause the old
        // one, bring up the new one, stop the old one.
        if (below != null) below.stop();
        // settle() may call start() again for what the new screen launched during setup, so the
        // two recurse until nothing is pending.
        settle();
    }

    /**
     * Lets network answers arrive, then follows started and finished activities: a screen of the
     * app is started, any other intent is printed; when the top screen finishes, the one below is
     * restarted and resumed.
     */
    private void settle() throws Exception {
        // Fifteen rounds of idle plus 100 ms of real sleep give about 1.5 s for answers from other
        // threads to be posted and run. Each round also reports any WebView that was given a new
        // URL.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!stack.isEmpty()) reportPagesLoaded(top().getWindow().getDecorView());
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Becomes true once a finished screen has been popped and the one below lies open but has
        // not yet been restarted and resumed.
        boolean uncovered = false;
        while (!stack.isEmpty()) {
            Intent next = shadowOf(top()).getNextStartedActivity();
            // Started intents are drained in order; ones no app screen handles are printed, and
            // the loop looks at the next.
            if (next != null) {
                String screen = appActivity(next);
                if (screen == null) {
                    printIntent(next);
                    continue;
                }
                // CLEAR_TASK empties the whole stack. Only the first screen popped gets pause and
                // stop, and only when it was still the visible one; the screens below were stopped
                // already. With stack [B, A] and nothing uncovered, B is finished, paused, stopped
                // and destroyed, while A is only finished and destroyed.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (boolean shown = !uncovered; !stack.isEmpty(); shown = false) {
                        top().finish();
                        if (shown) stack.peek().pause().stop();
                        stack.pop().destroy();
                    }
                } else if (uncovered) {
                    // An uncovered screen is brought back before start() pauses and stops it, so
                    // its lifecycle calls stay in a valid order.
                    stack.peek().restart().start().resume();
                }
                start(screen, next);
                // start() settles again itself, so anything left is handled by that call.
                return;
            }
            if (!top().isFinishing()) {
                if (uncovered) {
                    stack.peek().restart().start().resume();
                    // Settling again lets the resumed screen's own starts, finishes and network
                    // work be followed.
                    settle();
                }
                return;
            }
            ActivityController<? extends Activity> done = stack.pop();
            // Only a screen that was on top gets pause and stop before destroy; a screen below it
            // is already stopped.
            if (!uncovered) done.pause().stop();
            done.destroy();
            uncovered = true;
        }
    }

    /** The app's activity that handles the intent, or null when no screen of the app does. */
    private static String appActivity(Intent intent) {
        // An explicit component is taken as an app screen without any package check. If it names
        // another program's class, start() then fails to load it.
        if (intent.getComponent() != null) return intent.getComponent().getClassName();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // An implicit intent counts only when it resolves to this app's package, which is what
        // makes the camera registered in run() come out null.
        if (info == null || !RuntimeEnvironment.getApplication().getPackageName().equals(info.activityInfo.packageName)) return null;
        return info.activityInfo.name;
    }

    private static void printIntent(Intent intent) {
        System.out.println("intent: " + intent.getAction() + " " + intent.getData() + " " + intent.getType());
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // A chooser's wrapped intent is printed as well, since it holds the action, data and type
        // that matter.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && inner != null) printIntent(inner);
    }

    /** Chooses the screen's options-menu item, as a tap on it would. */
    private void menuItem(String idName) {
        Activity activity = top();
        // A fresh menu is built each time and passed through both create and prepare, so items
        // hidden or changed in prepare are treated as the user would see them. An unknown id
        // resolves to 0, and findItem then finds nothing.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(id(idName));
        if (item == null) throw new IllegalArgumentException("no menu item " + idName);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    /** A pull down from the top of the view, as a finger would drag it. */
    private static void pull(View view) {
        // One step is 100 dp in pixels, so at density 1.0 the touch moves from y 1 to 101 to 201,
        // 50 ms apart, and lifts at 201.
        float step = 100 * view.getResources().getDisplayMetrics().density;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 1 + step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 1 + 2 * step, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, 1 + 2 * step, 0));
    }

    /** The phone gets a location fix from GPS and the network. */
    private static void gps(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled and given the same fix, so a listener on either one receives
        // it. The fresh time and elapsed-realtime stamps make the fix current, and the accuracy is
        // 5 metres.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            fix.setAccuracy(5);
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** A WebView that was handed a URL reports it loaded, as the device's WebView would. */
    private void reportPagesLoaded(View v) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            // Each WebView reports a URL once, and only when it differs from the last one
            // reported. The weak map lets WebViews of destroyed screens be collected.
            if (url != null && !url.equals(loaded.get(web))) {
                loaded.put(web, url);
                if (shadowOf(web).getWebViewClient() != null) shadowOf(web).getWebViewClient().onPageFinished(web, url);
                if (shadowOf(web).getWebChromeClient() != null) shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) reportPagesLoaded(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The toolbar's navigation button (back arrow or drawer toggle). */
    private static View navigation(View v) {
        // Only android.widget.Toolbar is searched, and the first ImageButton child is taken as the
        // navigation button.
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
        // The throw happens only when there is no view at all, meaning no screen and no dialog. A
        // tree without a toolbar button gives null.
        if (v == null) throw new IllegalStateException("no toolbar navigation button");
        return null;
    }

    /** Answers the screen's last camera request as the camera would: the picture in EXTRA_OUTPUT. */
    private void camera(String jpeg) throws Exception {
        Activity activity = top();
        // This takes the oldest pending request for a result, so it must be a camera request or
        // the command fails.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new IllegalStateException("no camera request pending");
        }
        // The picture goes to the Uri the app passed in EXTRA_OUTPUT, written through the content
        // resolver as a camera app would.
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            if (jpeg != null) {
                out.write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(jpeg)));
            } else {
                // With no file given, a solid-colour 320×240 picture is written as JPEG at quality
                // 90.
                android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
                picture.eraseColor(0xFF4A7FB5);
                picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The result is delivered as RESULT_OK with an empty data intent, matched to the original
        // request, so the app reads the picture from its own Uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While a dialog shows, find, nav and dump act inside it rather than on the screen behind
        // it.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        return stack.isEmpty() ? null : top().getWindow().getDecorView();
    }

    private static int id(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        // Falls back to framework ids; for example "click button1" hits a dialog's positive
        // button. It returns 0 when neither the app nor the framework knows the name.
        if (id == 0) id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        return id;
    }

    private View find(String idName, int index) {
        List<View> hits = new ArrayList<>();
        collect(root(), id(idName), hits);
        // Hits are counted in depth-first tree order, so N must be below the number of shown
        // matches.
        if (hits.size() <= index) throw new IllegalArgumentException("no view " + idName + " #" + index);
        return hits.get(index);
    }

    private static void collect(View v, int id, List<View> hits) {
        if (v == null) return;
        // isShown is false when the view or any of its ancestors is not visible, so hidden copies
        // of an id are never counted.
        if (v.getId() == id && v.isShown()) hits.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, hits);
        }
    }

    private void dump() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts shown since the last dump are printed. The text is read from the shadow's
        // field by reflection.
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsPrinted)), "text"));
        }
        System.out.println("== " + (stack.isEmpty() ? "(no activity)" : top().getClass().getSimpleName())
                + (root() != null && !stack.isEmpty() && root() != top().getWindow().getDecorView() ? " + dialog" : ""));
        print(root(), "");
        if (!stack.isEmpty()) {
            Menu menu = new RoboMenu(top());
            // Only onCreateOptionsMenu runs here, not prepare, and the menu is listed only when
            // the screen says it has one.
            if (top().onCreateOptionsMenu(menu)) {
                for (int i = 0; i < menu.size(); i++) {
                    System.out.println("menu: #" + top().getResources().getResourceEntryName(menu.getItem(i).getItemId()) + " \"" + menu.getItem(i).getTitle() + "\"");
                }
            }
        }
        System.out.println("==");
        // The closing "==" and the flush let a program reading stdout through a pipe see the whole
        // report at once.
        System.out.flush();
    }

    private static void print(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String name = "";
        try {
            if (v.getId() > 0) name = "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (RuntimeException ignored) {
            // a framework id without a name
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof EditText && ((EditText) v).getError() != null) text += " error=\"" + ((EditText) v).getError() + "\"";
        // An ImageView with a drawable prints "(image)" in place of any text.
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) text = " (image)";
        // Unnamed views without text are left out, but their children are still printed, one
        // indent level deeper.
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + name + v.getClass().getSimpleName() + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
