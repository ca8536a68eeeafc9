/*
 * Declares the poolsTableManager calls: plans, live player counts, joining and rejoining tables,
 * active games, balance, token and ticket checks, deposit info and deposits, plan leaderboards and
 * the skill bar. Every request body is a Gson JsonObject, and nothing is sent until the returned
 * Call is executed or enqueued.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.model.Leaderboard
import com.quareren.rummy.ui.game.model.UserDepositInfo
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.model.PoolsPlans
import com.quareren.rummy.ui.offers.model.SkillBarResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterfaceGamePools {

    @GET("poolsTableManager/getPlans/")
    fun getPlans(): Call<PoolsPlans>

    @GET("poolsTableManager/getActivePlayersInPlans/")
    fun getActivePlayersInPlans(): Call<AnyModel>

    @POST("poolsTableManager/joinTable/")
    fun joinTable(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("poolsTableManager/tableRejoin/")
    fun tableRejoin(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("poolsTableManager/getActiveGames/")
    fun getActiveGames(@Body value: JsonObject): Call<ActiveGames>

    @POST("poolsTableManager/checkUserAvailableBalance/")
    fun checkUserAvailableBalance(@Body value: JsonObject): Call<AvailableBalanceResponsePools>

    @POST("poolsTableManager/CheckUserAvailableTokens/")
    fun checkUserAvailableTokens(@Body value: JsonObject): Call<AvailableBalanceResponsePools>

    /**
     * The balance, token and ticket checks all parse into AvailableBalanceResponsePools, the same
     * class the koTableManager checks use.
     */
    @POST("poolsTableManager/CheckUserAvailableTickets/")
    fun checkUserAvailableTickets(@Body value: JsonObject): Call<AvailableBalanceResponsePools>

    @POST("poolsTableManager/userdepositinfo")
    fun userDepositInfo(@Body postField: JsonObject): Call<UserDepositInfo>

    @POST("poolsTableManager/userdeposit")
    fun userdeposit(@Body value: JsonObject): Call<BaseModel>

    @POST("poolsTableManager/planLeaderBoard")
    fun planLeaderBoard(@Body value: JsonObject): Call<Leaderboard>

    /**
     * The skill bar uses one path for two verbs: GET reads its state into SkillBarResponse and the
     * POST below claims it, so only the HTTP method annotation tells the two actions apart.
     */
    @GET("poolsTableManager/skillbar")
    fun getSkillBarInfo(): Call<SkillBarResponse>

    @POST("poolsTableManager/skillbar")
    fun claimSkillBar(@Body value: JsonObject): Call<BaseModel>
}
