// Stand-in for Glide's cache Key (AAR only).
package com.bumptech.glide.load;

public interface Key {
}
