/*
 * Wraps an Activity with a kind so that invoke can later open permission settings for kind 0, or
 * for any other kind return the isPlugged check on it.
 */
package com.quareren.rummy.common.utils;

import android.app.Activity;

import com.quareren.rummy.common.utils.extensions.DialogExtensionsKt;

public final class ActivityThunk implements m2.a_2 {
    public final int kind;
    public final Activity activity;

    public ActivityThunk(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                return PermissionUtils.openPermissionSettings(activity);
            default:
                return DialogExtensionsKt.isPlugged(activity);
        }
    }
}
