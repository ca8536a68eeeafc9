/*
 * Supplies Dagger with the OkHttpClient built by the NetworkModule singleton. create always
 * returns the one factory held in InstanceHolder, and get forwards to the static
 * provideOkHttpClient, so every path ends in one module call plus a null check.
 */
package com.quareren.rummy.common.network.modules;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {

    public static final class InstanceHolder {
        private static final NetworkModule_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient provideOkHttpClient = NetworkModule.INSTANCE.provideOkHttpClient();
        if (provideOkHttpClient != null) {
            return provideOkHttpClient;
        }
        // A null from the module becomes an immediate NullPointerException here, so callers never
        // receive null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }
}
