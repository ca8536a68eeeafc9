/*
 * Lets one OneArgCallback class stand in for five different handlers. The constructor stores a
 * target object and a kind, and invoke casts the target and its argument to the types that kind's
 * handler takes, then returns that handler's result. Kind 0 takes a Firebase instance id result, 1
 * a banner click, 2 an Intent with a JoinTable target, 3 a BaseResponse for KYC, and every other
 * kind a referral response.
 */
package com.quareren.rummy.common.base;

import android.content.Intent;

import callbacks.OneArgCallback;

import com.google.firebase.iid.InstanceIdResult;
import com.quareren.rummy.lobby.data.Banner;
import com.quareren.rummy.lobby.data.JoinTable;
import com.quareren.rummy.lobby.data.ReferralResponse;
import com.quareren.rummy.lobby.ui.activity.BannerFragment;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.profile.ui.KycActivity;
import com.quareren.rummy.rewards.ui.RewardsFragment;

import io.branch.referral.h_2;

public final class CallbackDispatchFunction implements OneArgCallback {
    public final int kind;
    public final Object target;

    public CallbackDispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // A kind outside 0 to 3 falls to the referral case, so its target has to be a
        // RewardsFragment or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return RummyApplication.onInstanceIdReceived((h_2) this.target, (InstanceIdResult) obj);
            case 1:
                return BannerFragment.handleBannerClick((BannerFragment) this.target, (Banner) obj);
            case 2:
                return LobbyActivity.openTableScreen((JoinTable) this.target, (Intent) obj);
            case 3:
                return KycActivity.showVerifyResult((KycActivity) this.target, (BaseResponse) obj);
            default:
                return RewardsFragment.onReferralResponse((RewardsFragment) this.target, (ReferralResponse) obj);
        }
    }
}
