/*
 * Supplies a Retrofit instance whose client, after GenericParamInterceptor, adds Authorization,
 * SourcePlatform and Accept-Language to every request. Unlike the wallet clients, the token goes
 * out with no Token prefix and no DeviceId header is added. The Gson converter writes nulls and
 * handles Date fields with a weekday-and-month-name pattern.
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
import com.quareren.rummy.extensions.retrieveString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesReplay {

    /**
     * Same timeouts as the other clients here: one minute to connect, 1000 seconds to write, five
     * minutes to read.
     */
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

                    var request = original.newBuilder()
                    // Parsed again on every request, so the header always reflects whatever login
                    // JSON is currently saved.
                    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                        gson.fromJson<JsonElement>(it)
                    }
                    // A saved token abc is sent as abc; with nothing saved the header is still
                    // added, with an empty value.
                    request = request
                        .addHeader("Authorization", if (loginInfo != null) loginInfo["token"].string else "")
                        .addHeader("SourcePlatform", "CARDGAME")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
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
                    .setDateFormat("EEE, d MMM yyyy HH:mm:ss ZZZ")
                    .serializeNulls()
                    .create()
            )
        )
        .client(okhttpClient.build())
        .build()


}
