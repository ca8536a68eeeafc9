/*
 * Builds one Retrofit instance whose OkHttp client runs GenericParamInterceptor first and then an
 * inline interceptor that adds Authorization, DeviceId, SourcePlatform and Accept-Language headers
 * to every request. The interceptor reads the saved login JSON from shared preferences on each
 * call, so a token stored or cleared after startup affects the next request. Retrofit is created
 * once, when the object is first accessed, and its Gson converter writes null fields.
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
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object WebServicesPlayWallet {



    /**
     * Held as a Builder and built once inside retrofit below; both SSL values are force-unwrapped,
     * so SocketFactory must have them set before this object is first touched or initialization
     * throws.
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
                    val requestBuilder = original.newBuilder()

                    // With no saved login this is null and Authorization is sent empty; malformed
                    // saved JSON makes the Gson parse throw here, before the request is sent.
                    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                        gson.fromJson<JsonElement>(it)
                    }

                    val authorization = loginInfo?.let {
                        val path = original.url.toUri().path
                        val token = it["token"].string
                        // Both branches give the same value, so a token abc is always sent as
                        // Token abc whatever the path.
                        if (path.contains("paymentService")) "Token ${token}" else "Token ${token}"
                    } ?: ""

                    // addHeader appends, so a header of the same name already on the request stays
                    // alongside this one.
                    val request =
                        requestBuilder.addHeader("Authorization", authorization)
                            .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                            .addHeader("SourcePlatform", "CARDGAME")
                            .addHeader("Accept-Language", retrieveString("ENGLISH"))
                            .method(original.method, original.body).build()


                    "AddingAuth".log("webServices")
                    return chain.proceedByCheckingCache(request)
                }
            })

    const val baseUrl = "https://api.cardgame.example/"

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrl))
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
