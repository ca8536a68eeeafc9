/*
 * Wraps a BottomSheetDialog as a no-argument callback. When invoked, it passes the dialog to one
 * of four static handlers in the lobby, profile or wallet screens, picked by an index fixed at
 * construction.
 */
package com.quareren.rummy.lobby.ui.activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.profile.ui.ProfileFragment;
import com.quareren.rummy.wallet.ui.WalletFragment;

public final class BottomSheetSupplier implements callbacks.NoArgCallback {
    /**
     * Read on every invoke and never changed. 0, 1 and 2 pick their own handler, and every other
     * value, negative ones included, falls to the wallet handler.
     */
    public final int $switch_field$0;
    public final BottomSheetDialog f$0;

    public BottomSheetSupplier(BottomSheetDialog bottomSheetDialog, int i) {
        this.$switch_field$0 = i;
        this.f$0 = bottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        BottomSheetDialog bottomSheetDialog = this.f$0;
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.showLeaderboardDialog$lambda$78(bottomSheetDialog);
            case 1:
                return LobbyActivity.showTableJoinConfirmationDialog$lambda$64(bottomSheetDialog);
            case 2:
                return ProfileFragment.showUpiPopup$lambda$17(bottomSheetDialog);
            default:
                return WalletFragment.setRecyclerviewButton$lambda$19(bottomSheetDialog);
        }
    }
}
