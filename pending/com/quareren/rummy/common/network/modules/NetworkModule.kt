/*
 * Builds the shared HTTP stack: an OkHttp client with two interceptors and long timeouts, and a
 * Retrofit instance bound to that client, the fixed base URL and a Gson converter.
 */
package com.quareren.rummy.common.network.modules

import com.quareren.rummy.extensions.GenericParamInterceptor
import com.quareren.rummy.common.utils.extensions.HeaderLoggingInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    private var BASE_URL = "https://api.game-server.example/"

    /**
     * Interceptors run in the order added, so GenericParamInterceptor handles each request before
     * HeaderLoggingInterceptor; the write timeout of 1000 s is about 16.7 minutes.
     */
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(GenericParamInterceptor())
            .addInterceptor(HeaderLoggingInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .build()

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

}
