/*
 * No-argument action bound to an AuthenticationActivity that uses kind to pick the privacy page,
 * support or submit handler.
 */
package com.quareren.rummy.onboarding.ui;

public final class AuthenticationActivityThunk implements m2.a_2 {
    public final AuthenticationActivity activity;
    public final int kind;

    public AuthenticationActivityThunk(AuthenticationActivity authenticationActivity, int i) {
        this.kind = i;
        this.activity = authenticationActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly; kind 2 and any other unmatched value fall through
        // to onSubmitClicked.
        switch (this.kind) {
            case 0:
                return AuthenticationActivity.openPrivacyPage(this.activity);
            case 1:
                return AuthenticationActivity.onSupportClicked(this.activity);
            default:
                return AuthenticationActivity.onSubmitClicked(this.activity);
        }
    }
}
