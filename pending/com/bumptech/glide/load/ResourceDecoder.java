/*
 * Contract for turning a source of type T into a Resource of Z, after handles confirms that the
 * source suits the given options.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T t, Options options) throws IOException;

    Resource<Z> decode(T t, int i, int i2, Options options) throws IOException;
}
