/*
 * Re-applies a fixed set of system UI flags to a stored view whenever the system reports a
 * visibility change, passing the new visibility value along with them.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * The view the flags are applied to, captured at construction; it need not be the view on
     * which this listener is registered.
     */
    public final View view;

    public SystemUiVisibilityListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        // 5894: immersive-sticky full-screen flags with hidden navigation
        GameActivity.hideNavigation2(this.view, 5894, visibility);
    }
}
