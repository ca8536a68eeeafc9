/*
 * Adapts one OneArgCallback type to eight one-argument handlers spread across the game, lobby,
 * profile, rewards, splash and support screens. The constructor pairs a captured object with an
 * index. invoke casts the captured object and the incoming argument to the types the selected
 * handler needs, then returns that handler's result unchanged.
 */
package com.quareren.rummy.game.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.databinding.AppUpdatePopupBinding;
import com.quareren.rummy.lobby.data.Banner;
import com.quareren.rummy.lobby.data.JoinTable;
import com.quareren.rummy.lobby.data.LbMember;
import com.quareren.rummy.lobby.ui.activity.BannerFragment;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.profile.viewmodel.TransactionViewModel;
import com.quareren.rummy.rewards.ui.RewardsFragment;
import com.quareren.rummy.splash.ui.SplashActivity;
import com.quareren.rummy.support.ui.SupportFragment;

import functions.OneArgCallback;

/** Dispatches a one-argument callback to the handler selected by index. */
public final class ArgFunctionAdapter implements OneArgCallback {
    /**
     * Selects the handler: 0 to 6 each pick a specific case, and every other value falls through
     * to the support handler.
     */
    public final int index;
    /**
     * The type of this captured value depends on index: for example a String for 0, a Banner for
     * 2, or an AppUpdatePopupBinding for 6.
     */
    public final Object target;

    public ArgFunctionAdapter(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        Object target = this.target;
        // Nothing checks the types before this switch, so a mismatched index and target, or an
        // argument of the wrong type, fails here with ClassCastException rather than at
        // construction.
        switch (index) {
            case 0:
                // For index 0 the captured String is the text and the argument is the View it goes
                // onto, so the handler receives them in the reverse of the order in which they
                // arrive.
                String str = (String) target;
                return CardsDistributionFragment.applyTextToView((View) obj, str);
            case 1:
                return LeaderboardRightSheet.onMemberItem((LeaderboardRightSheet) target, (LbMember) obj);
            case 2:
                return BannerFragment.fillBannerIntent((Banner) target, (Intent) obj);
            case 3:
                return LobbyActivity.fillJoinTableIntent((JoinTable) target, (Intent) obj);
            case 4:
                return TransactionViewModel.handleString((TransactionViewModel) target, (String) obj);
            case 5:
                return RewardsFragment.fillRewardsIntent((RewardsFragment) target, (Intent) obj);
            case 6:
                // Casting to Integer lets a null argument pass through to updatePopupValue without
                // failing at this line.
                return SplashActivity.updatePopupValue((AppUpdatePopupBinding) target, (Integer) obj);
            default:
                return SupportFragment.onSupportResponse((SupportFragment) target, (BaseResponse) obj);
        }
    }
}
