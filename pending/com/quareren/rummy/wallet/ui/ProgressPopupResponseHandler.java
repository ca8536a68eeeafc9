/*
 * Feeds a BaseResponse, together with the progress popup binding and the host activity, to one of
 * two AddBeneficiaryActivity verification handlers picked by the selector fixed at construction.
 */
package com.quareren.rummy.wallet.ui;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.databinding.AddBeneficiaryProgressPopupBinding;

public final class ProgressPopupResponseHandler implements m2.l_2 {
    public final AddBeneficiaryProgressPopupBinding binding;
    public final androidx.appcompat.app.g_2 activity;
    // Chooses which AddBeneficiaryActivity callback invoke() forwards to
    public final int selector;

    public ProgressPopupResponseHandler(AddBeneficiaryProgressPopupBinding binding,
            androidx.appcompat.app.g_2 activity, int selector) {
        this.selector = selector;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.handleVerificationFailure(this.binding,
                        this.activity, (BaseResponse) p1);
            // Selector 0 is the failure handler; 1 and any other value go to the error handler
            // with the same binding and activity.
            default:
                return AddBeneficiaryActivity.handleVerificationError(this.binding,
                        this.activity, (BaseResponse) p1);
        }
    }
}
