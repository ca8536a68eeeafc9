/*
 * Keeps a SplashActivity and a selector, and casts the single invoke argument to Boolean before
 * passing it to one of two static handlers.
 */
package com.quareren.rummy.splash.ui;

import m2.l_2;

public final class SplashActivityBooleanThunk implements l_2 {
    public final int selector;
    public final SplashActivity activity;

    public SplashActivityBooleanThunk(SplashActivity activity, int i) {
        selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-Boolean argument throws ClassCastException here; a null passes the cast unchanged.
        Boolean flag = (Boolean) object;
        switch (selector) {
            case 0:
                return SplashActivity.onLocationSettingsResult(activity, flag);
            default:
                return SplashActivity$mLocationCallback$1.onLocationFromGoogle(activity, flag);
        }
    }
}
