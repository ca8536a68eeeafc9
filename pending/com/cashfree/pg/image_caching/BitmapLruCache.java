/*
 * In-memory bitmap cache that counts its capacity and entry sizes in kilobytes and recycles each
 * bitmap as it leaves the cache.
 */
package com.cashfree.pg.image_caching;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import logging.Logger;

public final class BitmapLruCache extends LruCache {
    final ImageCache imageCache;

    public BitmapLruCache(ImageCache imageCache, int maxSize) {
        super(maxSize);
        this.imageCache = imageCache;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object obj, Object obj2, Object newValue) {
        String key = (String) obj;
        Bitmap oldBitmap = (Bitmap) obj2;
        super.entryRemoved(evicted, key, oldBitmap, (Bitmap) newValue);
        Logger.getInstance().log("ImageCachingService", "evicting : " + key);
        // LruCache calls this on eviction, on explicit removal and on replacement, so a removed
        // bitmap must not be drawn afterwards.
        oldBitmap.recycle();
    }

    // entry size in kilobytes
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String key = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        // Example: 4,000,000 bytes gives 3906, because integer division floors the result.
        return bitmap.getByteCount() / 1024;
    }
}
