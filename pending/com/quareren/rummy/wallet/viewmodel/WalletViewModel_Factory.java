/*
 * Builds WalletViewModel instances for dependency injection: get pulls an ApiService from the
 * stored provider on each call and hands it to newInstance, which only calls the constructor.
 */
package com.quareren.rummy.wallet.viewmodel;

import javax.inject.Provider;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public WalletViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public WalletViewModel get() {
    // The provider is asked again on every call, so whether instances share one ApiService depends
    // on that provider's scope.
    return newInstance(apiServiceProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new WalletViewModel_Factory(apiServiceProvider);
  }

  public static WalletViewModel newInstance(ApiService apiService) {
    return new WalletViewModel(apiService);
  }
}
