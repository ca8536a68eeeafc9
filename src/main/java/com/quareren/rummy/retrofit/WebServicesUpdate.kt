/*
 * Provides a Retrofit instance whose requests never carry credentials: after
 * GenericParamInterceptor, the inline interceptor only adds SourcePlatform and Accept-Language and
 * reads nothing from the saved login, so calls through it work before any login exists. The Gson
 * converter writes nulls and uses a Date pattern with milliseconds and a zone offset.
 */
package com.quareren.rummy.retrofit

import android.annotation.SuppressLint
import com.google.gson.GsonBuilder
import com.quareren.rummy.extensions.GenericParamInterceptor
import com.quareren.rummy.extensions.retrieveString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesUpdate {

    private val okhttpClient =
        OkHttpClient.Builder().addInterceptor(GenericParamInterceptor())
            .connectTimeout(1L, TimeUnit.MINUTES)
            .writeTimeout(1000L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.MINUTES)
            .sslSocketFactory(
                SocketFactory.sslSocketFactory!!,
                SocketFactory.trustManager!!
            )
            .addInterceptor(object : Interceptor {
                @SuppressLint("HardwareIds")
                override fun intercept(chain: Interceptor.Chain): Response {

                    val original = chain.request()
                    // Method and body are taken from the original request, so the verb and payload
                    // pass through unchanged.
                    val request = original.newBuilder()
                        .addHeader("SourcePlatform", "CARDGAME")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(original.method, original.body)

                    return chain.proceedByCheckingCache(request.build())
                }
            })

    const val baseUrl = "https://api.cardgame.example/"

    /**
     * Built once on first access of the object; later callers share this instance and its client.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrl))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                    .serializeNulls()
                    .create()
            )
        )
        .client(okhttpClient.build())
        .build()


}
