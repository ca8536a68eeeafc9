/*
 * Builds one Retrofit instance whose OkHttp client adds auth, device and language headers to every
 * request. OkHttp runs application interceptors in the order they were added, so
 * GenericParamInterceptor sees each request before the inline one. The inline interceptor rereads
 * the stored login record on every call, so a login or logout applies to the next request without
 * rebuilding the client.
 */
package com.quareren.rummy.retrofit

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.GenericParamInterceptor
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.retrieveString
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesGamePools {
    const val baseUrl = "https://api.cardgames.example/"

    /**
     * The !! requires both SocketFactory values to be non-null when this object is first accessed,
     * or initialization throws.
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

                val loginInfoString =
                    MyApplication.sharedPreferences.getString("loginInfo", null)
                // With no stored loginInfo this is null and Authorization is sent empty; otherwise
                // the raw token is sent, with no "Token " prefix.
                val loginInfo = loginInfoString?.let { gson.fromJson<JsonElement>(it) }

                chain.proceedByCheckingCache(
                    builder.addHeader("Authorization", if (loginInfo != null) loginInfo["token"].string else "")
                        .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "GAMEPLATFORM")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(newRequest.method, newRequest.body).build()
                )
            }


    /**
     * Date fields use the given pattern both ways, and serializeNulls writes null properties as
     * JSON null rather than omitting them.
     */
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(serverUrl(baseUrl))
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
