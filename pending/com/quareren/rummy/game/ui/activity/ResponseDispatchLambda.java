/*
 * Carries two captured objects and an index into a one-argument callback that forwards to one of
 * ten handlers across the game, lobby, profile, splash, support and wallet screens. The captures
 * and the argument are cast per branch, so what first and second hold changes with the index. For
 * example, index 0 expects an activity and a member, while index 5 expects a callback and a view
 * model.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.game.data.CardPicksDrops;
import com.quareren.rummy.game.data.RoundWiseSPResponse;
import com.quareren.rummy.lobby.data.LbMember;
import com.quareren.rummy.lobby.data.Leaderboard;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.profile.data.GetProfileResponse;
import com.quareren.rummy.profile.ui.ProfileFragment;
import com.quareren.rummy.profile.viewmodel.ProfileViewModel;
import com.quareren.rummy.splash.ui.SplashActivity;
import com.quareren.rummy.support.ui.PreviousTicketsActivity;
import com.quareren.rummy.support.ui.TicketsAdapter;
import com.quareren.rummy.wallet.data.BeneficiariesResponse;
import com.quareren.rummy.wallet.viewmodel.WalletViewModel;

import core.UnitResult;

import functions.OneArgCallback;

import kotlinx.coroutines.sync.b_2;

import org.json.JSONObject;

public final class ResponseDispatchLambda implements OneArgCallback {
    public final int switchIndex;
    public final Object first;
    public final Object second;

    /**
     * The index is the last argument, and first and second keep constructor order.
     */
    public ResponseDispatchLambda(Object object, Object object2, int n) {
        this.switchIndex = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchIndex) {
            default: {
                // Any index outside 0 to 8 lands here. Unlike the other branches it ignores the
                // invoke argument: it calls b on the first capture with the second capture's b
                // field and returns UnitResult.INSTANCE.
                b_2 syncLock = (b_2)this.first;
                b_2.a_2 waiter = (b_2.a_2)this.second;
                syncLock.b(waiter.b);
                return UnitResult.INSTANCE;
            }
            case 8: {
                // Here the view model is first and the callback second, while index 5 reverses
                // that order, so the captures must follow each branch's casts.
                return WalletViewModel.onBeneficiariesResponse((WalletViewModel)this.first, (OneArgCallback)this.second, (BeneficiariesResponse)object);
            }
            case 7: {
                return PreviousTicketsActivity.onTicketsPageLoaded((TicketsAdapter)this.first, (PreviousTicketsActivity)this.second, (androidx.paging.m_2)object);
            }
            case 6: {
                return SplashActivity.onAdIdFetched((SplashActivity)this.first, (JSONObject)this.second, (String)object);
            }
            case 5: {
                return ProfileViewModel.profileCallback((OneArgCallback)this.first, (ProfileViewModel)this.second, (GetProfileResponse)object);
            }
            case 4: {
                return ProfileFragment.onAvatarUpdated((BottomSheetDialog)this.first, (ProfileFragment)this.second, (BaseResponse)object);
            }
            case 3: {
                return LobbyActivity.onLeaderboardJoinResponse((LobbyActivity)this.first, (Leaderboard)this.second, (GetProfileResponse)object);
            }
            case 2: {
                return GameActivity.onProtocolsString27((GameActivity)this.first, (String)this.second, (View)object);
            }
            case 1: {
                return GameActivity.onDropsClicked((GameActivity)this.first, (CardPicksDrops)this.second, (View)object);
            }
            // Index 0 falls out of the switch to the round-wise skill points handler.
            case 0: 
        }
        return GameActivity.onRoundWiseSkillPoints((GameActivity)this.first, (LbMember)this.second, (RoundWiseSPResponse)object);
    }
}
