// Stand-in for Glide's DiskCacheStrategy (AAR only): whether loaded images are kept on disk.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /**
     * Only NONE and AUTOMATIC exist here; Glide also has ALL, DATA and RESOURCE.
     */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
