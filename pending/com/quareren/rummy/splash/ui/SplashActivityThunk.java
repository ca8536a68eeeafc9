/*
 * Holds a SplashActivity and a selector. invoke maps 0 to onPrimaryCallback, 1 to
 * onSecondaryCallback and every other value to onDefaultCallback, and returns that call's result.
 */
package com.quareren.rummy.splash.ui;

import m2.a_2;

public final class SplashActivityThunk implements a_2 {
    public final int selector;
    public final SplashActivity activity;

    public SplashActivityThunk(SplashActivity activity, int i) {
        selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SplashActivity.onPrimaryCallback(activity);
            case 1:
                return SplashActivity.onSecondaryCallback(activity);
            default:
                return SplashActivity.onDefaultCallback(activity);
        }
    }
}
