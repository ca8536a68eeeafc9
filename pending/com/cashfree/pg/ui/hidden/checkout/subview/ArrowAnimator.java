/*
 * Tints an arrow image view with the theme's primary text color and, for each direction change,
 * swaps in a freshly created animated vector drawable and starts it at once. The tint is set once
 * in the constructor on the image view itself, so it carries over to every drawable that later
 * replaces the image.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.ui.R;

/**
 * Tints an arrow icon with the theme's primary text color and plays its
 * up-to-down and down-to-up animations.
 */
public final class ArrowAnimator {

    private final AppCompatImageView imageView;

    public ArrowAnimator(AppCompatImageView imageView, CFTheme cfTheme) {
        this.imageView = imageView;
        int black = Color.parseColor(cfTheme.getPrimaryTextColor());
        int white = Color.WHITE;
        int[] tintColor = { black, white };
        // Rows are matched in order, so an enabled view takes the theme color and any other state
        // falls through to white.
        int[][] tintStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        ColorStateList statusbarTintList = new ColorStateList(tintStates, tintColor);
        ImageViewCompat.setImageTintList(imageView, statusbarTintList);
    }

    public void animateUpToDown() {
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(imageView.getContext(), R.drawable.cf_avd_up_to_down);
        imageView.setImageDrawable(drawable);
        // A new drawable is built on every call, so each animation starts from its first frame
        // rather than resuming a finished one.
        Animatable animatable = (Animatable) imageView.getDrawable();
        animatable.start();
    }

    public void animateDownToUp() {
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(imageView.getContext(), R.drawable.cf_avd_down_to_up);
        imageView.setImageDrawable(drawable);
        Animatable animatable = (Animatable) imageView.getDrawable();
        animatable.start();
    }
}
