/*
 * Declares the dealsTableManager calls: plans and live player counts, joining tables, active
 * games, deposit info and deposits, balance, token and ticket checks, and plan leaderboards. The
 * method set matches the pools interface under a different prefix. Every body is a Gson JsonObject
 * and is sent only when the returned Call is executed or enqueued.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.model.Leaderboard
import com.quareren.rummy.ui.game.model.UserDepositInfo
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.lobby.model.DealPlans
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterfaceGameDeals {

    @POST("dealsTableManager/joinTable/")
    fun joinTable(@Body requestBody: JsonObject): Call<AnyModel>

    @GET("dealsTableManager/getPlans/")
    fun getPlans(): Call<DealPlans>

    @GET("dealsTableManager/getActivePlayersInPlans/")
    fun getActivePlayersInPlans(): Call<AnyModel>

    @POST("dealsTableManager/getActiveGames/")
    fun getActiveGames(@Body value: JsonObject): Call<ActiveGames>

    @POST("dealsTableManager/userdepositinfo")
    fun userDepositInfo(@Body postField: JsonObject): Call<UserDepositInfo>

    /**
     * The balance, token and ticket checks all parse into AvailableBalanceResponseDeals, so a
     * change to that class affects all three.
     */
    @POST("dealsTableManager/checkUserAvailableBalance/")
    fun checkUserAvailableBalance(@Body value: JsonObject): Call<AvailableBalanceResponseDeals>

    /**
     * The path keeps its capital C exactly as written, and URI paths are case-sensitive, so
     * changing the case changes the request.
     */
    @POST("dealsTableManager/CheckUserAvailableTokens/")
    fun checkUserAvailableTokens(@Body value: JsonObject): Call<AvailableBalanceResponseDeals>

    @POST("dealsTableManager/CheckUserAvailableTickets/")
    fun checkUserAvailableTickets(@Body value: JsonObject): Call<AvailableBalanceResponseDeals>

    @POST("dealsTableManager/planLeaderBoard")
    fun planLeaderBoard(@Body value: JsonObject): Call<Leaderboard>

    @POST("dealsTableManager/userdeposit")
    fun userdeposit(@Body value: JsonObject): Call<BaseModel>
}
