/*
 * Forwards invoke() to one of two AddBeneficiaryActivity dismiss methods, passing the held
 * activity, with the constructor's selector picking which.
 */
package com.quareren.rummy.wallet.ui;

public final class AppCompatActivityActionSupplier implements m2.a_2 {
    public final androidx.appcompat.app.g_2 activity;
    // Chooses which AddBeneficiaryActivity callback invoke() forwards to
    public final int selector;

    public AppCompatActivityActionSupplier(androidx.appcompat.app.g_2 activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.dismissInvalidPopup(this.activity);
            // Only selector 0 closes the invalid popup; 1 and every other value close the verified
            // dialog.
            default:
                return AddBeneficiaryActivity.dismissVerifiedDialog(this.activity);
        }
    }
}
