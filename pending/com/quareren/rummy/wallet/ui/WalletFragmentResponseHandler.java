/*
 * Adapts single-argument WalletFragment callbacks to invoke(Object): the selector fixed at
 * construction picks the static method and the cast applied to the argument. Argument types vary
 * by case: BaseResponse for 0 to 2, 8 and 9, a String for 3, a GSTBreakUp for 4, a
 * BonusCodesResponse for 5, a CheckPaymentStatusResponse for 6, a BeneficiariesResponse for 7 and
 * an Intent otherwise.
 */
package com.quareren.rummy.wallet.ui;

import com.quareren.rummy.wallet.data.CheckPaymentStatusResponse;

public final class WalletFragmentResponseHandler implements m2.l_2 {
    public final WalletFragment fragment;
    // Chooses which WalletFragment callback invoke() forwards to
    public final int selector;

    public WalletFragmentResponseHandler(WalletFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return WalletFragment.showReversalResult(this.fragment,
                        (com.quareren.rummy.common.base.BaseResponse) p1);
            case 1:
                return WalletFragment.showWithdrawSuccess(this.fragment,
                        (com.quareren.rummy.common.base.BaseResponse) p1);
            case 2:
                return WalletFragment.refreshBeneficiaries(this.fragment,
                        (com.quareren.rummy.common.base.BaseResponse) p1);
            case 3:
                // The one case taking a String, so text-change callbacks must be built with
                // selector 3.
                return WalletFragment.onAmountTextChanged(this.fragment, (String) p1);
            case 4:
                return WalletFragment.updateBonusDisplay(this.fragment,
                        (com.quareren.rummy.wallet.data.GSTBreakUp) p1);
            case 5:
                return WalletFragment.handleBonusCodes(this.fragment,
                        (com.quareren.rummy.wallet.data.BonusCodesResponse) p1);
            case 6:
                // Takes the CheckPaymentStatusResponse itself; handlePaymentStatusError is reached
                // instead through WalletFragmentDataHandler case 4 with a BaseResponse.
                return WalletFragment.handlePaymentStatus(this.fragment,
                        (CheckPaymentStatusResponse) p1);
            case 7:
                return WalletFragment.showWithdrawalAfterBeneficiaries(this.fragment,
                        (com.quareren.rummy.wallet.data.BeneficiariesResponse) p1);
            case 8:
                return WalletFragment.retryWithCashFree(this.fragment,
                        (com.quareren.rummy.common.base.BaseResponse) p1);
            case 9:
                return WalletFragment.showWithdrawalAfterAdd(this.fragment,
                        (com.quareren.rummy.common.base.BaseResponse) p1);
            // Selector 10 and any other unmatched value cast the argument to Intent before calling
            // putBonusCodes.
            default:
                return WalletFragment.putBonusCodes(this.fragment,
                        (android.content.Intent) p1);
        }
    }
}
