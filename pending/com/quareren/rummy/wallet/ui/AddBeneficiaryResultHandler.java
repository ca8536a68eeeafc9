/*
 * Adapts three single-argument AddBeneficiaryActivity callbacks to the invoke(Object) it
 * overrides, choosing one by the selector fixed at construction and casting the argument to the
 * type that callback takes.
 */
package com.quareren.rummy.wallet.ui;

import com.quareren.rummy.profile.data.GetProfileResponse;
import com.quareren.rummy.wallet.data.CheckIfscResponse;

public final class AddBeneficiaryResultHandler implements m2.l_2 {
    public final AddBeneficiaryActivity activity;
    // Chooses which AddBeneficiaryActivity callback invoke() forwards to
    public final int selector;

    public AddBeneficiaryResultHandler(AddBeneficiaryActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.onProfileLoaded(this.activity, (GetProfileResponse) p1);
            case 1:
                return AddBeneficiaryActivity.onIfscTextChanged(this.activity, (String) p1);
            // Any selector other than 0 or 1 lands here, so 2, 5 or -1 all expect a
            // CheckIfscResponse; an argument of another type fails the cast with
            // ClassCastException.
            default:
                return AddBeneficiaryActivity.handleIfscCheckResponse(this.activity, (CheckIfscResponse) p1);
        }
    }
}
