/*
 * Builds SupportViewModel objects for Dagger: get() pulls an ApiService from the held a_2 and
 * passes it to newInstance, so each get() call yields a fresh view model.
 */
package com.quareren.rummy.support.viewmodel;

import c2.a_2;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final a_2<ApiService> apiServiceProvider;

  public SupportViewModel_Factory(a_2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SupportViewModel get() {
    // get() on the a_2 runs on every call, and no view model is kept between calls.
    return newInstance(apiServiceProvider.get());
  }

  public static SupportViewModel_Factory create(a_2<ApiService> apiServiceProvider) {
    return new SupportViewModel_Factory(apiServiceProvider);
  }

  public static SupportViewModel newInstance(ApiService apiService) {
    return new SupportViewModel(apiService);
  }
}
