/*
 * Captures two objects and a kind so that a zero-argument invoke can later call one of
 * twenty-eight static helpers with them. Both constructors fill the same first and second slots.
 * Each invoke branch casts the slots to its helper's types and passes them in the helper's order.
 * The local names in invoke cross over, with obj holding second and obj2 holding first, which
 * matters when reading each cast.
 */
package com.quareren.rummy.common.utils.extensions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.g_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.common.utils.PartialDialog;
import com.quareren.rummy.databinding.MyGamesBottomPopupBinding;
import com.quareren.rummy.game.data.CardPicksDrops;
import com.quareren.rummy.game.data.StartResponse;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.adapter.MemesAdapter;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.lobby.data.Banner;
import com.quareren.rummy.lobby.data.Leaderboard;
import com.quareren.rummy.lobby.data.MyGame;
import com.quareren.rummy.lobby.ui.activity.BannerFragment;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.lobby.ui.adapters.LeaderboardsAdapter;
import com.quareren.rummy.lobby.ui.adapters.LobbyAdapterNew;
import com.quareren.rummy.lobby.ui.adapters.MyGamesAdapter;
import com.quareren.rummy.lobby.ui.adapters.MyLeaderboardsAdapter;
import com.quareren.rummy.profile.data.Meme;
import com.quareren.rummy.profile.ui.KycActivity;
import com.quareren.rummy.profile.ui.ProfileFragment;
import com.quareren.rummy.support.ui.TopicsAdapter;
import com.quareren.rummy.wallet.data.Beneficiary;
import com.quareren.rummy.wallet.data.BonusCode;
import com.quareren.rummy.wallet.ui.AddBeneficiaryActivity;
import com.quareren.rummy.wallet.ui.BonusCodesAdapter;
import com.quareren.rummy.wallet.ui.WalletFragment;

import java.util.List;

import kotlin.Pair;

public final class PairedThunk implements m2.a_2 {
    /**
     * Kinds 0 to 26 select their own helper; 27 and any other value, including negatives, go to
     * WalletFragment.onBeneficiarySelected.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedThunk(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Overload resolution picks this constructor whenever the first argument is statically an
     * m2.a_2, since that type is more specific than Object. It stores the callback in second and
     * the other value in first, the reverse of the parameter order. For example, new
     * PairedThunk(cb, sheet, 0) sets first to sheet and second to cb, so kind 0 calls
     * onBottomSheetAction(sheet, cb). The general constructor given (sheet, cb, 0) fills the slots
     * the same way.
     */
    public PairedThunk(m2.a_2 callback, Object obj, int i) {
        this.kind = i;
        this.second = callback;
        this.first = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            // Kinds 0, 1 and 3 read their callback from second, where the callback constructor
            // puts it; kinds 1 and 3 pass it ahead of the dialog taken from first.
            case 0:
                return DialogExtensionsKt.onBottomSheetAction((BottomSheetDialog) obj2, (m2.a_2) obj);
            case 1:
                return DialogExtensionsKt.onAlertClosed((m2.a_2) obj, (AlertDialog) obj2);
            case 2:
                // Kind 2 needs a String in second, so a thunk whose second holds a non-null
                // callback fails this cast.
                return DialogExtensionsKt.scheduleAutoscroll((Activity) obj2, (String) obj);
            case 3:
                return DialogExtensionsKt.avatars((m2.a_2) obj, (PartialDialog) obj2);
            case 4:
                return DialogExtensionsKt.onBottomSheetClosed((BottomSheetDialog) obj2, (Activity) obj);
            case 5:
                return ExtensionsKt.onTextClick((Context) obj2, (String) obj);
            case 6:
                return GameActivity.meme((GameActivity) obj2, (View) obj);
            case 7:
                return GameActivity.handDistribution((GameActivity) obj2, (CardPicksDrops) obj);
            case 8:
                return GameActivity.removeFromHandler((Handler) obj2, (Runnable) obj);
            // Unlike the matching ExtensionsThunk kind, this one expects the StartResponse in
            // first and the GameActivity in second.
            case 9:
                return GameActivity.onStartResponse((StartResponse) obj2, (GameActivity) obj);
            case 10:
                return GameActivity.ratings((GameActivity) obj2, (List) obj);
            case 11:
                return MemesAdapter.onMemeSelected((MemesAdapter) obj2, (Meme) obj);
            case 12:
                return GameViewModel.summary((GameViewModel) obj2, (List) obj);
            case 13:
                return BannerFragment.BannerPagerAdapter.BannerViewHolder.onBannerAction((BannerFragment.BannerPagerAdapter) obj2, (Banner) obj);
            case 14:
                return LobbyActivity.tableId((LobbyActivity) obj2, (Leaderboard) obj);
            case 15:
                return LobbyActivity.showMessage((LobbyActivity) obj2, (String) obj);
            case 16:
                return LobbyActivity.onMyGamesPopupClosed((MyGamesBottomPopupBinding) obj2, (LobbyActivity) obj);
            case 17:
                return LeaderboardsAdapter.onLeaderboardInfoClick((LeaderboardsAdapter) obj2, (Leaderboard) obj);
            case 18:
                return LobbyAdapterNew.onLeaderboardInfoClick((LobbyAdapterNew) obj2, (Leaderboard) obj);
            case 19:
                return MyGamesAdapter.onGameClick((MyGamesAdapter) obj2, (MyGame) obj);
            case 20:
                return MyLeaderboardsAdapter.onLeaderboardClick((MyLeaderboardsAdapter) obj2, (Leaderboard) obj);
            case 21:
                // Kind 21 passes the BaseResponse from second to KycActivity.observeData; null
                // passes the cast and reaches the helper as is.
                return KycActivity.observeData((KycActivity) obj2, (BaseResponse) obj);
            case 22:
                return ProfileFragment.onBottomSheetCancel((BottomSheetDialog) obj2, (ProfileFragment) obj);
            case 23:
                return TopicsAdapter.onTopicSelected((TopicsAdapter) obj2, (Pair) obj);
            case 24:
                return AddBeneficiaryActivity.onDialogCancel((g_2) obj2, (AddBeneficiaryActivity) obj);
            case 25:
                return BonusCodesAdapter.onBonusCodeSelected((BonusCodesAdapter) obj2, (BonusCode) obj);
            case 26:
                return WalletFragment.onDialogCancel((g_2) obj2, (WalletFragment) obj);
            // Kind 27 and all unmatched values arrive here, needing a WalletFragment in first and
            // a Beneficiary in second.
            default:
                return WalletFragment.onBeneficiarySelected((WalletFragment) obj2, (Beneficiary) obj);
        }
    }
}
