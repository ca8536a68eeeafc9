/*
 * Forwards invoke() either to BonusCodesActivity.createAdapter or to WalletFragment.dismissSheet,
 * and the selector also fixes what type the untyped target must be.
 */
package com.quareren.rummy.wallet.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BonusCodesTargetSupplier implements m2.a_2 {
    public final Object target;
    // Chooses which callback invoke() forwards to, and so the type of target
    public final int selector;

    public BonusCodesTargetSupplier(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BonusCodesActivity.createAdapter((BonusCodesActivity) this.target);
            // Any nonzero selector casts target to BottomSheetDialog; a BonusCodesActivity paired
            // with selector 1 would throw ClassCastException here.
            default:
                return WalletFragment.dismissSheet((BottomSheetDialog) this.target);
        }
    }
}
