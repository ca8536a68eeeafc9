/*
 * Builds AuthenticationViewModel instances from an ApiService. get pulls the service from the
 * stored provider when it is called, and the static newInstance serves callers that already hold a
 * service.
 */
package com.quareren.rummy.onboarding.viewmodel;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final c2.a_2<ApiService> apiServiceProvider;

  public AuthenticationViewModel_Factory(c2.a_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // The provider is asked on every call, and newInstance always uses new, so each get returns a
    // different view model.
    return newInstance(apiServiceProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      c2.a_2<ApiService> apiServiceProvider) {
    return new AuthenticationViewModel_Factory(apiServiceProvider);
  }

  public static AuthenticationViewModel newInstance(ApiService apiService) {
    return new AuthenticationViewModel(apiService);
  }
}
