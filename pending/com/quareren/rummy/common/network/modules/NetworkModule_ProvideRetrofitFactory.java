/*
 * Builds the Retrofit instance for Dagger by pulling an OkHttpClient from the injected provider
 * and passing it to NetworkModule's provideRetrofit. Unlike the OkHttpClient factory, create makes
 * a new factory on each call.
 */
package com.quareren.rummy.common.network.modules;

import c2.a_2;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {
    private final a_2<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvideRetrofitFactory(a_2<OkHttpClient> provider) {
        this.okHttpClientProvider = provider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(a_2<OkHttpClient> provider) {
        return new NetworkModule_ProvideRetrofitFactory(provider);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        Retrofit provideRetrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient);
        if (provideRetrofit != null) {
            return provideRetrofit;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        // The provider is asked again on every get, so whether calls share one client depends on
        // that provider.
        return provideRetrofit(this.okHttpClientProvider.get());
    }
}
