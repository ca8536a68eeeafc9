/*
 * Names a typed option with a default value and an updater that writes the option's key bytes and
 * value into a cache-key digest. Identity rests only on the key string, so two Option objects with
 * the same key are equal whatever their defaults or updaters.
 */
package com.bumptech.glide.load;

import android.text.TextUtils;

import java.security.MessageDigest;

import kotlinx.coroutines.h0_2;

public final class Option<T> {
    private static final OptionUpdater<Object> NO_OP_UPDATER = new NoOpUpdater();
    private final String key;
    private final T defaultValue;
    private final OptionUpdater<T> updater;
    /**
     * UTF-8 bytes of key, built on the first update and reused after that; it is volatile so other
     * threads see the cached array, and threads that race on it each build equal bytes.
     */
    private volatile byte[] keyBytes;

    public Option(
            String key,
            T defaultValue,
            OptionUpdater<T> updater) {
        // Null or empty keys are rejected because equality and hashing depend on the key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.defaultValue = defaultValue;
        h0_2.B(updater);
        this.updater = updater;
    }

    public static Option compressionFormat() {
        return new Option(
                "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat",
                null,
                NO_OP_UPDATER);
    }

    /**
     * The arguments come in the order default value, then key; the no-op updater is used, so such
     * an option adds nothing to a digest.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key,
                defaultValue,
                NO_OP_UPDATER);
    }

    /**
     * Returns the default given at construction, never a value stored in an Options map.
     */
    public final T getValue() {
        return this.defaultValue;
    }

    public final void update(T object, MessageDigest messageDigest) {
        OptionUpdater<T> optionUpdater = this.updater;
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        optionUpdater.update(this.keyBytes, object, messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a_2.r(new StringBuilder("Option{key='"), this.key, "'}");
    }

    public interface OptionUpdater<T> {
        void update(byte[] bArr, T t, MessageDigest messageDigest);
    }
}
