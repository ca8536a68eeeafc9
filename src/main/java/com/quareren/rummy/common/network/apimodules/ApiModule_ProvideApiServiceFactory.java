/*
 * Provides ApiService to Dagger by taking a Retrofit from the injected provider and passing it,
 * with the ApiModule given at construction, to that module's provideApiService.
 */
package com.quareren.rummy.common.network.apimodules;

import javax.inject.Provider;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory {
    /**
     * Unlike the NetworkModule factories, which call a static module singleton, this factory keeps
     * the module instance it was built with and calls through it.
     */
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideApiServiceFactory(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideApiServiceFactory create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiModule_ProvideApiServiceFactory(apiModule, provider);
    }

    public static ApiService provideApiService(ApiModule apiModule, Retrofit retrofit) {
        ApiService provideApiService = apiModule.provideApiService(retrofit);
        if (provideApiService != null) {
            return provideApiService;
        }
        // A null from the module is turned into a NullPointerException here rather than being
        // returned.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return provideApiService(this.module, this.retrofitProvider.get());
    }
}
