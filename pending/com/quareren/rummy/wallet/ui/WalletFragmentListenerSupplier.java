/*
 * Binds a WalletFragment to one of twelve no-argument actions run by invoke(), picked by the
 * selector fixed at construction; the result is whatever the chosen static method returns.
 */
package com.quareren.rummy.wallet.ui;

public final class WalletFragmentListenerSupplier implements m2.a_2 {
    public final WalletFragment fragment;
    // Chooses which WalletFragment callback invoke() forwards to
    public final int selector;

    public WalletFragmentListenerSupplier(WalletFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Case 0 calls a method on WalletFragment$listeners$10$1$1 rather than on
                // WalletFragment itself, still passing the fragment.
                return WalletFragment$listeners$10$1$1.updateAmountSelection(this.fragment);
            case 1:
                return WalletFragment.loadWalletState(this.fragment);
            case 2:
                return WalletFragment.openBonusCodes(this.fragment);
            case 3:
                // Amount selections here cover the second and fourth slots; WalletFragmentSupplier
                // holds the first, third and fifth.
                return WalletFragment.selectSecondAmount(this.fragment);
            case 4:
                return WalletFragment.selectFourthAmount(this.fragment);
            case 5:
                return WalletFragment.resetCouponState(this.fragment);
            case 6:
                return WalletFragment.checkDepositRestriction(this.fragment);
            case 7:
                return WalletFragment.showBonusProgress(this.fragment);
            case 8:
                return WalletFragment.reloadAfterWithdrawal(this.fragment);
            case 9:
                return WalletFragment.hideBonusProgress(this.fragment);
            case 10:
                return WalletFragment.reloadUi(this.fragment);
            // Selector 11 and every value outside 0 to 10, such as 12 or -1, reach
            // createUpiAdapter.
            default:
                return WalletFragment.createUpiAdapter(this.fragment);
        }
    }
}
