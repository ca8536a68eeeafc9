/*
 * A Runnable that calls one of three static GameActivity methods. It stores only the index and no
 * activity reference, so posting it does not keep an activity reachable.
 */
package com.quareren.rummy.game.ui.activity;

public final class StaticRunnable implements Runnable {
    public final int index;

    public StaticRunnable(int index) {
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 2 and any unknown value run onProtocolsAction17.
        switch (this.index) {
            case 0:
                GameActivity.runScheduledTask();
                return;
            case 1:
                GameActivity.protocolsResetAction();
                return;
            default:
                GameActivity.onProtocolsAction17();
                return;
        }
    }
}
