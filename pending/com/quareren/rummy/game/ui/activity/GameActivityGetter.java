/*
 * Packs thirty no-argument GameActivity handlers behind one NoArgCallback class, so each call site
 * needs only the activity and a small integer. invoke reads both final fields, picks the handler
 * in the switch and returns whatever that handler returns. The pairing is fixed at construction
 * and cannot change afterwards.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

/** Dispatches a no-argument callback to the GameActivity handler selected by index. */
public final class GameActivityGetter implements NoArgCallback {
    /**
     * Values 0 to 28 map one to one onto handlers, and 29 or any other value takes the default
     * branch.
     */
    public final int index;
    /**
     * The activity is passed as the sole argument to every handler, and this callback keeps a
     * strong reference to it for as long as the callback itself is reachable.
     */
    public final GameActivity target;

    public GameActivityGetter(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // Example: new GameActivityGetter(activity, 28).invoke() runs showBoostersTab(activity),
        // while index 29 and index -1 both run onLeftMenuOpen(activity).
        switch (index) {
            case 0:
                return GameActivity.getMemesAdapter2(gameActivity);
            case 1:
                return GameActivity.onListenerAction82(gameActivity);
            case 2:
                return GameActivity.onListenerAction86(gameActivity);
            case 3:
                return GameActivity.onGameAction(gameActivity);
            case 4:
                return GameActivity.onListenerEvent(gameActivity);
            case 5:
                return GameActivity.skillPointsAction(gameActivity);
            case 6:
                return GameActivity.invokeListenerHandler(gameActivity);
            case 7:
                return GameActivity.onListenerAction107(gameActivity);
            case 8:
                return GameActivity.getGameListenerResult(gameActivity);
            case 9:
                return GameActivity.playerListener(gameActivity);
            case 10:
                return GameActivity.onListenerAction113(gameActivity);
            case 11:
                return GameActivity.onListenerAction64(gameActivity);
            case 12:
                return GameActivity.onListenerAction68(gameActivity);
            case 13:
                return GameActivity.onListenerAction75(gameActivity);
            case 14:
                return GameActivity.listenerAction80(gameActivity);
            case 15:
                return GameActivity.invokeControlButtonsHandler(gameActivity);
            case 16:
                return GameActivity.onListenerAction96(gameActivity);
            case 17:
                return GameActivity.onCommunicationChannelEnd(gameActivity);
            case 18:
                return GameActivity.invokeCommunicationChannelHandler(gameActivity);
            case 19:
                return GameActivity.onCommunicationChannelClose(gameActivity);
            case 20:
                return GameActivity.onProtocolsAction36(gameActivity);
            case 21:
                return GameActivity.invokeProtocolHandler(gameActivity);
            case 22:
                return GameActivity.onProtocolsAction50(gameActivity);
            case 23:
                return GameActivity.invokeRightMenuListener(gameActivity);
            case 24:
                return GameActivity.onRightMenuAction176(gameActivity);
            case 25:
                return GameActivity.onActivityCallback(gameActivity);
            case 26:
                return GameActivity.onProtocolRefresh(gameActivity);
            case 27:
                return GameActivity.onLeftMenuAction169(gameActivity);
            case 28:
                return GameActivity.showBoostersTab(gameActivity);
            // This branch catches every unlisted index, so a wrong index passed in elsewhere never
            // throws and calls onLeftMenuOpen instead.
            default:
                return GameActivity.onLeftMenuOpen(gameActivity);
        }
    }
}
