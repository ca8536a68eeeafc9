/*
 * A Dagger factory that builds a ProfileViewModel from an ApiService provider. get fetches a
 * service from the provider on each call and hands it to newInstance, so each call yields a new
 * view model.
 */
package com.quareren.rummy.profile.viewmodel;

import c2.a_2;

import com.quareren.rummy.common.network.services.ApiService;

import dagger.internal.c;

public final class ProfileViewModel_Factory implements c {
    private final a_2<ApiService> apiServiceProvider;

    public ProfileViewModel_Factory(a_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * create only wraps the provider, and no service is fetched until get runs.
     */
    public static ProfileViewModel_Factory create(a_2<ApiService> apiServiceProvider) {
        return new ProfileViewModel_Factory(apiServiceProvider);
    }

    public static ProfileViewModel newInstance(ApiService apiService) {
        return new ProfileViewModel(apiService);
    }

    @Override
    public ProfileViewModel get() {
        return newInstance(this.apiServiceProvider.get());
    }
}
