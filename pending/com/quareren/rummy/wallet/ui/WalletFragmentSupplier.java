/*
 * Maps a selector to one of seven no-argument WalletFragment actions run by invoke() on the held
 * fragment, among them the first, third and fifth amount choices.
 */
package com.quareren.rummy.wallet.ui;

public final class WalletFragmentSupplier implements m2.a_2 {
    public final WalletFragment fragment;
    // Chooses which WalletFragment callback invoke() forwards to
    public final int selector;

    public WalletFragmentSupplier(WalletFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return WalletFragment.showGstTooltip(this.fragment);
            case 1:
                return WalletFragment.selectFirstAmount(this.fragment);
            case 2:
                return WalletFragment.selectThirdAmount(this.fragment);
            case 3:
                return WalletFragment.selectFifthAmount(this.fragment);
            case 4:
                // Pairs with WalletFragmentListenerSupplier case 8, which calls
                // reloadAfterWithdrawal rather than this failure variant.
                return WalletFragment.reloadAfterWithdrawalFailure(this.fragment);
            case 5:
                return WalletFragment.refreshProfile(this.fragment);
            // Selector 6 and any value outside 0 to 5, such as 9 or -1, reach
            // initiateDepositClicked.
            default:
                return WalletFragment.initiateDepositClicked(this.fragment);
        }
    }
}
