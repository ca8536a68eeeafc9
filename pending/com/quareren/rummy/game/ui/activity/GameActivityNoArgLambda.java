/*
 * Binds a GameActivity to one of thirty GameActivity static handlers and exposes the pair as a
 * no-argument callback, so menu, listener and channel events can all be wired through one class.
 * switchIndex picks the handler on every invoke. Indices 1 to 28 each have their own branch, and
 * index 0 falls through to onRightMenuItemClick. Any other value, such as 29 or -1, reaches
 * invokeLeftMenuListeners through default.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class GameActivityNoArgLambda implements NoArgCallback {
    public final int switchIndex;
    public final GameActivity activity;

    /**
     * The index comes second and is fixed at construction, so one instance always runs the same
     * handler.
     */
    public GameActivityNoArgLambda(GameActivity gameActivity, int n) {
        this.switchIndex = n;
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke() {
        // The numbering has no link to the handler names: index 13 calls onListenerAction62 while
        // index 9 calls onListenerAction9, so read the branch rather than inferring it from a
        // name.
        switch (this.switchIndex) {
            default: {
                // Reached only for indices above 28 or below 0, since 0 to 28 all have case
                // labels.
                return GameActivity.invokeLeftMenuListeners(this.activity);
            }
            case 28: {
                return GameActivity.invokeControlButtonsHandler2(this.activity);
            }
            case 27: {
                return GameActivity.onRightMenuAction179(this.activity);
            }
            case 26: {
                return GameActivity.onRightMenuAction175(this.activity);
            }
            case 25: {
                return GameActivity.onRightMenuAction173(this.activity);
            }
            case 24: {
                return GameActivity.invokeRightMenuHandler(this.activity);
            }
            case 23: {
                return GameActivity.onProtocolsAction24(this.activity);
            }
            case 22: {
                return GameActivity.onProtocolAction(this.activity);
            }
            case 21: {
                return GameActivity.onListenerAction21(this.activity);
            }
            case 20: {
                return GameActivity.invokeCommunicationChannelSecond(this.activity);
            }
            case 19: {
                return GameActivity.onCommunicationChannelOpen(this.activity);
            }
            case 18: {
                return GameActivity.invokeCommunicationChannelFirst(this.activity);
            }
            case 17: {
                return GameActivity.handlingCommunicationChannel2(this.activity);
            }
            case 16: {
                return GameActivity.getListenerResult(this.activity);
            }
            case 15: {
                return GameActivity.getPlayerListenerResult(this.activity);
            }
            case 14: {
                return GameActivity.roundListener(this.activity);
            }
            case 13: {
                return GameActivity.onListenerAction62(this.activity);
            }
            case 12: {
                return GameActivity.onSecondaryListenerEvent(this.activity);
            }
            case 11: {
                return GameActivity.onListenerAction110(this.activity);
            }
            case 10: {
                return GameActivity.onListenerAction108(this.activity);
            }
            case 9: {
                return GameActivity.onListenerAction9(this.activity);
            }
            case 8: {
                return GameActivity.onListenerAction99(this.activity);
            }
            case 7: {
                return GameActivity.onListenerAction95(this.activity);
            }
            case 6: {
                return GameActivity.onListenerAction91(this.activity);
            }
            case 5: {
                return GameActivity.onListenerAction5(this.activity);
            }
            case 4: {
                return GameActivity.onListenerAction4(this.activity);
            }
            case 3: {
                return GameActivity.onListenerAction58(this.activity);
            }
            case 2: {
                return GameActivity.getEmotisAdapter2(this.activity);
            }
            case 1: {
                return GameActivity.onListenerAction77(this.activity);
            }
            // Index 0 has no body and drops out of the switch to the return below.
            case 0: 
        }
        return GameActivity.onRightMenuItemClick(this.activity);
    }
}
