/*
 * A NoArgCallback over GameActivity that selects among eight handlers, mostly left-menu actions,
 * by the index captured at construction. invoke returns the selected handler's result.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class GameActivityProvider implements NoArgCallback {
    public final int index;
    public final GameActivity target;

    public GameActivityProvider(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // Indices 0 to 6 are distinct. Index 7 and anything outside 0 to 6 call
        // onListenerAction102, so an out-of-range index is never rejected.
        switch (index) {
            case 0:
                return GameActivity.onLeftMenuAction160(gameActivity);
            case 1:
                return GameActivity.onLeftMenuAction162(gameActivity);
            case 2:
                return GameActivity.onLeftMenuAction164(gameActivity);
            case 3:
                return GameActivity.onLeftMenuAction166(gameActivity);
            case 4:
                return GameActivity.getLeftMenuListenerResult(gameActivity);
            case 5:
                return GameActivity.drawerOrMemesAction(gameActivity);
            case 6:
                return GameActivity.onListenerAction100(gameActivity);
            default:
                return GameActivity.onListenerAction102(gameActivity);
        }
    }
}
