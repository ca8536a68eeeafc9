/*
 * Receives the outcome of a network image request. A response is written to the ImageDatabase
 * under the image URL and flushed before the bytes are handed to the listener. An error, an
 * exhausted retry, a lost connection or a cancellation are each reported as the same failure.
 * Start and finish events are ignored.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.image_caching.database.ImageDatabase;
import com.cashfree.pg.network.NetworkResponseListener;

public final class NetworkFetchListener implements NetworkResponseListener {
    final ImageCacheHelper imageCache;
    final ImageDatabase database;
    final String imageUrl;
    final ImageFetchListener listener;

    public NetworkFetchListener(ImageCacheHelper imageCache, ImageDatabase database, String str, ImageFetchListener imageFetchListener) {
        this.imageCache = imageCache;
        this.database = database;
        this.imageUrl = str;
        this.listener = imageFetchListener;
    }

    @Override
    public final void onError(byte[] bArr) {
        ImageFetchListener listener = this.listener;
        if (listener != null) {
            listener.onImageFetchFailure();
        }
    }

    @Override
    public final void onErrorAfterRetry() {
        ImageFetchListener listener = this.listener;
        if (listener != null) {
            listener.onImageFetchFailure();
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onNetworkNotConnected() {
        ImageFetchListener listener = this.listener;
        if (listener != null) {
            listener.onImageFetchFailure();
        }
    }

    @Override
    public final void onRequestCancelled() {
        ImageFetchListener listener = this.listener;
        if (listener != null) {
            listener.onImageFetchFailure();
        }
    }

    @Override
    public final void onResponse(byte[] data) {
        // Storing and flushing come before the listener check, so the image is saved even when no
        // listener was given.
        database.insertImage(imageUrl,data,System.currentTimeMillis() / 1000L);
        database.flush();
        ImageFetchListener listener = this.listener;
        if (listener != null) {
            listener.onImageFetchSuccess(data);
        }
    }

    @Override
    public final void onStart() {
    }
}
