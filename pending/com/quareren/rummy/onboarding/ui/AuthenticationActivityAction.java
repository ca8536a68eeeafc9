/*
 * No-argument action bound to an AuthenticationActivity that runs one of two screen actions,
 * chosen by kind.
 */
package com.quareren.rummy.onboarding.ui;

public final class AuthenticationActivityAction implements m2.a_2 {
    public final AuthenticationActivity activity;
    public final int kind;

    public AuthenticationActivityAction(AuthenticationActivity authenticationActivity, int i) {
        this.kind = i;
        this.activity = authenticationActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the terms page; every nonzero kind shows the mobile number layout.
        if (this.kind != 0) {
            return AuthenticationActivity.showMobileNumberLayout(this.activity);
        }
        return AuthenticationActivity.openTermsPage(this.activity);
    }
}
