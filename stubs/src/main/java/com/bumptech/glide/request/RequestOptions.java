// Stand-in for Glide's RequestOptions (AAR only): the options a request is loaded with.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {

    private int placeholderId;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private Key signature;
    private boolean fitCenter;

    public static RequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    public static RequestOptions skipMemoryCacheOf(boolean skip) {
        return new RequestOptions().skipMemoryCache(skip);
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions fitCenter() {
        fitCenter = true;
        return this;
    }

    /** No memory cache here: every load decodes again, whatever this says. */
    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public RequestOptions signature(Key key) {
        signature = key;
        return this;
    }

    /** Copies the other's set options over these. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        // An option equal to its default counts as unset, so another's explicit AUTOMATIC never
        // replaces NONE here, whereas Glide's apply copies every option the other set.
        if (other.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = other.diskCacheStrategy;
        if (other.signature != null) signature = other.signature;
        fitCenter |= other.fitCenter;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Key getSignature() {
        return signature;
    }
}
