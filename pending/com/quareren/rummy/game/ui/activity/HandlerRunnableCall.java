/*
 * Bundles a GameActivity, a Handler and a StaticRunnable into a NoArgCallback. When invoked, it
 * passes all three to one of two GameActivity methods and returns that method's result.
 */
package com.quareren.rummy.game.ui.activity;

import android.os.Handler;

import functions.NoArgCallback;

public final class HandlerRunnableCall implements NoArgCallback {
    public final GameActivity activity;
    public final int index;
    /**
     * Despite its name, this field holds the Handler; the Runnable is kept in task.
     */
    public final Handler runnable;
    public final Runnable task;

    /**
     * The constructor accepts only a StaticRunnable, which holds nothing but an int, so task never
     * captures an activity or view of its own.
     */
    public HandlerRunnableCall(GameActivity gameActivity, Handler handler, StaticRunnable staticRunnable, int index) {
        this.index = index;
        this.activity = gameActivity;
        this.runnable = handler;
        this.task = staticRunnable;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameActivity gameActivity = this.activity;
        Runnable staticRunnable = this.task;
        Handler handler = this.runnable;
        // Index 0 goes to postOnHandler, and any other value goes to invokeProtocols.
        switch (index) {
            case 0:
                return GameActivity.postOnHandler(gameActivity, handler, staticRunnable);
            default:
                return GameActivity.invokeProtocols(gameActivity, handler, staticRunnable);
        }
    }
}
