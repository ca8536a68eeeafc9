/*
 * Builds one Retrofit instance whose client adds device, platform and language headers to every
 * request but, unlike the other clients on this host, never an Authorization header.
 * GenericParamInterceptor runs first, because OkHttp calls application interceptors in the order
 * they were added.
 */
package com.quareren.rummy.retrofit

import com.google.gson.GsonBuilder
import com.quareren.rummy.extensions.GenericParamInterceptor
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesLocation {
    const val baseUrl = "https://api.cardgames.example/"

    /**
     * Timeouts are 1 minute to connect, 1000 seconds to write and 5 minutes to read. The !! throws
     * during object initialization if either SocketFactory value is null.
     */
    private val okhttpClient = OkHttpClient.Builder()
            .addInterceptor(GenericParamInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .sslSocketFactory(SocketFactory.sslSocketFactory!!, SocketFactory.trustManager!!)
            .addInterceptor { chain ->
                val newRequest: Request = chain.request()
                val builder: Request.Builder =
                    newRequest.newBuilder()


                chain.proceedByCheckingCache(
                    builder.addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "GAMEPLATFORM")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(newRequest.method, newRequest.body).build().also {
                            // Runs once per request, after the rebuilt request exists and before
                            // it is passed on.
                            log("AddingAuth", "webServices")
                        }
                )
            }


    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(okhttpClient.build())
            .build()

}
