/*
 * Empty class, whose instances are passed along but hold no state.
 */
package com.cashfree.pg.image_caching;

public final class ImageCacheHelper {
}
