/*
 * Calls one of two WalletFragment methods with the held dialog and fragment; it takes no selector
 * argument, and the order of the constructor's parameters decides the choice.
 */
package com.quareren.rummy.wallet.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetWalletSupplier implements m2.a_2 {
    public final BottomSheetDialog dialog;
    public final WalletFragment fragment;
    // Set by the constructor used: 0 or 1 picks the WalletFragment callback
    public final int selector;

    /**
     * Dialog-first order sets selector 1, so invoke() reaches dismissAndAddBeneficiary.
     */
    public BottomSheetWalletSupplier(BottomSheetDialog b, WalletFragment c) {
            selector = 1;
            dialog = b;
            fragment = c;
        }

    /**
     * Fragment-first order sets selector 0, so invoke() reaches confirmCancelUpiPopup.
     */
    public BottomSheetWalletSupplier(WalletFragment c, BottomSheetDialog b) {
        selector = 0;
        fragment = c;
        dialog = b;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WalletFragment.confirmCancelUpiPopup(this.dialog, this.fragment);
            default:
                return WalletFragment.dismissAndAddBeneficiary(this.dialog, this.fragment);
        }
    }
}
