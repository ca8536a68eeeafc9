/*
 * Forwards a dialog button press, with the dialog and button index, to one of three static
 * handlers chosen by kind: ImageProcessActivity's picker-option handler for 0, its cancel handler
 * for 1, and SplashActivity's GPS-dialog positive handler for any other value.
 */
package com.quareren.rummy.profile.ui;

import android.content.DialogInterface;

import com.quareren.rummy.splash.ui.SplashActivity;

import m2.l_2;

/** Dialog click listener that forwards to the handler selected by {@code kind}. */
public final class ImagePickerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ImagePickerClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        // Each branch casts target differently, so kind 0 needs a PickerOptionsListener, 1 needs
        // an ImageProcessActivity, and any other kind needs an l_2.
        switch (i2) {
            case 0:
                ImageProcessActivity.Companion.onPickerOptionSelected((ImageProcessActivity.PickerOptionsListener) obj, dialogInterface, i);
                return;
            case 1:
                ImageProcessActivity$takeCameraImage$1.onCancelClicked((ImageProcessActivity) obj, dialogInterface, i);
                return;
            default:
                SplashActivity.onGpsDialogPositive((l_2) obj, dialogInterface, i);
                return;
        }
    }
}
