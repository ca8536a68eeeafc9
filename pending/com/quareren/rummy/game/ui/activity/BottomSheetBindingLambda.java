/*
 * Packs one of four static handlers and up to three captured values into a single OneArgCallback,
 * with switchIndex choosing the handler each time invoke runs. The captures and the runtime
 * argument are cast to the handler's parameter types only at call time. So a capture that does not
 * fit the chosen index throws a ClassCastException on invoke, not at construction.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.quareren.rummy.databinding.LbMembersBottomSheetBinding;
import com.quareren.rummy.databinding.RaiseWithdrawBottomSheetBinding;
import com.quareren.rummy.game.data.RoundWiseSPResponse;
import com.quareren.rummy.lobby.data.LbMember;
import com.quareren.rummy.lobby.data.Leaderboard;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.wallet.data.TDSBreakUp;
import com.quareren.rummy.wallet.ui.WalletFragment;

import functions.NoArgCallback;
import functions.OneArgCallback;

public final class BottomSheetBindingLambda implements OneArgCallback {
    public final int switchIndex;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The index is the second constructor argument, not the first, while the three objects keep
     * their order as first, second and third.
     */
    public BottomSheetBindingLambda(Object object, int n, Object object2, Object object3) {
        this.switchIndex = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchIndex) {
            // Any index outside 0 to 3, for example 4 or -1, lands here and shows the TDS breakup.
            default: {
                return WalletFragment.showTdsBreakup((RaiseWithdrawBottomSheetBinding)this.first, (WalletFragment)this.second, (String)this.third, (TDSBreakUp)object);
            }
            case 2: {
                return LobbyActivity.onLeaderboardMemberClicked((LobbyActivity)this.first, (Leaderboard)this.second, (LbMembersBottomSheetBinding)this.third, (LbMember)object);
            }
            case 1: {
                return GameActivity.createCard2((String)this.first, (GameActivity)this.second, (OneArgCallback)this.third, (View)object);
            }
            case 0: {
                return CardsDistributionFragment.onCardsContainerClicked((CardsDistributionFragment)this.first, (ViewGroup)this.second, (NoArgCallback)this.third, (View)object);
            }
            // Index 3 has no body, so it leaves the switch and runs the lookup-result call below.
            case 3: 
        }
        return LobbyActivity.onLbMemberRoundLoaded((LobbyActivity)this.first, (LbMembersBottomSheetBinding)this.second, (LbMember)this.third, (RoundWiseSPResponse)object);
    }
}
