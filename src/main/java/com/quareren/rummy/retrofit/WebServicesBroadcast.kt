/*
 * Builds a Retrofit instance whose OkHttp client adds authorization, device, platform and language
 * headers to every outgoing request before passing it on. The header interceptor reads the saved
 * login info from shared preferences on each call, so a token saved after startup is picked up
 * without rebuilding the client. Properties of an object initialize from top to bottom, and
 * retrofit calls build() on okhttpClient, so okhttpClient must stay declared above it.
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
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServicesBroadcast {
    const val baseUrl = "https://api.cardgame.example/"

    /**
     * This is kept as an unbuilt builder. Interceptors run in the order they are added, so
     * GenericParamInterceptor sees each request before the lambda below adds its headers.
     */
    private val okhttpClient = OkHttpClient.Builder()
            .addInterceptor(GenericParamInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .sslSocketFactory(SocketFactory.sslSocketFactory!!, SocketFactory.trustManager!!)
            .addInterceptor { chain ->

                val original = chain.request()
                val requestBuilder = original.newBuilder()

                val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                // With no saved login this stays null; otherwise the stored text must be a JSON
                // object with a string "token" member for the next step to read.
                val loginInfoJson = if (loginInfo != null)
                    gson.fromJson<JsonElement>(loginInfo)
                else null

                // This client alone puts "Token " before the value, so a stored token abc is sent
                // as "Token abc"; with no login an empty header is sent.
                val token = if (loginInfoJson == null) "" else "Token " + loginInfoJson["token"].string
                val deviceId = retrieveString("UNIQUE_ID")
                val sourcePlatform = "CARDTABLE"
                val acceptLanguage = retrieveString("ENGLISH")
                // addHeader appends rather than replaces, so a header the caller already set under
                // the same name is sent twice.
                val request = requestBuilder
                        .addHeader("Authorization", token)  //header created...
                        .addHeader("DeviceId", deviceId)
                        .addHeader("SourcePlatform", sourcePlatform)
                        .addHeader("Accept-Language", acceptLanguage)
                        .method(original.method, original.body)
                        .build()

                chain.proceedByCheckingCache(request)


            }




    /**
     * Dates are parsed and written with milliseconds and no zone offset, and null fields are
     * written out instead of being left out.
     */
    val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                    .serializeNulls()
                    .create()))
            .client(okhttpClient.build())
            .build()

}
