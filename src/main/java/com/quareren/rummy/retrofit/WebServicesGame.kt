/*
 * Gives game calls their own Retrofit instance, whose OkHttp client adds login, device, platform
 * and language headers to every request. The header lambda runs on each request, reading the login
 * info saved in shared preferences at that moment. okhttpClient must be initialized before
 * retrofit builds it, so the order of the declarations matters.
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

object WebServicesGame {
    const val baseUrl = "https://api.cardgame.example/"

    /**
     * Interceptors run in the order added, so GenericParamInterceptor handles the request before
     * the header lambda. The timeouts are one minute to connect, five minutes to read and 1000
     * seconds to write.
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
                // The saved login text is parsed only when present; it must be a JSON object
                // holding a string "token" member.
                val loginInfoJson = if (loginInfo != null)
                    gson.fromJson<JsonElement>(loginInfo)
                else null

                // The token is sent bare, with no scheme prefix, so a stored abc gives
                // Authorization: abc; with no login the value is empty.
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
                // The rebuilt request is passed on, not the original, so the rest of the chain
                // sees the added headers.
                chain.proceedByCheckingCache(request)


            }




    /**
     * The date pattern ends with a zone offset after the milliseconds, and null fields are written
     * out instead of being left out.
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
