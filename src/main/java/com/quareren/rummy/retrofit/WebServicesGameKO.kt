/*
 * Builds the Retrofit instance used for the KO calls, with an OkHttp client that adds login,
 * device, platform and language headers to every outgoing request. The header lambda rereads the
 * saved login info from shared preferences on each request, so there is no cached token to clear.
 * retrofit calls build() on okhttpClient during object initialization, so okhttpClient must be
 * declared above it.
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

object WebServicesGameKO {

    const val baseUrl = "https://api.cardgame.example/"

    /**
     * Interceptors run in the order added, so GenericParamInterceptor acts before the header
     * lambda. Connect allows one minute, write 1000 seconds, read five minutes.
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
                // Parsing happens only when login info was saved; the text must be a JSON object
                // whose "token" member is a string.
                val loginInfoJson = if (loginInfo != null)
                    gson.fromJson<JsonElement>(loginInfo)
                else null

                // The token is sent as stored, without a scheme prefix; with no saved login the
                // Authorization header is empty.
                val token = if (loginInfoJson != null) loginInfoJson["token"].string else ""
                val deviceId = retrieveString("UNIQUE_ID")
                val sourcePlatform = "CARDTABLE"
                val acceptLanguage = retrieveString("ENGLISH")
                //header created...
                val request = requestBuilder
                        .addHeader("Authorization", token)
                        .addHeader("DeviceId", deviceId)
                        .addHeader("SourcePlatform", sourcePlatform)
                        .addHeader("Accept-Language", acceptLanguage)
                        .method(original.method, original.body)
                        .build()
                // The request carrying the added headers is passed on in place of the original.
                chain.proceedByCheckingCache(request)

            }

    /**
     * Dates use a pattern that ends with a zone offset after the milliseconds, and null fields are
     * written out instead of being left out.
     */
    val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(serverUrl(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                    .serializeNulls()
                    .create()))
            .client(okhttpClient.build())
            .build()


}
