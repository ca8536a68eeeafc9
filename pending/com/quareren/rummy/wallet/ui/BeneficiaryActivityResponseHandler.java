/*
 * Passes a BaseResponse to AddBeneficiaryActivity.handleIfscFailure through invoke(Object),
 * casting the held target to AddBeneficiaryActivity on each call.
 */
package com.quareren.rummy.wallet.ui;

public final class BeneficiaryActivityResponseHandler implements m2.l_2 {
    public final Object target;

    public BeneficiaryActivityResponseHandler(Object obj) {
        // Typed as Object, so a target that is not an AddBeneficiaryActivity fails only when
        // invoke() runs, not here.
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p1) {
        return AddBeneficiaryActivity.handleIfscFailure((AddBeneficiaryActivity) this.target,
                (com.quareren.rummy.common.base.BaseResponse) p1);
    }
}
