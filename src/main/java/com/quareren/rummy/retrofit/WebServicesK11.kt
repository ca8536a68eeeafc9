/*
 * Builds one Retrofit instance for its own host. Its OkHttp client has only
 * GenericParamInterceptor and no inline header interceptor, so this object adds no Authorization,
 * DeviceId or language headers to requests.
 */
package com.quareren.rummy.retrofit

import com.google.gson.GsonBuilder
import com.quareren.rummy.extensions.GenericParamInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesK11 {
    const val baseUrl = "https://api.fantasysports.example/"

    private val okhttpClient = OkHttpClient.Builder()
            .addInterceptor(GenericParamInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .sslSocketFactory(SocketFactory.sslSocketFactory!!, SocketFactory.trustManager!!)


    /**
     * serializeNulls keeps null properties as explicit JSON nulls in serialized request bodies.
     */
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(okhttpClient.build())
            .build()

}
