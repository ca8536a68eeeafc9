/*
 * Builds a Retrofit instance whose headers depend on isLoggedIn(): when it is true, each request
 * gets Authorization, DeviceId, SourcePlatform and Accept-Language; otherwise only SourcePlatform.
 * GenericParamInterceptor runs before this choice, since OkHttp calls application interceptors in
 * the order they are added. The Gson converter writes nulls and uses a Date pattern with
 * milliseconds and no zone.
 */
package com.quareren.rummy.retrofit

import android.annotation.SuppressLint
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.GenericParamInterceptor
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.retrieveString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesTournaments {



    private val okhttpClient =
        OkHttpClient.Builder().addInterceptor(GenericParamInterceptor())
            .connectTimeout(1L, TimeUnit.MINUTES)
            .writeTimeout(1000L, TimeUnit.SECONDS)
            .readTimeout(5L, TimeUnit.MINUTES)
            .sslSocketFactory(
                SocketFactory.sslSocketFactory!!,
                SocketFactory.trustManager!!
            )
            .addInterceptor(object : Interceptor{
            @SuppressLint("HardwareIds")
            override fun intercept(chain: Interceptor.Chain): Response {

                val original = chain.request()
                var request = original.newBuilder()

                // The branch follows isLoggedIn(), not whether login JSON exists; preferences are
                // read only in the logged-in branch.
                request = if (isLoggedIn()) {
                    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                        gson.fromJson<JsonElement>(it)
                    }
                    request
                        .addHeader("Authorization", "${loginInfo?.let { it["token"].string }}")
                        .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "CARDGAME")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(original.method, original.body)
                }
                else
                    request.addHeader("SourcePlatform", "CARDGAME")
                        .method(original.method, original.body)


                return chain.proceedByCheckingCache(request.build())
            }
        })
    const val baseUrl = "https://api.cardgame.example/"

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrl))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .serializeNulls()
                    .create()
            )
        )
        .client(okhttpClient.build())
        .build()


}
