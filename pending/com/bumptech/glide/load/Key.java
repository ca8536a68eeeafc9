/*
 * Contract for cache keys: each one writes its identity into a MessageDigest and defines equals
 * and hashCode; strings become bytes in UTF-8.
 */
package com.bumptech.glide.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    String CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();
}
