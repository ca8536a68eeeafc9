/*
 * A Dagger factory that builds a new GameViewModel on every get call. It pulls the ApiService from
 * the injected source at that moment rather than at construction.
 */
package com.quareren.rummy.game.viewmodel;

import di.InstanceSource;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

public final class GameViewModel_Factory implements Factory {
    /**
     * Read on every get call, so whether callers share one ApiService depends on how this source
     * is scoped.
     */
    private final InstanceSource<ApiService> apiServiceProvider;

    public GameViewModel_Factory(InstanceSource<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static GameViewModel_Factory create(InstanceSource<ApiService> apiServiceProvider) {
        return new GameViewModel_Factory(apiServiceProvider);
    }

    /**
     * A direct constructor call with no caching, so every call returns a separate view model.
     */
    public static GameViewModel newInstance(ApiService apiService) {
        return new GameViewModel(apiService);
    }

    @Override
    public GameViewModel get() {
        return newInstance(this.apiServiceProvider.get());
    }
}
