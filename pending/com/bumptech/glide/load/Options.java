/*
 * Maps each Option to a chosen value and acts as a cache key: its digest covers every set option
 * through that option's own updater, and equality compares the maps.
 */
package com.bumptech.glide.load;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries in the map's own order; each option writes its key bytes and value
        // through its updater.
        for (int i = 0; i < this.values.size(); i++) {
            ((Option) this.values.keyAt(i)).update(this.values.valueAt(i), messageDigest);
        }
    }

    public final <T> T getOption(Option<T> option) {
        // containsKey is used rather than a null check, so a null stored on purpose is returned
        // instead of the default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.getValue();
    }

    public final void putAll(Options options) {
        // Entries from the other Options replace any entries here that have an equal key.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public final void set(Option option, Object obj) {
        this.values.put(option, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
