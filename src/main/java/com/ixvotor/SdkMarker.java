package com.ixvotor;

/**
 * Marker interface.
 */
public interface SdkMarker {
}
