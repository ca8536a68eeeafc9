/*
 * Routes each ValueAnimator frame to one of three handlers, chosen by a fixed index, and casts the
 * stored callback to the type that handler expects. Indices 0 and 1 drive GameActivity layout
 * animations. Any other index passes the callback to DrawerLayoutUtils.a as a DrawerLayout.
 */
package com.quareren.rummy.game.ui.activity;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final KeyEvent.Callback target;

    public AnimationUpdateDispatcher(KeyEvent.Callback callback, int index) {
        this.index = index;
        this.target = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int index = this.index;
        KeyEvent.Callback callback = this.target;
        // The index must match the target's real type. With index 0 or 1 and a target that is not
        // a GameActivity, or any other index with a target that is not a DrawerLayout, the first
        // frame throws ClassCastException.
        switch (index) {
            case 0:
                GameActivity.expandLayoutUpdate((GameActivity) callback, valueAnimator);
                return;
            case 1:
                GameActivity.updateCollapseAnimation((GameActivity) callback, valueAnimator);
                return;
            default:
                DrawerLayoutUtils.a((DrawerLayout) callback, valueAnimator);
                return;
        }
    }
}
