/*
 * Declares the koTableManager calls: plans and live player counts, joining a table or a Jax table,
 * rejoining, active games, and balance, token and ticket checks. Its responses reuse the pools
 * classes PoolsPlans and AvailableBalanceResponsePools, so a change to those classes affects both
 * the koTableManager and poolsTableManager replies.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.model.PoolsPlans
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterfaceGameKO {

    @GET("koTableManager/getPlans/")
    fun getPlans(): Call<PoolsPlans>

    @GET("koTableManager/getActivePlayersInPlans/")
    fun getActivePlayersInPlans(): Call<AnyModel>

    @POST("koTableManager/joinTable/")
    fun joinTable(@Body requestBody: JsonObject): Call<AnyModel>

    /**
     * Differs from joinTable only in its path; the Kotlin signatures are identical, so calling the
     * wrong one still compiles.
     */
    @POST("koTableManager/joinJaxTable/")
    fun joinJaxTable(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("koTableManager/tableRejoin/")
    fun tableRejoin(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("koTableManager/getActiveGames/")
    fun getActiveGames(@Body value: JsonObject): Call<ActiveGames>

    @POST("koTableManager/checkUserAvailableBalance/")
    fun checkUserAvailableBalance(@Body value: JsonObject): Call<AvailableBalanceResponsePools>

    @POST("koTableManager/CheckUserAvailableTokens/")
    fun checkUserAvailableTokens(@Body value: JsonObject): Call<AvailableBalanceResponsePools>

    @POST("koTableManager/CheckUserAvailableTickets/")
    fun checkUserAvailableTickets(@Body value: JsonObject): Call<AvailableBalanceResponsePools>
}
