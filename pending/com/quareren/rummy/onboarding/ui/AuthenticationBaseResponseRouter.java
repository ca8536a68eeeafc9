/*
 * One-argument callback that passes a BaseResponse to one of two AuthenticationActivity display
 * methods, chosen by kind.
 */
package com.quareren.rummy.onboarding.ui;

import com.quareren.rummy.common.base.BaseResponse;

import m2.l_2;

public final class AuthenticationBaseResponseRouter implements l_2 {
    public final AuthenticationActivity activity;
    public final int kind;

    public AuthenticationBaseResponseRouter(AuthenticationActivity authenticationActivity, int i) {
        this.kind = i;
        this.activity = authenticationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 shows the send-OTP result; any nonzero kind shows the verification failure. The
        // argument must be a BaseResponse or the cast throws.
        if (this.kind != 0) {
            return AuthenticationActivity.showVerifyFailure(this.activity, (BaseResponse) obj);
        }
        return AuthenticationActivity.showSendOtpResult(this.activity, (BaseResponse) obj);
    }
}
