/*
 * Receives the result of an image load: the bytes, or a bare failure.
 */
package com.cashfree.pg.image_caching;

public interface ImageFetchListener {
    void onImageFetchSuccess(byte[] imageBytes);

    void onImageFetchFailure();
}
