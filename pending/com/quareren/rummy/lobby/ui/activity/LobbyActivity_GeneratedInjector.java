/*
 * Contract Hilt_LobbyActivity casts its component to when injecting a LobbyActivity.
 */
package com.quareren.rummy.lobby.ui.activity;

public interface LobbyActivity_GeneratedInjector {
  void injectLobbyActivity(LobbyActivity lobbyActivity);
}
