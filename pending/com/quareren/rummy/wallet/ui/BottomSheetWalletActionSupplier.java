/*
 * Pairs a bottom sheet with its WalletFragment so invoke() can run one of two static
 * WalletFragment methods that take both, the selector fixed at construction choosing which.
 */
package com.quareren.rummy.wallet.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetWalletActionSupplier implements m2.a_2 {
    public final BottomSheetDialog dialog;
    public final WalletFragment fragment;
    // Chooses which WalletFragment callback invoke() forwards to
    public final int selector;

    public BottomSheetWalletActionSupplier(BottomSheetDialog dialog, WalletFragment fragment, int i) {
        this.selector = i;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WalletFragment.dismissAndDepositCashFree(this.dialog, this.fragment);
            // Any selector other than 0, such as 1 or 4, reaches dismissAndShowBeneficiaryPopup.
            default:
                return WalletFragment.dismissAndShowBeneficiaryPopup(this.dialog, this.fragment);
        }
    }
}
