/*
 * Implemented by the generated component; Hilt_GameActivity casts its component to this type to
 * inject GameActivity.
 */
package com.quareren.rummy.game.ui.activity;

public interface GameActivity_GeneratedInjector {
  void injectGameActivity(GameActivity gameActivity);
}
