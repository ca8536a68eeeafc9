/*
 * Captures two objects and a kind so that a zero-argument invoke can later call one of twenty-two
 * static helpers with both. The general constructor stores them as first and second, and a second
 * constructor fixes the kind for the AddBeneficiaryActivity dialog case. At invoke time each
 * branch casts first and second to the types its helper declares. It passes them in the helper's
 * own order, which is not always first then second.
 */
package com.quareren.rummy.common.utils.extensions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.g_2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.common.utils.PartialDialog;
import com.quareren.rummy.databinding.MyGamesBottomPopupBinding;
import com.quareren.rummy.game.data.StartResponse;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.adapter.EmotisAdapter;
import com.quareren.rummy.lobby.data.Banner;
import com.quareren.rummy.lobby.data.Leaderboard;
import com.quareren.rummy.lobby.data.MyGame;
import com.quareren.rummy.lobby.ui.activity.BannerFragment;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.lobby.ui.adapters.LeaderboardsAdapter;
import com.quareren.rummy.lobby.ui.adapters.LobbyAdapterNew;
import com.quareren.rummy.lobby.ui.adapters.MyGamesAdapter;
import com.quareren.rummy.profile.data.Meme;
import com.quareren.rummy.profile.ui.ProfileFragment;
import com.quareren.rummy.profile.ui.UserAvatarsAdapter;
import com.quareren.rummy.profile.viewmodel.TransactionViewModel;
import com.quareren.rummy.wallet.data.PendingWithdrawals;
import com.quareren.rummy.wallet.data.UPIAppInfo;
import com.quareren.rummy.wallet.ui.AddBeneficiaryActivity;
import com.quareren.rummy.wallet.ui.BonusCodesActivity;
import com.quareren.rummy.wallet.ui.UpiAppsAdapter;
import com.quareren.rummy.wallet.ui.WalletFragment;

import java.util.List;

import kotlin.Pair;

import m2.p_2;

public final class ExtensionsThunk implements m2.a_2 {
    /**
     * Kinds 0 to 20 select their own helper; 21 and every other value, including negatives, fall
     * to the WalletFragment confirm call.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ExtensionsThunk(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind to 17 and stores the dialog in second and the activity in first, the slots case
     * 17 casts. So new ExtensionsThunk(dialog, activity) ends in
     * AddBeneficiaryActivity.onDialogConfirm(dialog, activity), while the general constructor
     * would need (activity, dialog, 17), the reverse order.
     */
    public ExtensionsThunk(g_2 dialog, AddBeneficiaryActivity activity) {
        this.kind = 17;
        this.second = dialog;
        this.first = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // obj is second and obj2 is first; the names do not follow the constructor's order.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            // Kinds 0 to 2 take the dialog from second: kind 0 expects a p_2 in first, and kinds 1
            // and 2 expect an m2.a_2 there.
            case 0:
                return DialogExtensionsKt.onDialogResult((p_2) obj2, (g_2) obj);
            case 1:
                return DialogExtensionsKt.onAlertAction((m2.a_2) obj2, (AlertDialog) obj);
            case 2:
                return DialogExtensionsKt.onPartialDialogAction((m2.a_2) obj2, (PartialDialog) obj);
            case 3:
                return ExtensionsKt.onTextAction((Context) obj2, (String) obj);
            case 4:
                return GameActivity.address((GameActivity) obj2, (m2.a_2) obj);
            case 5:
                return GameActivity.onScoreBox((GameActivity) obj2, (String) obj);
            case 6:
                return GameActivity.postOnHandler((Handler) obj2, (Runnable) obj);
            // Kind 7 passes second before first, so here second must be the StartResponse and
            // first the GameActivity; kinds 14, 17 and 21 reverse the order the same way.
            case 7:
                return GameActivity.clientSecret((StartResponse) obj, (GameActivity) obj2);
            case 8:
                return EmotisAdapter.onEmoteSelected((EmotisAdapter) obj2, (Meme) obj);
            case 9:
                return BannerFragment.BannerPagerAdapter.BannerViewHolder.onBannerClick((BannerFragment.BannerPagerAdapter) obj2, (Banner) obj);
            case 10:
                return LobbyActivity.onMyGamesPopupAction((MyGamesBottomPopupBinding) obj2, (LobbyActivity) obj);
            case 11:
                return LeaderboardsAdapter.onLeaderboardClick((LeaderboardsAdapter) obj2, (Leaderboard) obj);
            case 12:
                return LobbyAdapterNew.onLeaderboardClick((LobbyAdapterNew) obj2, (Leaderboard) obj);
            case 13:
                return MyGamesAdapter.onGameInfoClick((MyGamesAdapter) obj2, (MyGame) obj);
            case 14:
                return ProfileFragment.onBottomSheetConfirm((BottomSheetDialog) obj, (ProfileFragment) obj2);
            case 15:
                return UserAvatarsAdapter.onAvatarSelected((UserAvatarsAdapter) obj2, (Pair) obj);
            case 16:
                return TransactionViewModel.fetchTransactions((TransactionViewModel) obj2, (String) obj);
            case 17:
                return AddBeneficiaryActivity.onDialogConfirm((g_2) obj, (AddBeneficiaryActivity) obj2);
            case 18:
                return BonusCodesActivity.showBonusCodes((BonusCodesActivity) obj2, (List) obj);
            case 19:
                return UpiAppsAdapter.onUpiAppSelected((UpiAppsAdapter) obj2, (UPIAppInfo) obj);
            case 20:
                return WalletFragment.onPendingWithdrawalClick((WalletFragment) obj2, (PendingWithdrawals) obj);
            // Kind 21 and all unmatched values land here, so first must be a WalletFragment and
            // second a g_2, or the casts throw.
            default:
                return WalletFragment.onDialogConfirm((g_2) obj, (WalletFragment) obj2);
        }
    }
}
