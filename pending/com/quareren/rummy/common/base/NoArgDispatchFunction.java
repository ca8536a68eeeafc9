/*
 * Picks one of seventeen static no-argument handlers by the kind given at construction, and invoke
 * returns that handler's result. Kinds 0 to 15 each name one handler; every other value runs
 * WalletFragment.logNegativeAction.
 */
package com.quareren.rummy.common.base;

import com.quareren.rummy.common.utils.extensions.DialogExtensionsKt;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.activity.ResultScreenFragment;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.wallet.ui.WalletFragment;

public final class NoArgDispatchFunction implements callbacks.NoArgCallback {
    /**
     * Final, so the handler an instance runs never changes after construction.
     */
    public final int kind;

    public NoArgDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RummyApplication.readUserPreferences();
            case 1:
                return DialogExtensionsKt.noOpWebViewCallback();
            // Kinds 2 to 11, ten in a row, all go to GameActivity.
            case 2:
                return GameActivity.getResultScreenFragment2();
            case 3:
                return GameActivity.resetListenerAction();
            case 4:
                return GameActivity.invokeListenerAction();
            case 5:
                return GameActivity.onListenerAction85();
            case 6:
                return GameActivity.onListenerAction79();
            case 7:
                return GameActivity.handleDeferredAction();
            case 8:
                return GameActivity.onListenerAction69();
            case 9:
                return GameActivity.onListenerAction81();
            case 10:
                return GameActivity.noopListener();
            case 11:
                return GameActivity.invokeListenerUnit();
            case 12:
                return ResultScreenFragment.noOpAction();
            case 13:
                return LobbyActivity.onMyLeaderboardsTap();
            case 14:
                return LobbyActivity.onNoopClick();
            case 15:
                return LobbyActivity.onConfirmAction();
            // Any kind but 0 to 15, including a negative one, lands here rather than failing.
            default:
                return WalletFragment.logNegativeAction();
        }
    }
}
