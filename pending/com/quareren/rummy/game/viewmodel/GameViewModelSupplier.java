/*
 * Wraps a GameViewModel as a NoArgCallback for the socket connect and disconnect handlers and for
 * sendAutoDrop. invoke calls the handler picked by index and returns its result.
 */
package com.quareren.rummy.game.viewmodel;

import functions.NoArgCallback;

public final class GameViewModelSupplier implements NoArgCallback {
    public final int index;
    public final GameViewModel target;

    public GameViewModelSupplier(GameViewModel gameViewModel, int index) {
        this.index = index;
        this.target = gameViewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameViewModel gameViewModel = this.target;
        // Indices 0 and 1 go to the socket connect and disconnect handlers. Index 2 and any
        // unexpected value call sendAutoDrop rather than doing nothing.
        switch (index) {
            case 0:
                return GameViewModel$connectToGame$1.onSocketConnected(gameViewModel);
            case 1:
                return GameViewModel$connectToGame$1.onSocketDisconnected(gameViewModel);
            default:
                return GameViewModel.sendAutoDrop(gameViewModel);
        }
    }
}
