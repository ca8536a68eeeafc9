/*
 * Wraps two BonusCodesActivity actions behind invoke(), choosing between finishScreen and
 * getBonusCodesExtra by the selector given at construction.
 */
package com.quareren.rummy.wallet.ui;

public final class BonusCodesActivitySupplier implements m2.a_2 {
    public final BonusCodesActivity bonusCodesActivity;
    // Chooses which BonusCodesActivity callback invoke() forwards to
    public final int selector;

    public BonusCodesActivitySupplier(BonusCodesActivity bonusCodesActivity, int selector) {
        this.selector = selector;
        this.bonusCodesActivity = bonusCodesActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BonusCodesActivity.finishScreen(this.bonusCodesActivity);
            // Reached for every selector except 0, so both 1 and 7 read the extra.
            default:
                return BonusCodesActivity.getBonusCodesExtra(this.bonusCodesActivity);
        }
    }
}
