/*
 * Cast target for Hilt_LeaderboardRightSheet's component, whose single method injects the sheet's
 * members.
 */
package com.quareren.rummy.game.ui.activity;

public interface LeaderboardRightSheet_GeneratedInjector {
  void injectLeaderboardRightSheet(LeaderboardRightSheet leaderboardRightSheet);
}
