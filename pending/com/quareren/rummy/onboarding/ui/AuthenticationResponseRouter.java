/*
 * One-argument callback that routes OTP responses, typed text and a phone-hint PendingIntent to
 * AuthenticationActivity handlers. It casts the argument to the type each kind expects.
 */
package com.quareren.rummy.onboarding.ui;

import android.app.PendingIntent;

import com.quareren.rummy.onboarding.data.SendOtpApi;
import com.quareren.rummy.onboarding.data.VerifyOtpApi;

import m2.l_2;

public final class AuthenticationResponseRouter implements l_2 {
    public final AuthenticationActivity activity;
    public final int kind;

    public AuthenticationResponseRouter(AuthenticationActivity authenticationActivity, int i) {
        this.kind = i;
        this.activity = authenticationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no case 1, so kind 1, like any other unmatched value, goes to
        // launchPhoneHintIntent and needs a PendingIntent. Example: kind 3 with "98" calls
        // onMobileTextChanged, while kind 1 with a String throws ClassCastException.
        switch (this.kind) {
            case 0:
                return AuthenticationActivity.handleSendOtpResponse(this.activity, (SendOtpApi.SendOtpResponse) obj);
            case 2:
                return AuthenticationActivity.onOtpEntered(this.activity, (String) obj);
            case 3:
                return AuthenticationActivity.onMobileTextChanged(this.activity, (String) obj);
            case 4:
                return AuthenticationActivity.handleVerifyOtpResponse(this.activity, (VerifyOtpApi.VerifyOtpResponse) obj);
            default:
                return AuthenticationActivity.launchPhoneHintIntent(this.activity, (PendingIntent) obj);
        }
    }
}
