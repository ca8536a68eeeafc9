/*
 * Loads images by key from a local ImageDatabase and falls back to the network on a miss through
 * CacheLookupCallback. It also stores image bytes with a timestamp in seconds. init builds the
 * shared instance, each call replaces it, and getInstance returns null until init has run. The
 * constructor also sizes an in-memory bitmap LRU cache from the free heap.
 */
package com.cashfree.pg.image_caching;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.cashfree.pg.cf_analytics.NetworkConnectivityChecker;
import com.cashfree.pg.image_caching.database.ImageDatabase;
import com.cashfree.pg.network.NetworkChecks;

import java.util.concurrent.ExecutorService;

import logging.Logger;

public final class ImageCache {

    private static ImageCache instance;

    private LruCache<String, Bitmap> memoryCache;

    private final ImageDatabase database;

    private final ImageCacheHelper helper;
    private final NetworkChecks network;

    public ImageCache(Context context, NetworkConnectivityChecker networkConnectivityChecker, ExecutorService executorService) {
        this.database = new ImageDatabase(context, executorService);
        this.helper = new ImageCacheHelper();
        this.network = networkConnectivityChecker;
        // size in KB: a sixteenth of the free memory, at least 2048
        int cacheSize = Math.max((int) (Runtime.getRuntime().freeMemory() / 1024L) / 16, 2048);
        Logger instance2 = Logger.getInstance();
        instance2.log("ImageCachingService", String.valueOf(cacheSize));
        memoryCache = new BitmapLruCache(this, cacheSize);
    }

    public static ImageCache getInstance() {
        return instance;
    }

    public static synchronized void init(Context context, NetworkConnectivityChecker networkConnectivityChecker, ExecutorService executorService) {
        instance = new ImageCache(context, networkConnectivityChecker, executorService);
    }

    public final void loadImage(String imageUrl, ImageFetchListener imageFetchListener) {
        ImageCacheHelper imageCache = this.helper;
        NetworkChecks networkChecks = this.network;
        ImageDatabase imageDatabase = this.database;

        // The listener receives results only through this callback and the network listener it may
        // create.
        imageDatabase.lookupImage(imageUrl, new CacheLookupCallback(imageCache, imageFetchListener, imageDatabase, imageUrl, networkChecks));

    }

    public final void storeImage(String key,byte[] imageBytes){
        // The timestamp is in whole seconds, the same unit NetworkFetchListener uses.
        database.insertImage(key,imageBytes,System.currentTimeMillis() / 1000L);
    }

}
