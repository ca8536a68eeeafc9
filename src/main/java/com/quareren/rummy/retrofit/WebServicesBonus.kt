/*
 * Builds the Retrofit instance for bonusService calls on one OkHttp client. Each request first
 * passes GenericParamInterceptor. It then passes a second interceptor that adds the auth, device,
 * platform and language headers and hands the request to proceedByCheckingCache.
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

/**
 * bonusService endpoints (ApiInterfaceBonus), built like its siblings: same timeouts and TLS, and
 * the "Token <token>" header that WebServicesWallet and WebServicesPlatform give bonusService paths.
 */
object WebServicesBonus {
    /**
     * Resolves to the rummy.server property's host when that property is set.
     */
    val baseUrlBonusService = serverUrl("https://api.cardgame.example/")

    private val okhttpClient = OkHttpClient.Builder()
            .addInterceptor(GenericParamInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.MINUTES)
            .sslSocketFactory(SocketFactory.sslSocketFactory!!, SocketFactory.trustManager!!)
            .addInterceptor { chain ->
                val original = chain.request()
                // Login info is read from preferences on every request, so a login made after this
                // object is built is picked up. With none stored, Authorization is sent empty.
                val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                    ?.let { gson.fromJson<JsonElement>(it) }
                val request = original.newBuilder()
                        .addHeader("Authorization", if (loginInfo != null) "Token ${loginInfo["token"].string}" else "")
                        .addHeader("DeviceId", retrieveString("UNIQUE_ID"))
                        .addHeader("SourcePlatform", "CARDGAME")
                        .addHeader("Accept-Language", retrieveString("ENGLISH"))
                        .method(original.method, original.body)
                        .build()
                // Replies of endpoints listed in endPointsWithTimeMap can be served from the kept
                // copy instead of the network.
                chain.proceedByCheckingCache(request)
            }

    /**
     * serializeNulls makes Gson write null fields as JSON null instead of leaving them out of
     * request bodies.
     */
    val retrofitBonusService: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrlBonusService)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                    .serializeNulls()
                    .create()))
            .client(okhttpClient.build())
            .build()
}
