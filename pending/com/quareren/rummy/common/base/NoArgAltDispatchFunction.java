/*
 * Maps an int kind, fixed at construction, to one of thirty static no-argument handlers spread
 * over the application, game, lobby, onboarding and wallet screens, so one small callback class
 * can stand in for many lambdas. invoke switches on the kind and returns whatever the chosen
 * handler returns, unchanged. Kinds 0 to 28 each pick one handler; any other value, negatives
 * included, takes the last one.
 */
package com.quareren.rummy.common.base;

import com.quareren.rummy.common.utils.extensions.DialogExtensionsKt;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.game.ui.activity.LeaderboardRightSheet;
import com.quareren.rummy.game.ui.activity.ResultScreenFragment;
import com.quareren.rummy.game.ui.activity.RoundWiseSkillPointsSheet;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity;
import com.quareren.rummy.onboarding.ui.AuthenticationActivity;
import com.quareren.rummy.wallet.ui.WalletFragment;

public final class NoArgAltDispatchFunction implements callbacks.NoArgCallback {
    /**
     * The only state: final and set once in the constructor, so one instance always dispatches to
     * the same handler.
     */
    public final int kind;

    public NoArgAltDispatchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind numbers are local to this class: kind 0 here calls readAppPreferences, while kind 0
        // of NoArgDispatchFunction calls readUserPreferences, so a number means nothing without
        // its class.
        switch (this.kind) {
            case 0:
                return RummyApplication.readAppPreferences();
            case 1:
                return DialogExtensionsKt.noOpWebViewLoad();
            // Kinds 2 through 17, sixteen in a row, all go to GameActivity.
            case 2:
                return GameActivity.getDefaultListenerResult();
            case 3:
                return GameActivity.defaultListenerAction();
            case 4:
                return GameActivity.onListenerAction63();
            case 5:
                return GameActivity.onDefaultListenerAction();
            case 6:
                return GameActivity.createCardsDistributionFragment();
            case 7:
                return GameActivity.handleQueuedAction();
            case 8:
                return GameActivity.onListenerAction105();
            case 9:
                return GameActivity.handlePendingAction();
            case 10:
                return GameActivity.onListenerAction67();
            case 11:
                return GameActivity.onProtocolDefault();
            case 12:
                return GameActivity.invokeProtocolAction();
            case 13:
                return GameActivity.handleScheduledAction();
            case 14:
                return GameActivity.onRightMenuAction172();
            case 15:
                return GameActivity.invokeRightMenuAction();
            case 16:
                return GameActivity.invokeListeners();
            case 17:
                return GameActivity.onProtocolsAction15();
            case 18:
                return LeaderboardRightSheet.emptyAction();
            case 19:
                return ResultScreenFragment.doNothing();
            case 20:
                return RoundWiseSkillPointsSheet.emptyAction();
            case 21:
                return GameViewModel.emptyCallback();
            case 22:
                return LobbyActivity.onListenerEmptyAction();
            // Kinds 22 to 26 cover LobbyActivity.
            case 23:
                return LobbyActivity.onDialogDismissed();
            case 24:
                return LobbyActivity.onTabChangeListener();
            case 25:
                return LobbyActivity.onRefreshTapped();
            case 26:
                return LobbyActivity.onLeaderboardListener();
            case 27:
                return AuthenticationActivity.emptyAction();
            case 28:
                return WalletFragment.noOp();
            // Not only 29 but every unlisted value ends here, so an out-of-range kind still runs
            // createGatewayService instead of failing.
            default:
                return WalletFragment.createGatewayService();
        }
    }
}
