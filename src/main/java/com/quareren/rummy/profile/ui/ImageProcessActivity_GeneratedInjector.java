/*
 * Declares the one method through which Hilt_ImageProcessActivity has its component inject an
 * ImageProcessActivity.
 */
package com.quareren.rummy.profile.ui;

public interface ImageProcessActivity_GeneratedInjector {
    void injectImageProcessActivity(ImageProcessActivity imageProcessActivity);
}
