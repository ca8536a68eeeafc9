/*
 * Adapts two GameActivity actions to Runnable so they can be posted to a queue. run discards any
 * return value, and the index decides which action fires.
 */
package com.quareren.rummy.game.ui.activity;

public final class GameActivityRunnable implements Runnable {
    public final int index;
    public final GameActivity target;

    public GameActivityRunnable(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // Only index 0 reaches onCommunicationChannelClose2. Every other index runs
        // showBombAnimation.
        switch (index) {
            case 0:
                GameActivity.onCommunicationChannelClose2(gameActivity);
                return;
            default:
                GameActivity$showAnimation$2$1.showBombAnimation(gameActivity);
                return;
        }
    }
}
