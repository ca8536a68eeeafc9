/*
 * Defers one of two LeaderboardRightSheet actions behind a no-argument callback: index 0 builds
 * the members adapter and every other index shows the leaderboard tabs.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class LeaderboardRightSheetThunk implements NoArgCallback {
    public final int switchIndex;
    public final LeaderboardRightSheet sheet;

    public LeaderboardRightSheetThunk(LeaderboardRightSheet leaderboardRightSheet, int n) {
        this.switchIndex = n;
        this.sheet = leaderboardRightSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            default: {
                return LeaderboardRightSheet.showLeaderboardTabs(this.sheet);
            }
            case 0: 
        }
        return LeaderboardRightSheet.createLbMembersAdapter(this.sheet);
    }
}
