/*
 * Builds a new SplashViewModel on each get, pulling the ApiService from the stored provider every
 * time. create and newInstance are static shortcuts for these two steps.
 */
package com.quareren.rummy.splash.viewmodel;

import c2.a_2;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.c;

public final class SplashViewModel_Factory implements c {
    private final a_2<ApiService> apiServiceProvider;

    public SplashViewModel_Factory(a_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static SplashViewModel_Factory create(a_2<ApiService> apiServiceProvider) {
        return new SplashViewModel_Factory(apiServiceProvider);
    }

    public static SplashViewModel newInstance(ApiService apiService) {
        return new SplashViewModel(apiService);
    }

    @Override
    public SplashViewModel get() {
        // Nothing is cached: two get calls return two view models, each holding whatever
        // ApiService the provider returned at that moment.
        return newInstance(this.apiServiceProvider.get());
    }
}
