/*
 * Binds a SplashActivity to a selector, so that invoke delivers either an app-update check
 * response or a kotlin Pair to a SplashActivity handler.
 */
package com.quareren.rummy.splash.ui;

import com.quareren.rummy.splash.data.CheckUpdateApi;

import kotlin.Pair;

import m2.l_2;

public final class SplashActivityResultThunk implements l_2 {
    public final int selector;
    public final SplashActivity activity;

    public SplashActivityResultThunk(SplashActivity activity, int i) {
        selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Pair pair;
        switch (selector) {
            case 0:
                return SplashActivity.onAppUpdateChecked(activity, (CheckUpdateApi.CheckAppUpdateResponse) object);
            default:
                // Any selector other than 0 reaches this line and needs the argument to be a Pair.
                pair = (Pair) object;
                return SplashActivity.onGoogleAddressFetched(activity, pair);
        }
    }
}
