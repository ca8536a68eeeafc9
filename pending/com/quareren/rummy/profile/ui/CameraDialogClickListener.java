/*
 * Forwards a dialog button press, with its dialog and button index, to one of two static handlers
 * chosen by kind: ImageProcessActivity's settings handler for 0, and SplashActivity's GPS-dialog
 * negative handler for any other value.
 */
package com.quareren.rummy.profile.ui;

import android.content.DialogInterface;

import com.quareren.rummy.splash.ui.SplashActivity;

import m2.l_2;

/** Dialog click listener that forwards to the handler selected by {@code kind}. */
public final class CameraDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public CameraDialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        // The target is cast per branch, so kind 0 needs an ImageProcessActivity and any other
        // kind needs an l_2 instance.
        switch (i2) {
            case 0:
                ImageProcessActivity$takeCameraImage$1.onGoToSettingsClicked((ImageProcessActivity) obj, dialogInterface, i);
                return;
            default:
                SplashActivity.onGpsDialogNegative((l_2) obj, dialogInterface, i);
                return;
        }
    }
}
