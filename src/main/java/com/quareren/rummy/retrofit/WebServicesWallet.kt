/*
 * Builds the Retrofit instance for wallet calls, with a client that adds Authorization, DeviceId,
 * SourcePlatform and Accept-Language to each request after GenericParamInterceptor has run. The
 * Authorization value is picked per request from the URL path and the saved login JSON, read fresh
 * from preferences on every call. The Gson converter writes nulls and uses a Date pattern with
 * seconds but no fraction or zone.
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

object WebServicesWallet {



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

                    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                        gson.fromJson<JsonElement>(it)
                    }

                    // Sign-up and login endpoints go without a token; jaxClub takes the bare token
                    val authorization = loginInfo?.let {
                        val path = original.url.toUri().path
                        when{
                            path.contains("createUser")->
                                ""
                            path.contains("verifyOTP")-> ""
                            // endsWith, unlike the other checks, matches only when createMPIN is
                            // the last segment; /x/createMPIN/y falls through to the later rules.
                            path.endsWith("createMPIN")-> ""
                            path.contains("login")-> ""
                            path.contains("walletService")-> "Token ${it["token"].string}"
                            path.contains("bonusService")-> "Token ${it["token"].string}"
                            // For a token abc this sends abc, while walletService, bonusService
                            // and every other path send Token abc.
                            path.contains("jaxClub")-> it["token"].string
                            else->
                                "Token ${it["token"].string}"
                        }
                    } ?: ""

                    // The Authorization header is added even when the value is empty, so with no
                    // saved login it is sent blank.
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

    /**
     * Passed through serverUrl before use, so Retrofit may see a different final URL than this
     * constant.
     */
    const val baseUrlWalletService = "https://api.cardgame.example/"

    val retrofitWalletService: Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl(baseUrlWalletService))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .serializeNulls()
                    .create()
            )
        )
        .client(okhttpClient.build())
        .build()


}
