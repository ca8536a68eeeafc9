/*
 * A cache key that also turns one Resource into another, given a Context and two int arguments.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Key {
    Resource transform(android.content.Context context, Resource resource, int i, int i2);
}
