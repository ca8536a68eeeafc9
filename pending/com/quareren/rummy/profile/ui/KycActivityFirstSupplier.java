/*
 * When invoked with no arguments, runs one of four static KycActivity actions on the stored
 * activity, with kind picking the action, and returns that action's result.
 */
package com.quareren.rummy.profile.ui;

import m2.a_2;

/** Invokes the {@link KycActivity} action selected by {@code kind}. */
public final class KycActivityFirstSupplier implements a_2 {
    public final int kind;
    public final KycActivity activity;

    public KycActivityFirstSupplier(KycActivity kycActivity, int i) {
        this.kind = i;
        this.activity = kycActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KycActivity kycActivity = this.activity;
        // Kinds 0 to 2 each have a branch; 3 and any other value, negatives included, run
        // onOtherSubmitClick.
        switch (i) {
            case 0:
                return KycActivity.onBackClick(kycActivity);
            case 1:
                return KycActivity.onResetClick(kycActivity);
            case 2:
                return KycActivity.onAadhaarVerifyClick(kycActivity);
            default:
                return KycActivity.onOtherSubmitClick(kycActivity);
        }
    }
}
