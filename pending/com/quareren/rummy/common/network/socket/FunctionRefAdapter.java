/*
 * Maps opcodes 0 to 14 onto fifteen one-argument static calls, with opcode 15 as a type filter,
 * all behind the single l_2 invoke interface. Callers build an instance with an opcode and pass it
 * wherever an l_2 is expected. Each invoke then casts the argument to the type that opcode's
 * target needs before calling it, and returns the target's result.
 */
package com.quareren.rummy.common.network.socket;

import android.content.Intent;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.common.utils.extensions.ExtensionsKt;
import com.quareren.rummy.game.ui.activity.CardsDistributionFragment;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.views.CardView;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.lobby.data.ReferralResponse;
import com.quareren.rummy.lobby.data.Table;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.lobby.viewmodel.LobbyViewModel;
import com.quareren.rummy.onboarding.ui.AuthenticationActivity;
import com.quareren.rummy.splash.ui.SplashActivity;
import com.quareren.rummy.splash.viewmodel.SplashViewModel;
import com.quareren.rummy.support.ui.SupportFragment;
import com.quareren.rummy.wallet.ui.WalletFragment;

import kotlin.coroutines.e_2;

import kotlinx.coroutines.a0_2;

import m2.l_2;

public final class FunctionRefAdapter implements l_2 {
    /**
     * Set once in the constructor and never changed, so one instance always dispatches to the same
     * target; nothing checks it against the range 0 to 15.
     */
    public final int opcode;

    public FunctionRefAdapter(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.opcode) {
            case 0:
                return LobbyClient.handleTable((Table) p0);
            case 1:
                return LobbyClient.setReferredTable((Table) p0);
            case 2:
                return ExtensionsKt.unmask((Throwable) p0);
            case 3:
                return CardsDistributionFragment.cardDistribution((CardView) p0);
            case 4:
                return GameActivity.onCardDistribution((CardView) p0);
            case 5:
                return GameViewModel.checkPoints((BaseResponse) p0);
            case 6:
                return LobbyActivity.updateWalletInfo((BaseResponse) p0);
            case 7:
                return LobbyActivity.openTable$lambda$15((ReferralResponse) p0);
            case 8:
                return LobbyViewModel.bannersAndMaintenanceInfo((BaseResponse) p0);
            case 9:
                return AuthenticationActivity.thirteenth$lambda$16((Void) p0);
            case 10:
                return AuthenticationActivity.googleSignIn((Intent) p0);
            case 11:
                return SplashActivity.thirteenth((BaseResponse) p0);
            case 12:
                return SplashViewModel.verifyAndGetToken((BaseResponse) p0);
            case 13:
                return SupportFragment.ticketUrl((Intent) p0);
            case 14:
                return WalletFragment.onRecognitionId((Intent) p0);
            // Filters instead of calling: an element that is an a0_2 comes back cast, and any
            // other element, null included, yields null; a p0 that is not an e_2.b_2 throws on the
            // first cast.
            case 15: {
                e_2.b_2 element = (e_2.b_2) p0;
                return element instanceof a0_2 ? (a0_2) element : null;
            }
            // Any opcode outside 0 to 15, negative ones included, acts as identity: opcode 99
            // given "x" returns "x".
            default:
                return p0;
        }
    }
}
