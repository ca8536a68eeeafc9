/*
 * Wraps a GameActivity and an index as a NoArgCallback so that menu and listener code can be
 * passed around as a value. invoke calls one of five static GameActivity handlers and returns its
 * result.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class GameActivityAction implements NoArgCallback {
    public final int index;
    public final GameActivity target;

    public GameActivityAction(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // Indices 0 through 3 each pick a named handler, while 4 and any out-of-range value both
        // reach onListenerAction103.
        switch (index) {
            case 0:
                return GameActivity.onLeftMenuAction(gameActivity);
            case 1:
                return GameActivity.invokeLeftMenuListener(gameActivity);
            case 2:
                return GameActivity.onRightMenuAction177(gameActivity);
            case 3:
                return GameActivity.invokeListenerWithActivity(gameActivity);
            default:
                return GameActivity.onListenerAction103(gameActivity);
        }
    }
}
