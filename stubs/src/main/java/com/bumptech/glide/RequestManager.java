// Stand-in for Glide's RequestManager (AAR only): starts a request for a model.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class RequestManager {

    private final Glide glide;

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(glide, url);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return new RequestBuilder<>(glide, bitmap);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<>(glide, file);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return new RequestBuilder<>(glide, uri == null ? null : uri.toString());
    }
}
