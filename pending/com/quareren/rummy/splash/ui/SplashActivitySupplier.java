/*
 * Defers one static call that takes only the activity. The selector chooses it when invoke runs: 0
 * calls onSplashAnimationEnd, 1 calls finishOnSettingsCancel, and anything else calls
 * finishOnLocationFailure.
 */
package com.quareren.rummy.splash.ui;

import m2.a_2;

public final class SplashActivitySupplier implements a_2 {
    public final int selector;
    public final SplashActivity activity;

    public SplashActivitySupplier(SplashActivity activity, int i) {
        selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SplashActivity.onSplashAnimationEnd(activity);
            case 1:
                return SplashActivity.finishOnSettingsCancel(activity);
            default:
                return SplashActivity$mLocationCallback$1.finishOnLocationFailure(activity);
        }
    }
}
