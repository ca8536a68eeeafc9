/*
 * Routes invoke() to one of four dialog-closing methods for the held activity, three on
 * AddBeneficiaryActivity and one on WalletFragment, by the selector fixed at construction.
 */
package com.quareren.rummy.wallet.ui;

public final class AppCompatActivitySupplier implements m2.a_2 {
    public final androidx.appcompat.app.g_2 activity;
    // Chooses which callback invoke() forwards to
    public final int selector;

    public AppCompatActivitySupplier(androidx.appcompat.app.g_2 activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AddBeneficiaryActivity.dismissProgressDialog(this.activity);
            case 1:
                return AddBeneficiaryActivity.dismissFailedDialog(this.activity);
            case 2:
                return AddBeneficiaryActivity.dismissDialogOnClose(this.activity);
            // Selectors 3 and above, or negative ones, reach the WalletFragment beneficiary popup
            // rather than an AddBeneficiaryActivity method.
            default:
                return WalletFragment.dismissBeneficiaryPopup(this.activity);
        }
    }
}
