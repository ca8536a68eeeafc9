package com.quareren.rummy.lobby.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the Hilt modules for LobbyViewModel: a key module whose provide returns true, and an
 * abstract binds that exposes LobbyViewModel as ViewModel.
 */
public final class LobbyViewModel_HiltModules {
  private LobbyViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(LobbyViewModel vm);
  }
}
