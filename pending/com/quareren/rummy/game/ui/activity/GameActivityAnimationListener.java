/*
 * Feeds ValueAnimator frames for a GameActivity into one of two static layout-update handlers,
 * chosen once at construction by index.
 */
package com.quareren.rummy.game.ui.activity;

import android.animation.ValueAnimator;

public final class GameActivityAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final GameActivity target;

    public GameActivityAnimationListener(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // Only index 0 selects the expand handler. Every other value, negative ones included, runs
        // the collapse handler, so a wrong index animates the opposite direction without any
        // error.
        switch (index) {
            case 0:
                GameActivity.expandLayoutUpdateAlt(gameActivity, valueAnimator);
                return;
            default:
                GameActivity.collapseLayoutUpdate(gameActivity, valueAnimator);
                return;
        }
    }
}
