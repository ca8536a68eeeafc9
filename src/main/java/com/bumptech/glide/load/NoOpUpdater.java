/*
 * Updater that writes nothing to the digest, so an option that uses it leaves cache keys unchanged
 * whatever its value is.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class NoOpUpdater implements Option.CacheKeyUpdater<Object> {

    @Override
    public final void update(
            byte[] keyBytes,
            Object value,
            MessageDigest messageDigest) {
    }
}
