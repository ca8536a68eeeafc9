/*
 * Handles the result of a database lookup for an image key. Stored bytes go straight to the
 * listener. A miss starts a network request for the key, and its response goes to a
 * NetworkFetchListener that stores and delivers the image. The listener may be null, in which case
 * a hit is simply dropped.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.base.ResultCallback;
import com.cashfree.pg.image_caching.database.ImageDatabase;
import com.cashfree.pg.network.NetworkChecks;
import com.cashfree.pg.network.NetworkRequest;

import java.io.Serializable;

import network.image.ImageNetworkRequest;

public final class CacheLookupCallback implements ResultCallback {
    public final ImageCacheHelper imageCache;
    public final ImageFetchListener listener;
    public final ImageDatabase database;
    public final String key;
    public final NetworkChecks network;

    public CacheLookupCallback(ImageCacheHelper imageCache, ImageFetchListener listener, ImageDatabase database, String key, NetworkChecks network) {
        this.imageCache = imageCache;
        this.listener = listener;
        this.database = database;
        this.key = key;
        this.network = network;
    }

    // on a cache miss the image is fetched from the network
    @Override
    public final void onResult(Serializable serializable) {
        byte[] bArr = (byte[]) serializable;
        ImageCacheHelper imageCache = this.imageCache;
        ImageFetchListener listener = this.listener;
        // Only a null result counts as a miss. Any non-null array, even an empty one, is delivered
        // as a hit.
        if (bArr != null) {
            if (listener != null) {
                listener.onImageFetchSuccess(bArr);
                return;
            }
            return;
        }
        NetworkFetchListener networkFetchListener = new NetworkFetchListener(imageCache,this.database, this.key, listener);
        // The key is passed both to the request constructor, with the database's cache directory,
        // and to execute.
        NetworkRequest imageRequest = new ImageNetworkRequest(this.key,this.database.getCacheDir());
        imageRequest.setResponseListener(networkFetchListener);
        imageRequest.setNetworkChecks(this.network);
        imageRequest.execute(this.key, null);
    }
}
