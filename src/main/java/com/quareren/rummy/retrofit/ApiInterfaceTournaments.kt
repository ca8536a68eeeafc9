/*
 * Declares the Retrofit endpoints for tournaments, special leaderboards and groups, and Retrofit
 * generates the implementation. Each method returns a Call that does nothing until the caller
 * executes or enqueues it. Every method except getPopup posts a JSON body. Methods with a default
 * argument send an empty JsonObject when the caller passes none. Several endpoints share one
 * response type, and those typed AnyModel are not parsed into a dedicated tournament model.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.ui.PopupRespone
import com.quareren.rummy.ui.special_leaderboard.model.RegisterSpecialLeaderboard
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.special_leaderboard.model.SplLbWinners
import com.quareren.rummy.ui.special_leaderboard.model.SplTourneyGameStatsDetails
import com.quareren.rummy.ui.tournys.models.ActiveTournaments
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceResponse
import com.quareren.rummy.ui.tournys.models.CompletedTournamentResponse
import com.quareren.rummy.ui.tournys.models.GroupUserDetails
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse
import com.quareren.rummy.ui.tournys.models.LiveTournamentResponse
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.quareren.rummy.ui.tournys.models.RejoinedFirstEntries
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordResponse
import com.quareren.rummy.ui.tournys.models.TournamentTablesResponse
import com.quareren.rummy.ui.tournys.models.TournamentTablesSummaryResponse
import com.quareren.rummy.ui.tournys.models.TournamentUsersResponse
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse
import com.quareren.rummy.ui.tournys.models.WinnersTournamentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths without a leading slash are resolved against the base URL given to the Retrofit builder,
 * so changing that URL moves every such endpoint together.
 */
interface ApiInterfaceTournaments {

    @POST("tournaments/liveTournaments")
    fun getLiveTournamentsInfo(@Body body: JsonElement = JsonObject()): Call<LiveTournamentResponse>

    @POST("tournaments/completedTournaments")
    fun getCompletedTournamentsInfo(@Body body: JsonElement = JsonObject()): Call<CompletedTournamentResponse>

    @POST("tournaments/getPlanWinDistribution")
    fun getPlanWinDistribution(@Body body: JsonElement): Call<WinnersTournamentResponse>

    /**
     * Balance, ticket and token checks all parse into CheckUserAvailableBalanceResponse, so
     * callers tell them apart only by the method they called. Only the tickets check defaults to
     * an empty body.
     */
    @POST("tournaments/checkUserAvailableBalance")
    fun checkUserAvailableBalance(@Body body: JsonElement): Call<CheckUserAvailableBalanceResponse>

    @POST("tournaments/checkUserAvailableTickets")
    fun checkUserAvailableTickets(@Body body: JsonElement = JsonObject()): Call<CheckUserAvailableBalanceResponse>

    @POST("tournaments/checkUserAvailableTokens")
    fun checkUserAvailableTokens(@Body body: JsonElement): Call<CheckUserAvailableBalanceResponse>

    /**
     * Join, join by tickets, join by tokens and re-entry all return JoinTournamentResponse. The
     * ticket and token variants default to an empty body, while plain join and re-entry require
     * one.
     */
    @POST("tournaments/joinTournament")
    fun joinTournament(@Body body: JsonElement): Call<JoinTournamentResponse>

    @POST("tournaments/joinTournamentByTickets")
    fun joinTournamentByTickets(@Body body: JsonElement = JsonObject()): Call<JoinTournamentResponse>

    @POST("tournaments/joinTournamentByTokens")
    fun joinTournamentByTokens(@Body body: JsonElement = JsonObject()): Call<JoinTournamentResponse>

    /**
     * This path sits under jaxClub rather than tournaments, so it resolves to a different segment
     * under the same base URL.
     */
    @POST("jaxClub/getTournamentLeaderboard")
    fun getTournamentLeaderboard(@Body body: JsonElement = JsonObject()): Call<TournamentLeaderbaordResponse>

    @POST("tournaments/getTournamentTables")
    fun getTournamentTables(@Body body: JsonElement = JsonObject()): Call<TournamentTablesResponse>

    @POST("tournaments/getTournamentTableSummary")
    fun getTournamentTableSummary(@Body body: JsonElement = JsonObject()): Call<TournamentTablesSummaryResponse>

