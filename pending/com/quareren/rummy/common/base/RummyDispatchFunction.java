/*
 * Turns a kind number fixed at construction into one of seventeen single-argument handlers behind
 * one OneArgCallback. invoke casts its argument to the type that kind expects, calls a static
 * method on the application, a socket client, an extension file, a screen or a view model, and
 * returns the result. Kinds 0 to 15 each name a handler; every other kind takes the default
 * branch, which calls nothing and only tests the argument's type.
 */
package com.quareren.rummy.common.base;

import android.content.Intent;

import callbacks.OneArgCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.quareren.rummy.common.network.socket.LobbyClient;
import com.quareren.rummy.common.utils.extensions.ExtensionsKt;
import com.quareren.rummy.common.utils.extensions.RestrictionExtensionsKt;
import com.quareren.rummy.game.ui.activity.CardsDistributionFragment;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.views.CardView;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.lobby.data.LbMember;
import com.quareren.rummy.lobby.data.Table;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.profile.viewmodel.ProfileViewModel;
import com.quareren.rummy.splash.ui.SplashActivity;
import com.quareren.rummy.splash.viewmodel.SplashViewModel;
import com.quareren.rummy.support.ui.SupportFragment;
import com.quareren.rummy.wallet.data.BonusCodesResponse;
import com.quareren.rummy.wallet.ui.WalletFragment;

import java.util.List;

import kotlinx.coroutines.a1_2;

public final class RummyDispatchFunction implements OneArgCallback {
    /**
     * Read on every invoke and never changed after construction.
     */
    public final int kind;

    public RummyDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the kind fails with ClassCastException at the cast, before any
        // handler is entered.
        switch (this.kind) {
            case 0:
                return RummyApplication.onDeviceIdReceived((String) obj);
            case 1:
                // Kinds 1 and 2 both take a Table and call two different LobbyClient methods, so
                // swapping the numbers still compiles and runs but returns the other result.
                return LobbyClient.firstBuyInAmountKey((Table) obj);
            case 2:
                return LobbyClient.firstBuyInAmountOrder((Table) obj);
            case 3:
                return ExtensionsKt.ignoreApiResponse((BaseResponse) obj);
            case 4:
                return RestrictionExtensionsKt.onIntentLaunched((Intent) obj);
            case 5:
                return CardsDistributionFragment.handleCardView((CardView) obj);
            case 6:
                return CardsDistributionFragment.finishCardView((CardView) obj);
            case 7:
                // Kinds 7 and 8 take a raw List, so the cast checks only that it is a List, not
                // what its elements are.
                return GameActivity.isArrangeCardsEmpty((List) obj);
            case 8:
                return GameViewModel.isGroupListEmpty((List) obj);
            case 9:
                return LobbyActivity.onBonusCodesObserved((BonusCodesResponse) obj);
            case 10:
                return LobbyActivity.onLbMemberSelected((LbMember) obj);
            case 11:
                return ProfileViewModel.handleBlockedResponse((BaseResponse) obj);
            case 12:
                return SplashActivity.configureRemoteConfig((FirebaseRemoteConfigSettings.Builder) obj);
            case 13:
                return SplashViewModel.onBranchDataFailed((BaseResponse) obj);
            case 14:
                return SupportFragment.initEmptyLaunch((Intent) obj);
            case 15:
                return WalletFragment.ignoreResponse((BaseResponse) obj);
            default:
                // A null argument passes the cast, fails instanceof and yields null; a non-null
                // value that is not an a1_2 also yields null.
                kotlin.coroutines.e_2.b_2 continuation = (kotlin.coroutines.e_2.b_2) obj;
                if (continuation instanceof a1_2) {
                    return (a1_2) continuation;
                }
                return null;
        }
    }
}
