/*
 * Wraps three no-argument AddBeneficiaryActivity actions behind invoke(), picking one by the
 * selector given at construction and returning whatever that static method returns.
 */
package com.quareren.rummy.wallet.ui;

public final class AddBeneficiarySupplier implements m2.a_2 {
    public final AddBeneficiaryActivity activity;
    // Chooses which AddBeneficiaryActivity callback invoke() forwards to
    public final int selector;

    public AddBeneficiarySupplier(AddBeneficiaryActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.dismissAlertAndFinish(this.activity);
            case 1:
                return AddBeneficiaryActivity.onSubmitClicked(this.activity);
            // Every selector besides 0 and 1 reaches here, so 2 or 9 both read the account type.
            default:
                return AddBeneficiaryActivity.getAccountTypeStatic(this.activity);
        }
    }
}
