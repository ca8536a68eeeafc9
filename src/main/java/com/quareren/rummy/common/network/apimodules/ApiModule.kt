/*
 * Turns a Retrofit instance into a runtime implementation of the ApiService interface.
 */
package com.quareren.rummy.common.network.apimodules

import com.quareren.rummy.common.network.services.ApiService

import retrofit2.Retrofit

class ApiModule {
    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)
}
