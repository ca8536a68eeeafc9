/*
 * Declares Retrofit calls against the play wallet service: two parameterless GETs and two POSTs
 * taking a Gson body. Each method only builds a Call, and nothing is sent until it is executed or
 * enqueued.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterfacePlayWallet {

    @GET("playWalletService/getWalletDetailsByToken/")
    fun getPlayWalletDetailsByToken(): Call<AnyModel>

    @GET("playWalletService/addChips/")
    fun addChips(): Call<AnyModel>

    @POST("playWalletService/purchase")
    fun purchaseJaxClub(@Body body: JsonElement): Call<BaseModel>

    @POST("playWalletService/jaxUnregister")
    fun unregisterJaxClub(@Body body: JsonObject): Call<JaxUnregisterResponse>
}
