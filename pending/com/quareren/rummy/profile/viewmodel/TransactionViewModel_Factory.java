/*
 * A Dagger factory that builds a TransactionViewModel from an ApiService provider. get fetches a
 * service from the provider on every call and passes it to newInstance, which always constructs a
 * new view model.
 */
package com.quareren.rummy.profile.viewmodel;

import c2.a_2;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.c;

public final class TransactionViewModel_Factory implements c {
    private final a_2<ApiService> apiServiceProvider;

    public TransactionViewModel_Factory(a_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * create only wraps the provider, and no service is fetched until get is called.
     */
    public static TransactionViewModel_Factory create(a_2<ApiService> apiServiceProvider) {
        return new TransactionViewModel_Factory(apiServiceProvider);
    }

    public static TransactionViewModel newInstance(ApiService apiService) {
        return new TransactionViewModel(apiService);
    }

    @Override
    public TransactionViewModel get() {
        return newInstance(this.apiServiceProvider.get());
    }
}
