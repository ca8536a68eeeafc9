/*
 * Turns one of four LeaderboardRightSheet actions into a no-argument callback. Index 0 creates the
 * round-wise skill points adapter, 1 and 2 dismiss the sheet on back and on close, and any other
 * index hides the progress bar.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class LeaderboardRightSheetLambda implements NoArgCallback {
    public final int switchIndex;
    public final LeaderboardRightSheet sheet;

    public LeaderboardRightSheetLambda(LeaderboardRightSheet leaderboardRightSheet, int n) {
        this.switchIndex = n;
        this.sheet = leaderboardRightSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            default: {
                return LeaderboardRightSheet.hideProgressBar(this.sheet);
            }
            case 2: {
                return LeaderboardRightSheet.dismissOnClose(this.sheet);
            }
            case 1: {
                return LeaderboardRightSheet.dismissOnBack(this.sheet);
            }
            case 0: 
        }
        return LeaderboardRightSheet.createRoundWiseSklPtsAdapter(this.sheet);
    }
}
