/*
 * Same shape as HandlerRunnableCall, but it accepts any Runnable and picks among three protocol
 * handlers. invoke forwards the activity, Handler and Runnable and returns the handler's result.
 */
package com.quareren.rummy.game.ui.activity;

import android.os.Handler;

import functions.NoArgCallback;

public final class HandlerRunnableFunction implements NoArgCallback {
    public final GameActivity activity;
    public final int index;
    /**
     * This field holds the Handler, not a Runnable; the Runnable is kept in task.
     */
    public final Handler runnable;
    public final Runnable task;

    public HandlerRunnableFunction(GameActivity gameActivity, Handler handler, Runnable runnable, int index) {
        this.index = index;
        this.activity = gameActivity;
        this.runnable = handler;
        // Unlike HandlerRunnableCall, any Runnable is accepted here, so a caller can pass one that
        // holds its own references.
        this.task = runnable;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameActivity gameActivity = this.activity;
        Runnable runnable = this.task;
        Handler handler = this.runnable;
        // Indices 0 and 1 are explicit, and 2 or any other value goes to onProtocolsHandler19.
        switch (index) {
            case 0:
                return GameActivity.onProtocolsHandler47(gameActivity, handler, runnable);
            case 1:
                return GameActivity.onProtocolsHandler49(gameActivity, handler, runnable);
            default:
                return GameActivity.onProtocolsHandler19(gameActivity, handler, runnable);
        }
    }
}
