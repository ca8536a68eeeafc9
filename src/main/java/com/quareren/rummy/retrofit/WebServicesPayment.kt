/*
 * Builds one Retrofit instance whose client attaches a "Token "-prefixed Authorization header,
 * plus device, platform and language headers, to each request. The inline interceptor reads the
 * stored login record on every call, so authentication follows the current login state.
 * GenericParamInterceptor, added first, sees each request before these headers exist.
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

object WebServicesPayment {
    const val baseUrl = "https://api.cardgames.example/"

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
                // A missing loginInfo preference makes this null, and the request then goes out
                // with an empty Authorization value. A stored value is expected to be a JSON
                // object with a "token" member.
                val loginInfo = loginInfoString?.let { gson.fromJson<JsonElement>(it) }

                // addHeader appends, so a request that already has an Authorization header ends up
                // with two values instead of having the first one replaced.
                chain.proceedByCheckingCache(
                    builder.addHeader("Authorization", if (loginInfo != null)
                        if (newRequest.url.toUri().path.contains("paymentService")) {
                            "Token ${loginInfo["token"].string}"
                        } else {
                            "Token ${loginInfo["token"].string}"
                        }
                    else "")
                        .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "GAMEPLATFORM")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(newRequest.method, newRequest.body).build().also {
                            // Called once per request after the headers are built, whether or not
                            // a token was found.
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