    @POST("tournaments/getTournamentUsers")
    fun getTournamentUsers(@Body body: JsonElement): Call<TournamentUsersResponse>

    /**
     * Typed as AnyModel rather than a tournament model, so callers read the payload fields
     * themselves.
     */
    @POST("tournaments/getGameLeaderboard")
    fun getGameLeaderboard(@Body body: JsonElement = JsonObject()): Call<AnyModel>

    @POST("tournaments/getRejoinedFirstEntries")
    fun getRejoinedFirstEntries(@Body body: JsonElement): Call<RejoinedFirstEntries>

    /**
     * Unlike the other endpoints here, the leading slash makes Retrofit resolve this path from the
     * host root and drop any path segments of the base URL. It also takes a JsonObject rather than
     * a JsonElement and offers no default body.
     */
    @POST("/tournaments/tournamentRejoin")
    fun tableRejoin(@Body body: JsonObject): Call<AnyModel>

    @POST("tournaments/leaveTournament")
    fun leaveTournament(@Body body: JsonElement): Call<UnRegisterTournamentResponse>

    @POST("tournaments/tournamentReEntry")
    fun reJoinTournament(@Body body: JsonElement): Call<JoinTournamentResponse>

    @POST("tournaments/activeTournaments")
    fun activeTournaments(@Body body: JsonElement): Call<ActiveTournaments>

    @POST("tournaments/getActiveLiveTournaments")
    fun getActiveLiveTournaments(@Body body: JsonElement = JsonObject()): Call<AnyModel>

    @POST("tournaments/getTournamentInfo")
    fun getTournamentInfo(@Body body: JsonElement): Call<AnyModel>

    // Special Leaderboard Tournaments
    @POST("tournaments/getSpecialTournaments")
    fun getSpecialLeaderboardData(@Body body: JsonElement = JsonObject()): Call<SpecialLeaderboardDetails>

    /**
     * Completed special tournaments parse into the same SpecialLeaderboardDetails as the active
     * list from getSpecialLeaderboardData.
     */
    @POST("tournaments/getCompletedSpecialTournaments")
    fun getCompletedSpecialTournaments(@Body body: JsonElement = JsonObject()): Call<SpecialLeaderboardDetails>

    @POST("tournaments/registerSpecialTournament")
    fun registerSpecialTournament(@Body body: JsonElement): Call<RegisterSpecialLeaderboard>

    /**
     * Shares MultiTourneyLeaderboardPlayers with getGroupLeaderboard, so both leaderboards parse
     * into the same model.
     */
    @POST("tournaments/getSpecialTournamentLeaderbaord")
    fun getSpecialLeaderboardList(@Body body: JsonElement): Call<MultiTourneyLeaderboardPlayers>

    @POST("tournaments/getSpecialTournamentWinners")
    fun getSpecialLeaderboardWinnersList(@Body body: JsonElement): Call<SplLbWinners>

    @POST("tournaments/getGroupInfo")
    fun getGroupInfo(@Body body: JsonElement): Call<TourneyGroupInfo>

    @POST("tournaments/getGroupUserDetails")
    fun getGroupUserDetails(@Body body: JsonElement): Call<GroupUserDetails>

    @POST("tournaments/getGroupLeaderboard")
    fun getGroupLeaderboard(@Body body: JsonElement): Call<MultiTourneyLeaderboardPlayers>

    @POST("tournaments/getSpecialTournamentUserProfile")
    fun getSplTourneyOpponentProfileDetails(@Body body: JsonElement = JsonObject()):
            Call<SplTourneyGameStatsDetails>

    @POST("tournaments/getActiveGames")
    fun getActiveGames(@Body body: JsonElement = JsonObject()): Call<AnyModel>

    @POST("tournaments/getPoolGames")
    fun getPoolGames(@Body body: JsonElement = JsonObject()): Call<AnyModel>

    @POST("tournaments/getSpecialTournamentUserRanks")
    fun getSpecialTournamentUserRanks(@Body body: JsonElement = JsonObject()): Call<AnyModel>

    /**
     * This is the only GET and the only method without a body. The trailing slash stays part of
     * the requested path.
     */
    @GET("broadcastService/sendPOP/")
    fun getPopup(): Call<PopupRespone>
}
