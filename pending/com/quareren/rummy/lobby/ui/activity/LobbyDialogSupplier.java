/*
 * No-argument callback that bundles a LobbyActivity, a list and a bottom-sheet dialog, and hands
 * all three to one of two table-join confirmation handlers.
 */
package com.quareren.rummy.lobby.ui.activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class LobbyDialogSupplier implements callbacks.NoArgCallback {
    public final int $switch_field$0;
    public final LobbyActivity f$0;
    public final List f$1;
    public final BottomSheetDialog f$2;

    public LobbyDialogSupplier(LobbyActivity lobbyActivity, List list, BottomSheetDialog bottomSheetDialog, int i) {
        this.$switch_field$0 = i;
        this.f$0 = lobbyActivity;
        this.f$1 = list;
        this.f$2 = bottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        LobbyActivity lobbyActivity = this.f$0;
        BottomSheetDialog bottomSheetDialog = this.f$2;
        List list = this.f$1;
        // Only 0 selects the first handler. Every other index, e.g. 1, runs the second handler
        // with the same three captured values.
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.showTableJoinConfirmationDialog$lambda$53(lobbyActivity, list, bottomSheetDialog);
            default:
                return LobbyActivity.showTableJoinConfirmationDialog$lambda$58(lobbyActivity, list, bottomSheetDialog);
        }
    }
}
