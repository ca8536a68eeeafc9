/*
 * Carries the progress popup binding, a host activity and the AddBeneficiaryActivity into
 * invoke(Object), which passes all three plus the argument, cast to CreateBeneficiaryResponse, to
 * one of two AddBeneficiaryActivity handlers chosen by the selector.
 */
package com.quareren.rummy.wallet.ui;

import com.quareren.rummy.databinding.AddBeneficiaryProgressPopupBinding;
import com.quareren.rummy.wallet.data.CreateBeneficiaryApi;

public final class BeneficiaryCreateResponseHandler implements m2.l_2 {
    public final AddBeneficiaryProgressPopupBinding binding;
    public final AddBeneficiaryActivity beneficiaryActivity;
    /**
     * Kept apart from beneficiaryActivity because both handlers take a g_2 and an
     * AddBeneficiaryActivity as separate arguments.
     */
    public final androidx.appcompat.app.g_2 activity;
    // Chooses which AddBeneficiaryActivity callback invoke() forwards to
    public final int selector;

    public BeneficiaryCreateResponseHandler(AddBeneficiaryProgressPopupBinding binding,
            androidx.appcompat.app.g_2 activity, AddBeneficiaryActivity beneficiaryActivity, int selector) {
        this.selector = selector;
        this.binding = binding;
        this.activity = activity;
        this.beneficiaryActivity = beneficiaryActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.handleVerificationSuccess(
                        this.binding, this.activity, this.beneficiaryActivity,
                        (CreateBeneficiaryApi.CreateBeneficiaryResponse) p1);
            // Selector 0 goes to the verification-success handler; any other value, such as 1,
            // goes to the create-response handler with the same three objects and response.
            default:
                return AddBeneficiaryActivity.handleCreateBeneficiaryResponse(
                        this.binding, this.activity, this.beneficiaryActivity,
                        (CreateBeneficiaryApi.CreateBeneficiaryResponse) p1);
        }
    }
}
