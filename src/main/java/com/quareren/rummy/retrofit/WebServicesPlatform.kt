/*
 * Builds one Retrofit instance whose client decides per request whether to send the stored token,
 * then adds device, platform and language headers. The when block is checked in order against the
 * URL path, and the first match wins. Paths matching createUser, verifyOTP, createMPIN or login
 * get an empty Authorization value, and every other path gets "Token " plus the token. The login
 * record is reread from preferences on each call, so no rebuild is needed after logging in or out.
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
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesPlatform {
    const val baseUrl = "https://api.cardgames.example/"

    /**
     * Timeouts match the other clients: 1 minute to connect, 1000 seconds to write and 5 minutes
     * to read.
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
                // Null when no loginInfo is stored; then every request, including walletService
                // and bonusService calls, goes out with an empty Authorization value.
                val loginInfo = loginInfoString?.let { gson.fromJson<JsonElement>(it) }

                chain.proceedByCheckingCache(
                    // Sign-up and login endpoints are sent without a token
                    builder.addHeader("Authorization", if (loginInfo != null)
                        when {
                            newRequest.url.toUri().path.contains("createUser") -> {
                                ""
                            }
                            newRequest.url.toUri().path.contains("verifyOTP") -> {
                                ""
                            }
                            // Only this check uses endsWith, so a path with createMPIN in the
                            // middle skips this branch and falls through to later ones.
                            newRequest.url.toUri().path.endsWith("createMPIN") -> {
                                ""
                            }
                            // Any path containing the substring login matches, not just one ending
                            // in it. For example, a path ending in /user/login gets "" here, while
                            // one ending in /walletService/balance reaches the walletService
                            // branch and gets "Token " plus the token.
                            newRequest.url.toUri().path.contains("login") -> {
                                ""
                            }
                            newRequest.url.toUri().path.contains("walletService") -> {
                                "Token ${loginInfo["token"].string}"
                            }
                            newRequest.url.toUri().path.contains("bonusService") -> {
                                "Token ${loginInfo["token"].string}"
                            }
                            newRequest.url.toUri().path.contains("paymentService") -> {
                                "Token ${loginInfo["token"].string}"
                            }
                            else -> {
                                "Token ${loginInfo["token"].string}"
                            }
                        }
                    else "")
                        .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "GAMEPLATFORM")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(newRequest.method, newRequest.body).build().also {
                            log("AddingAuth", "webServices")
                        }
                )
            }


    /**
     * serializeNulls sends null properties as explicit JSON nulls.
     */
    val retrofit: Retrofit =
        Retrofit.Builder().baseUrl(serverUrl(baseUrl))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .client(okhttpClient.build())

            .build()


}
