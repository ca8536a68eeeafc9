/*
 * Dagger factory for the key module's Boolean, shared as a single instance. Both get() and the
 * static provide return KeyModule.provide(), which is always true.
 */
package com.quareren.rummy.lobby.viewmodel;

import dagger.internal.Factory;

public final class LobbyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LobbyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return LobbyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized only on the first getInstance call, so the single
   * instance is created lazily without explicit locking.
   */
  public static final class InstanceHolder {
    private static final LobbyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LobbyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static LobbyViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
