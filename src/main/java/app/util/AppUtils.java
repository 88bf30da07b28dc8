/*
 * Static helpers used across the app to scale numbers, style buttons, join strings and write JSON
 * payloads to the error log. No fields or shared state exist, so each method depends only on its
 * arguments. The logging helpers append to a caller-supplied StringBuilder and log its whole
 * contents. Some then return a fresh builder holding only a prefix, ready for the next message.
 */
package app.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.Context;
import android.util.Log;
import android.widget.Button;

import com.google.gson.Gson;
import app.model.LabeledValue;

import app.network.response.DemurrageResponse;

import java.util.ArrayList;

public class AppUtils {

    /**
     * Maps a sample linearly: subtract fromMin, multiply by scale, add toMin. For example, sample
     * 5, fromMin 2, scale 10 and toMin 100 give (5 - 2) * 10 + 100 = 130. The caller supplies the
     * scale factor; it is not derived from any range here.
     */
    public static float scaleAndShift(
            float sample,
            float fromMin,
            float scale,
            float toMin
    ) {
        return (sample - fromMin) * scale + toMin;
    }

    public static void setButtonTextColor(Context context, int colorRes, Button button) {
        button.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setButtonBackground(Context context, int drawableRes, Button button) {
        button.setBackground(context.getResources().getDrawable(drawableRes));
    }

    /**
     * The list is a raw ArrayList, so nothing checks its element type when the LabeledValue is
     * added.
     */
    public static void addEntry(String key, String label, ArrayList entries) {
        entries.add(new LabeledValue(key, label));
    }

    /**
     * The record's current task goes through app.search.AppUtils.orEmpty before a case-insensitive
     * comparison with value.
     */
    public static boolean matchesValue(DemurrageResponse.DemurrageRecord entry, String value) {
        return app.search.AppUtils.orEmpty(entry.getCurrentTask()).equalsIgnoreCase(value);
    }

    /**
     * Plain string concatenation, so base "page" with value 3 gives "page3".
     */
    public static String joinWithInt(String base, int value) {
        return base + value;
    }

    public static String joinWithUri(String base, android.net.Uri uri) {
        return base + uri;
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static void setDefaultItemAnimator(androidx.recyclerview.widget.RecyclerView view) {
        view.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The returned Intent has only its action set and is not started here.
     */
    public static android.content.Intent logErrorIntent(String tag, String message, String action) {
        Log.e(tag, message);
        return new android.content.Intent(action);
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * The builder is changed in place, and any text it already held is logged again with the JSON.
     */
    public static void appendAndLog(Gson helper, Object obj, StringBuilder builder, String tag) {
        builder.append(helper.toJson(obj));
        Log.e(tag, builder.toString());
    }

    public static void appendJsonAndLog(org.json.JSONObject json, StringBuilder builder, String tag) {
        builder.append(json.toString());
        Log.e(tag, builder.toString());
    }

    /**
     * The caller's builder keeps the appended text; the returned builder is a new one holding only
     * the prefix. The response's body is logged: the whole Response holds reflection objects that
     * Gson refuses to serialise.
     */
    public static StringBuilder logAndStartBuilder(retrofit2.Response response, StringBuilder builder, String tag, String prefix) {
        builder.append(new Gson().toJson(response.body()));
        Log.e(tag, builder.toString());
        return new StringBuilder().append(prefix);
    }

    /**
     * Surrounding whitespace is trimmed before the case-insensitive comparison, so "  Yes "
     * matches "yes".
     */
    public static boolean isTextEqual(android.widget.EditText editText, String value) {
        return editText.getText().toString().trim().equalsIgnoreCase(value);
    }

    /**
     * Calls app.search.AppUtils.checkGpsAndSaveLocation as a side effect, then returns a new empty
     * JSONObject.
     */
    public static org.json.JSONObject createJsonObject(android.content.Context context) {
        app.search.AppUtils.checkGpsAndSaveLocation(context);
        return new org.json.JSONObject();
    }

    /**
     * The returned string holds all of the builder's earlier content, then the parser position,
     * then the suffix.
     */
    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder dismissDialog(android.app.AlertDialog dialog, String prefix) {
        dialog.dismiss();
        return new StringBuilder().append(prefix);
    }
}
