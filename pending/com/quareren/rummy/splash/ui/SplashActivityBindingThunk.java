/*
 * Captures a SplashActivity, its AppUpdatePopupBinding and a selector, so that invoke, which takes
 * no arguments, can later pass both to one static SplashActivity handler.
 */
package com.quareren.rummy.splash.ui;

import com.quareren.rummy.databinding.AppUpdatePopupBinding;

import m2.a_2;

public final class SplashActivityBindingThunk implements a_2 {
    public final int selector;
    public final SplashActivity activity;
    public final AppUpdatePopupBinding binding;

    public SplashActivityBindingThunk(SplashActivity activity, AppUpdatePopupBinding binding, int i) {
        selector = i;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls onDownloadClicked; every other value, such as 1 or 7, calls
        // onUpdateButtonClicked.
        switch (selector) {
            case 0:
                return SplashActivity.onDownloadClicked(activity, binding);
            default:
                return SplashActivity.onUpdateButtonClicked(activity, binding);
        }
    }
}
