/*
 * Implements the Google Play services OnSuccessListener by passing each success result, with a
 * OneArgCallback given at construction, to one of three static handlers chosen by kind. onSuccess
 * returns nothing, so any value a handler returns is discarded.
 */
package com.quareren.rummy.common.base;

import callbacks.OneArgCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.quareren.rummy.onboarding.ui.AuthenticationActivity;

public final class SuccessListenerDispatch implements OnSuccessListener {
    public final int kind;
    public final OneArgCallback listener;

    public SuccessListenerDispatch(int i, OneArgCallback callback) {
        this.kind = i;
        this.listener = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        OneArgCallback callback = this.listener;
        switch (i) {
            case 0:
                RummyApplication.dispatchSuccess(callback, obj);
                return;
            case 1:
                AuthenticationActivity.invokeSmsCallback(callback, obj);
                return;
            // Every kind other than 0 and 1 reaches invokeHintCallback.
            default:
                AuthenticationActivity.invokeHintCallback(callback, obj);
                return;
        }
    }
}
