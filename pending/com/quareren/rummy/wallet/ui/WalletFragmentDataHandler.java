/*
 * Turns one WalletFragment and a selector into a single-argument callback: invoke(Object) casts
 * its argument to the type the chosen static WalletFragment method needs and returns that method's
 * result. Cases 0 to 4 and 8 take a BaseResponse, 5 a UPIAppInfo, 6 and 7 an
 * InitiateDepositResponse, 9 a GetProfileResponse, and the fallback a BaseResponse.
 */
package com.quareren.rummy.wallet.ui;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.profile.data.GetProfileResponse;
import com.quareren.rummy.wallet.data.InitiateDepositApi;
import com.quareren.rummy.wallet.data.UPIAppInfo;

public final class WalletFragmentDataHandler implements m2.l_2 {
    public final WalletFragment fragment;
    // Chooses which WalletFragment callback invoke() forwards to
    public final int selector;

    public WalletFragmentDataHandler(WalletFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.selector) {
            case 0:
                return WalletFragment.showReversalFailure(this.fragment, (BaseResponse) p1);
            case 1:
                return WalletFragment.showWithdrawResult(this.fragment, (BaseResponse) p1);
            case 2:
                return WalletFragment.showBankError(this.fragment, (BaseResponse) p1);
            case 3:
                return WalletFragment.hideCouponsOnError(this.fragment,
                        (BaseResponse) p1);
            case 4:
                return WalletFragment.handlePaymentStatusError(this.fragment,
                        (BaseResponse) p1);
            case 5:
                // The only case taking a UPIAppInfo; a BaseResponse sent with selector 5 would
                // fail the cast.
                return WalletFragment.launchUpiApp(this.fragment, (UPIAppInfo) p1);
            case 6:
                // Cases 6 and 7 share the InitiateDepositResponse type, so the selector alone
                // decides whether handleDepositResponse or handleCashFreeOrder runs.
                return WalletFragment.handleDepositResponse(this.fragment,
                        (InitiateDepositApi.InitiateDepositResponse) p1);
            case 7:
                return WalletFragment.handleCashFreeOrder(this.fragment,
                        (InitiateDepositApi.InitiateDepositResponse) p1);
            case 8:
                return WalletFragment.showNameUpdateResult(this.fragment,
                        (BaseResponse) p1);
            case 9:
                return WalletFragment.updateProfileAndMove(this.fragment, (GetProfileResponse) p1);
            // Selector 10 and any other unmatched value, even a negative one, reach
            // fetchBeneficiaries with a BaseResponse.
            default:
                return WalletFragment.fetchBeneficiaries(this.fragment, (BaseResponse) p1);
        }
    }
}
