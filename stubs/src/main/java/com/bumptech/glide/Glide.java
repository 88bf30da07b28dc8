// Stand-in for the Glide image loader (AAR only): the entry points the app calls; requests load
// web, file and in-memory images into ImageViews (see RequestBuilder), with a small disk cache.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class Glide {

    private static Glide glide;
    private final File diskCache;

    private Glide(Context context) {
        diskCache = new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide(context.getApplicationContext());
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    File getDiskCache() {
        return diskCache;
    }

    /** Deletes every cached image file. */
    public void clearDiskCache() {
        // This runs on any thread, unlike Glide, which throws on the main thread.
        File[] files = diskCache.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }
}
