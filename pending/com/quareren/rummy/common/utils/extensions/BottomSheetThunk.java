/*
 * Holds a BottomSheetDialog and a kind so that a later invoke acts on that sheet. Kind 0 uses the
 * generic dismiss helper, kinds 1 and 2 use the lobby's dismiss and scroll-to-top, and any other
 * value scrolls to the promotional card.
 */
package com.quareren.rummy.common.utils.extensions;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;

public final class BottomSheetThunk implements m2.a_2 {
    public final int kind;
    public final BottomSheetDialog bottomSheetDialog;

    public BottomSheetThunk(BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        switch (i) {
            case 0:
                return DialogExtensionsKt.dismissBottomSheet(bottomSheetDialog);
            case 1:
                return LobbyActivity.dismissLobbySheet(bottomSheetDialog);
            case 2:
                return LobbyActivity.scrollToTop(bottomSheetDialog);
            // Kind 3 and every unmatched value, negatives included, end here.
            default:
                return LobbyActivity.scrollToPromotionalCard(bottomSheetDialog);
        }
    }
}
