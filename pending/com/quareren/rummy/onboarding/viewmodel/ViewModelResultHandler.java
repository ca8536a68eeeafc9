/*
 * Dispatches one API response object to a static handler on AuthenticationViewModel,
 * ProfileViewModel, SplashViewModel or WalletViewModel, passing along a stored callback. The
 * integer kind is fixed at construction and picks both the handler and the type the response is
 * cast to, so one class serves many call sites. Each caller must pair its kind with the matching
 * response type.
 */
package com.quareren.rummy.onboarding.viewmodel;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.onboarding.data.SendOtpApi;
import com.quareren.rummy.onboarding.data.VerifyOtpApi;
import com.quareren.rummy.profile.data.DepositLimitsResponse;
import com.quareren.rummy.profile.data.GetAllAvatars;
import com.quareren.rummy.profile.viewmodel.ProfileViewModel;
import com.quareren.rummy.splash.viewmodel.SplashViewModel;
import com.quareren.rummy.wallet.data.BonusCodesResponse;
import com.quareren.rummy.wallet.data.CheckIfscResponse;
import com.quareren.rummy.wallet.data.CheckPaymentStatusResponse;
import com.quareren.rummy.wallet.data.CreateBeneficiaryApi;
import com.quareren.rummy.wallet.data.GSTBreakUp;
import com.quareren.rummy.wallet.data.InitiateDepositApi;
import com.quareren.rummy.wallet.data.PendingWithdrawals;
import com.quareren.rummy.wallet.viewmodel.WalletViewModel;

import m2.l_2;

/** Routes an API response to the view model handler selected by {@code kind}. */
public final class ViewModelResultHandler implements l_2 {
    /**
     * Selects the branch in invoke: 0 and 1 go to AuthenticationViewModel, 2 to 6 go to
     * ProfileViewModel, 7 goes to SplashViewModel, and 8 or any other value goes to
     * WalletViewModel.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever handler runs; this class never invokes
     * it itself.
     */
    public final l_2 delegate;

    public ViewModelResultHandler(int i, l_2 oneArgCallback) {
        this.kind = i;
        this.delegate = oneArgCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        l_2 oneArgCallback = this.delegate;
        // Each branch casts obj to the response type its handler expects, so a non-null obj of
        // another type throws ClassCastException before the handler runs; for example kind 9
        // expects an InitiateDepositResponse, and a BaseResponse there fails. A null obj passes
        // every cast.
        switch (i) {
            case 0:
                return AuthenticationViewModel.onVerifyOtpResponse(oneArgCallback, (VerifyOtpApi.VerifyOtpResponse) obj);
            case 1:
                return AuthenticationViewModel.onSendOtpResponse(oneArgCallback, (SendOtpApi.SendOtpResponse) obj);
            case 2:
                return ProfileViewModel.verifyKycBaseCallback(oneArgCallback, (BaseResponse) obj);
            case 3:
                return ProfileViewModel.getAllAvatarsCallback(oneArgCallback, (GetAllAvatars) obj);
            case 4:
                return ProfileViewModel.updateUserNameFinishedCallback(oneArgCallback, (BaseResponse) obj);
            case 5:
                return ProfileViewModel.updateDefaultAvatarFinishedCallback(oneArgCallback, (BaseResponse) obj);
            case 6:
                return ProfileViewModel.doLogoutCallback(oneArgCallback, (BaseResponse) obj);
            case 7:
                return SplashViewModel.onCheckAppUpdateError(oneArgCallback, (BaseResponse) obj);
            case 8:
                return WalletViewModel.onPendingWithdrawalsResponse(oneArgCallback, (PendingWithdrawals) obj);
            case 9:
                return WalletViewModel.onInitiateDepositResponse(oneArgCallback, (InitiateDepositApi.InitiateDepositResponse) obj);
            case 10:
                return WalletViewModel.onBonusCodesResponse(oneArgCallback, (BonusCodesResponse) obj);
            case 11:
                return WalletViewModel.onGstBreakUpResponse(oneArgCallback, (GSTBreakUp) obj);
            // Kinds 12, 16, 17 and 18 all accept a plain BaseResponse but reach different
            // WalletViewModel handlers, so the kind alone, not the response type, decides the
            // route.
            case 12:
                return WalletViewModel.handleBaseResponse(oneArgCallback, (BaseResponse) obj);
            case 13:
                return WalletViewModel.onCheckIfscResponse(oneArgCallback, (CheckIfscResponse) obj);
            case 14:
                return WalletViewModel.onCreateBeneficiaryResponse(oneArgCallback, (CreateBeneficiaryApi.CreateBeneficiaryResponse) obj);
            case 15:
                return WalletViewModel.onCheckPaymentStatusResponse(oneArgCallback, (CheckPaymentStatusResponse) obj);
            case 16:
                return WalletViewModel.relayBaseResponse(oneArgCallback, (BaseResponse) obj);
            case 17:
                return WalletViewModel.forwardBaseResponse(oneArgCallback, (BaseResponse) obj);
            case 18:
                return WalletViewModel.deliverBaseResponse(oneArgCallback, (BaseResponse) obj);
            // Covers kind 19 and every value not listed above, negatives included, and treats obj
            // as a DepositLimitsResponse.
            default:
                return WalletViewModel.onDepositLimitsResponse(oneArgCallback, (DepositLimitsResponse) obj);
        }
    }
}
