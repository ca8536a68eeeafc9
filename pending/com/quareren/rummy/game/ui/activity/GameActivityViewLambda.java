/*
 * Runs the collapse animation for index 0 and the expand animation for any other index, passing
 * the captured position, list and activity plus the view given to invoke.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import java.util.List;

import functions.OneArgCallback;

public final class GameActivityViewLambda implements OneArgCallback {
    public final int switchIndex;
    public final int index;
    public final List items;
    public final GameActivity activity;

    /**
     * The branch selector is the last argument, while the first int is the position forwarded to
     * the animation, so the two ints must not be swapped.
     */
    public GameActivityViewLambda(int n, List list, GameActivity gameActivity, int n2) {
        this.switchIndex = n2;
        this.index = n;
        this.items = list;
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchIndex) {
            default: {
                return GameActivity.showExpandAnimation2(this.index, this.items, this.activity, (View)object);
            }
            case 0: 
        }
        return GameActivity.showCollapseAnimation2(this.index, this.items, this.activity, (View)object);
    }
}
