/*
 * When invoked with no arguments, runs one of four further static KycActivity actions on the
 * stored activity, with kind choosing which, and returns that action's result.
 */
package com.quareren.rummy.profile.ui;

import m2.a_2;

/** Invokes the {@link KycActivity} action selected by {@code kind}. */
public final class KycActivitySecondSupplier implements a_2 {
    public final int kind;
    public final KycActivity activity;

    public KycActivitySecondSupplier(KycActivity kycActivity, int i) {
        this.kind = i;
        this.activity = kycActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KycActivity kycActivity = this.activity;
        // Kinds 0 to 2 have their own branches; 3 and every other value, including negatives, go
        // to onHeaderBackClick.
        switch (i) {
            case 0:
                return KycActivity.onPanSubmitClick(kycActivity);
            case 1:
                return KycActivity.onOtherDocumentClick(kycActivity);
            case 2:
                return KycActivity.onAadhaarSubmitClick(kycActivity);
            default:
                return KycActivity.onHeaderBackClick(kycActivity);
        }
    }
}
