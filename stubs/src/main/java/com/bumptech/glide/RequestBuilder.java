// Stand-in for Glide's RequestBuilder (AAR only): shows the placeholder, then loads the model (web
// URL, file path or bitmap) off the main thread, keeps web images in the disk cache unless the
// options say NONE, and sets the decoded bitmap on the view on the main thread, scaled to fit the view
// when the options say fitCenter (the placeholder stays when loading fails).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class RequestBuilder<T> {

    private final Glide glide;
    private final Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Glide glide, Object model) {
        this.glide = glide;
        this.model = model;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = this.options.apply(options);
        return this;
    }

    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        options.skipMemoryCache(skip);
        return this;
    }

    public void into(ImageView view) {
        // There is no main-thread check, while Glide throws when into is called off the main
        // thread.
        if (options.getPlaceholderId() != 0) view.setImageResource(options.getPlaceholderId());
        if (model instanceof Bitmap) {
            show(view, (Bitmap) model);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread and does not cancel an earlier load into the same view,
        // unlike Glide, so the last load to finish wins.
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                // The image is decoded at full size, whereas Glide downsamples to the view's size.
                bitmap = decode();
            } catch (Exception e) {
                // shown as a failed load below
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) show(view, result);
            });
        }).start();
    }

    /** Sets the loaded image on the view, scaled to fit inside it when the options say fitCenter. */
    private void show(ImageView view, Bitmap bitmap) {
        if (options.isFitCenter()) view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(bitmap);
    }

    private Bitmap decode() throws Exception {
        String text = String.valueOf(model);
        if (!text.startsWith("http://") && !text.startsWith("https://")) {
            return BitmapFactory.decodeFile(text.startsWith("file://") ? text.substring(7) : text);
        }
        boolean cached = options.getDiskCacheStrategy() != DiskCacheStrategy.NONE;
        File file = new File(glide.getDiskCache(), Integer.toHexString(text.hashCode())
                + (options.getSignature() == null ? "" : "_" + options.getSignature().hashCode()));
        if (cached && file.exists()) return BitmapFactory.decodeFile(file.getPath());
        HttpURLConnection connection = (HttpURLConnection) new URL(text).openConnection();
        try (InputStream in = connection.getInputStream()) {
            byte[] bytes = in.readAllBytes();
            if (cached) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } finally {
            connection.disconnect();
        }
    }
}
