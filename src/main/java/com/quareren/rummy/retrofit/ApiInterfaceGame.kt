/*
 * Declares calls across the jaxClub, pointsTableManager, gameReports, cards and poolsrummy paths.
 * They cover leaderboards and ranks, joining and refilling points tables, active games, plans,
 * balance checks, monthly prize redemption and deck shuffling. Every body is a Gson JsonObject,
 * and several have a Kotlin default value, so a caller may leave them out. Each method returns an
 * unsent Retrofit Call.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.game.model.ActiveGames
import com.quareren.rummy.ui.game.model.Deck
import com.quareren.rummy.ui.game.model.ReplayPoolGames
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui.lobby.model.PointsPlans
import com.quareren.rummy.ui.profile.model.GameStatsDetails
import com.quareren.rummy.ui.subscription.model.RankHistoryResponse
import com.quareren.rummy.ui.subscription.model.UserCurrentRankResponse
import com.quareren.rummy.ui.subscription.model.WholeLeaderboardResponse
import com.quareren.rummy.ui.tournys.models.JaxLeaderboard
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterfaceGame {

    /**
     * Because of the default JsonObject(), a call with no argument posts an empty JSON object {}
     * rather than no body; the same holds for every defaulted body in this interface.
     */
    @POST("jaxClub/getJaxLeaderboard")
    fun getJaxLeaderboard(@Body requestBody: JsonObject = JsonObject()): Call<JaxLeaderboard>

    @POST("jaxClub/getUserRankInJaxLB")
    fun getUserRankInJaxLB(@Body requestBody: JsonObject = JsonObject()): Call<JaxRank>

    @POST("jaxClub/getNewJaxWinDistribution")
    fun getJaxWinDistribution(@Body requestBody: JsonObject = JsonObject()): Call<JaxWinDistribution>

    @POST("pointsTableManager/joinTable/")
    fun joinTable(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("pointsTableManager/tableRefill/")
    fun tableRefill(@Body requestBody: JsonObject): Call<AnyModel>

    @POST("gameReports/getGameStats")
    fun getGameStatsData(@Body requestBody: JsonObject): Call<GameStatsDetails>

    @POST("pointsTableManager/getActiveGames/")
    fun getActiveGames(@Body value: JsonObject): Call<ActiveGames>

    @GET("pointsTableManager/getPlans/")
    fun getPointsPlans(): Call<PointsPlans>

    @GET("gameReports/getUserRankHistory")
    fun getUserRankHistory():Call<RankHistoryResponse>

    @GET("gameReports/getUserCurrentRank")
    fun getUserCurrentRank():Call<UserCurrentRankResponse>

    @POST("gameReports/wholeLeaderboard")
    fun wholeLeaderboard(@Body requestBody: JsonObject=JsonObject()): Call<WholeLeaderboardResponse>

    @GET("pointsTableManager/getActivePlayersInPlans/")
    fun getActivePlayersInPlans(): Call<AnyModel>

    @POST("gameReports/redeemMonthlyPrize")
    fun redeemMonthlyPrize(@Body value: JsonObject=JsonObject()): Call<BaseModel>

    /**
     * The shuffle is done on the server: this call posts to cards/shuffle and parses the reply
     * into Deck.
     */
    @POST("cards/shuffle")
    fun getDeck(@Body requestBody: JsonObject): Call<Deck>

    /**
     * The path name matches the deals, pools and koTableManager checks, but this one sits under
     * pointsTableManager and has its own response class, AvailableBalanceResponsePoints.
     */
    @POST("pointsTableManager/checkUserAvailableBalance/")
    fun checkUserAvailableBalance(@Body value: JsonObject): Call<AvailableBalanceResponsePoints>

    /**
     * poolsrummy is a separate path prefix from poolsTableManager, so this endpoint is not one of
     * the ApiInterfaceGamePools calls.
     */
    @POST("poolsrummy/userPoolGamesList")
    fun getUserPoolsGames(@Body value: JsonObject): Call<ReplayPoolGames>

}
