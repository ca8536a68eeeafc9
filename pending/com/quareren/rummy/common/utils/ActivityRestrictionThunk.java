/*
 * Runs one of three actions on the stored Activity when invoke is called: kind 0 requests
 * permissions, kind 1 opens app details, and any other kind goes to the restriction check.
 */
package com.quareren.rummy.common.utils;

import android.app.Activity;

import com.quareren.rummy.common.utils.extensions.DialogExtensionsKt;
import com.quareren.rummy.common.utils.extensions.RestrictionExtensionsKt;

public final class ActivityRestrictionThunk implements m2.a_2 {
    public final int kind;
    public final Activity activity;

    public ActivityRestrictionThunk(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                return PermissionUtils.requestPermissions(activity);
            case 1:
                return DialogExtensionsKt.openAppDetails(activity);
            // Kind 2 and every other unmatched value, negatives included, end here.
            default:
                return RestrictionExtensionsKt.isCheckBoxCheckedEventEnabled(activity);
        }
    }
}
