/*
 * Dagger factory that builds a LobbyViewModel from an ApiService supplied by the injected
 * provider.
 */
package com.quareren.rummy.lobby.viewmodel;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  private final c2.a_2<ApiService> apiServiceProvider;

  public LobbyViewModel_Factory(c2.a_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LobbyViewModel get() {
    // Each get() asks the provider again and returns a new view model, so no instance is cached
    // here.
    return newInstance(apiServiceProvider.get());
  }

  public static LobbyViewModel_Factory create(c2.a_2<ApiService> apiServiceProvider) {
    return new LobbyViewModel_Factory(apiServiceProvider);
  }

  /**
   * Static entry point that needs no factory instance; it only calls the constructor.
   */
  public static LobbyViewModel newInstance(ApiService apiService) {
    return new LobbyViewModel(apiService);
  }
}
