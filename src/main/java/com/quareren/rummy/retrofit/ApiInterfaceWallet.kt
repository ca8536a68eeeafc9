/*
 * Declares the Retrofit endpoints for wallet balances, tickets, bonuses, game history, Jax club,
 * level-up subscriptions, tourney passes, leaderboards and GST. Retrofit turns each method or
 * annotated property into a Call. The caller then runs that Call, and the configured converter
 * decodes the reply into the declared model. Paths are relative to the client's base URL. Most sit
 * under walletService, and a few use jaxClub, playWalletService or paymentService. POST bodies are
 * raw Gson JsonObject or JsonElement values that callers build, so this interface does not check
 * their field names.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.game_history.model.GameHistory
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfigResponse
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse
import com.quareren.rummy.ui.jacks_club.model.SubscribeTourneyPassResponse
import com.quareren.rummy.ui.jacks_club.model.TokensHistoryModel
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse
import com.quareren.rummy.ui.offers.model.BonusBarDetailsResponse
import com.quareren.rummy.ui.offers.model.BonusDetailsResponse
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.ui.offers.model.GetBonusExpiryResponse
import com.quareren.rummy.ui.offers.model.LoginBonusResponse
import com.quareren.rummy.ui.subscription.model.CashLeaderboardConfigResponse
import com.quareren.rummy.ui.subscription.model.JaxLeaderBoardResponse
import com.quareren.rummy.ui.subscription.model.JaxSubscriptionDetailsResponse
import com.quareren.rummy.ui.subscription.model.LevelUpDetailsResponse
import com.quareren.rummy.ui.subscription.model.PassHistory
import com.quareren.rummy.ui.subscription.model.RewardHistoryResponse
import com.quareren.rummy.ui.subscription.model.SubscriptionHistory
import com.quareren.rummy.ui.tournys.models.JaxStatus
import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionResponse
import com.quareren.rummy.ui.tournys.models.TicketsResponse
import com.quareren.rummy.ui.wallet.model.CheckTdsResponse
import com.quareren.rummy.ui.wallet.model.EventTicketsDetailsResponse
import com.quareren.rummy.ui.wallet.model.GetBonusDisbursements
import com.quareren.rummy.ui.wallet.model.GetBonusHistory
import com.quareren.rummy.ui.wallet.model.NormalTicketsDetailsResponse
import com.quareren.rummy.ui.wallet.model.PointsInPlayTransactionsResponse
import com.quareren.rummy.ui.wallet.model.RecentTransactionResponse
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse
import com.quareren.rummy.ui.wallet.model.WalletRecentTransactionInfo2Response
import com.quareren.rummy.ui.wallet.model.history.WalletHistoryResponse
import com.quareren.rummy.ui_new.data.BaseDataClass
import com.quareren.rummy.ui_new.data.GSTBreakUpResponse
import com.quareren.rummy.ui_new.data.GstInfoResponse
import com.quareren.rummy.ui_new.data.PackagePaymentResponse
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetailResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @Description: Common Api Interface.
 */

interface ApiInterfaceWallet {

    //eventTickets
    @GET("walletService/getEventTickets?is_active=true")
    fun getEventTicketsDetails(): Call<EventTicketsDetailsResponse>

    /**
     * Takes no offset and returns a single TicketsResponse, unlike the paged ticket lists below.
     * The trailing slash stays in the resolved URL.
     */
    @GET("walletService/getTickets/")
    fun getTickets(): Call<TicketsResponse>

    /** Ticket transaction history, 15 rows a page from the body's "offset" (RecentTicketTransactionsViewModel). */
    @POST("walletService/getTicketTransactionDetails")
    fun getTicketTransactionDetails(@Body body: JsonObject): Call<RecentTicketsTransactionResponse>
    /**
     * The offset is sent as a query parameter, so offset 15 gives
     * walletService/getActiveTickets?offset=15.
     */
    @GET("walletService/getActiveTickets")
    fun getTicketsActiveList(@Query("offset") offset: Int): Call<NormalTicketsDetailsResponse>

    /**
     * Uses the same query paging and NormalTicketsDetailsResponse model as getTicketsActiveList;
     * only the path differs.
     */
    @GET("walletService/getTicketHistory")
    fun getTicketsHistoryList(@Query("offset") offset: Int): Call<NormalTicketsDetailsResponse>

    /**
     * Same endpoint as getEventTicketsDetails, but with is_active fixed to false inside the path
     * string.
     */
    @GET("walletService/getEventTickets?is_active=false")
    fun getEventTicketsDetailsHistory(): Call<EventTicketsDetailsResponse>

    /**
     * Takes no parameters, so the wallet returned depends only on what the HTTP client attaches to
     * the request.
     */
    @GET("walletService/getWalletDetailsByToken/")
    fun getWalletDetailsByToken(): Call<WalletDetailsResponse>

    @GET("walletService/getBonusDetails")
    fun getBonusDetails(): Call<BonusDetailsResponse>

    /**
     * The body is a free-form JsonElement built by the caller.
     */
    @POST("walletService/getBonusHistory/")
    fun getBonusHistory(@Body body: JsonElement): Call<GetBonusHistory>

    /**
     * Takes the same kind of caller-built body as getBonusHistory but decodes into
     * GetBonusDisbursements.
     */
    @POST("walletService/getBonusDisbursements/")
    fun getBonusDisbursements(@Body body: JsonElement): Call<GetBonusDisbursements>

    @get:GET("walletService/getBonusExpiry")
    val bonusExpiry: Call<GetBonusExpiryResponse>


    /**
     * Here the offset is a path segment, not a query parameter, so offset 20 gives
     * walletService/getDealsHistory/20.
     */
    @GET("walletService/getDealsHistory/{offset}")
    fun getDealsHistory(@Path("offset") offset: Int): Call<GameHistory>

    /**
     * Uses the same path-segment paging and GameHistory model as getDealsHistory.
     */
    @GET("walletService/getPoolsHistory/{offset}")
    fun getPoolsHistory(@Path("offset") offset: Int): Call<GameHistory>

    /**
     * A third history variant with identical paging and model; only the game type in the path
     * changes.
     */
    @GET("walletService/getPointsHistory/{offset}")
    fun getPointsHistory(@Path("offset") offset: Int): Call<GameHistory>

    /**
     * The parameter and return type are nullable, so callers use safe calls.
     * getWalletRecentTransactions declares this same URL but decodes the reply into
     * WalletRecentTransactionInfo2Response.
     */
    @POST("walletService/getWalletTransactions/")
    fun getRecentTransactions(@Body body: JsonElement?): Call<RecentTransactionResponse>?

    @POST("walletService/getPointsInPlayTransactions/")
    fun getPointsInPlayTransactions(@Body body: JsonElement?): Call<PointsInPlayTransactionsResponse>?

    @POST("walletService/checkTds")
    fun checkTds(@Body body: JsonObject): Call<CheckTdsResponse?>?

    @POST("walletService/getWalletHistory")
    fun getWalletHistory(@Body body: JsonElement): Call<WalletHistoryResponse?>?

    @POST("walletService/getWalletTransactions/")
    fun getWalletRecentTransactions(@Body body: JsonElement): Call<WalletRecentTransactionInfo2Response?>?

    //Jax Club
    @GET("walletService/getJaxClubConfiguration")
    fun getJaxClubConfiguration(): Call<JaxClubConfig>

    /**
     * Decodes into the same JaxClubConfig model as getJaxClubConfiguration.
     */
    @GET("walletService/upcomingJaxClubConfiguration")
    fun upcomingJaxClubConfiguration(): Call<JaxClubConfig>

    /**
     * Decoded into JaxStatus from the tournys models package, although the path is under
     * walletService.
     */
    @GET("walletService/getUserTokens/")
    fun getUserTokens(): Call<JaxStatus>

    /**
     * The only call here under the jaxClub prefix instead of walletService.
     */
    @GET("jaxClub/getJaxTournamentCompleted")
    fun getJaxCompletedList(): Call<JaxClubCompletedModel>

    /**
     * Takes the same nullable body and decodes into the same JaxClubConfigResponse as
     * getIndividualJaxClubFromWallet. Only the playWalletService prefix differs.
     */
    @POST("playWalletService/getindividualjaxclub")
    fun getIndividualJaxClubFromPlayWallet(@Body body: JsonElement?): Call<JaxClubConfigResponse>

    @POST("walletService/getindividualjaxclub")
    fun getIndividualJaxClubFromWallet(@Body body: JsonElement?): Call<JaxClubConfigResponse>

    /**
     * Decodes into the shared BaseModel rather than a purchase-specific type.
     */
    @POST("walletService/purchase")
    fun purchaseJaxClub(@Body body: JsonElement?): Call<BaseModel>

    /**
     * Needs a non-null JsonObject body, unlike the nullable JsonElement that purchaseJaxClub
     * takes.
     */
    @POST("walletService/jaxUnregister")
    fun unregisterJaxClub(@Body body: JsonObject): Call<JaxUnregisterResponse>

    /**
     * Because of the Kotlin default, Kotlin callers that omit the argument post an empty JSON
     * object {}.
     */
    @POST("walletService/getCompletedJaxClub")
    fun getJaxUserTokenHistory(
        @Body body: JsonObject? = JsonObject()
    ): Call<TokensHistoryModel>

    //Jax Level Up
    @get:GET("walletService/JaxSubscriptionPackages")
    val subscriptionPlans: Call<SubscriptionPackageDetailResponse>

    /**
     * Same path as the subscriptionPlans property, with trial added as a query, so true gives
     * JaxSubscriptionPackages?trial=true.
     */
    @GET("walletService/JaxSubscriptionPackages")
    fun getSubscriptionPlansExperimental(@Query("trial") trial: Boolean): Call<SubscriptionPackageDetailResponse>

    @GET("walletService/getSubscriptionDetails")
    fun getSubscriptionDetails(): Call<JaxSubscriptionDetailsResponse>

    /**
     * upgradePackageUsingWallet takes the same body type and also decodes into
     * PackagePaymentResponse.
     */
    @POST("walletService/subscribePackage")
    fun subscribePackageUsingWallet(@Body body: JsonElement): Call<PackagePaymentResponse>

    @POST("walletService/upgradePackage")
    fun upgradePackageUsingWallet(@Body body: JsonElement): Call<PackagePaymentResponse>

    @GET("walletService/subscriptionHistory")
    fun getSubscriptionHistory(): Call<SubscriptionHistory>

    /**
     * This GET and the POST in claimLevelUpDetails share one path. GET reads the details, while
     * the POST sends a JsonObject and decodes only a BaseModel.
     */
    @GET("walletService/levelupDetails")
    fun getLevelUpDetails(): Call<LevelUpDetailsResponse>

    @POST("walletService/levelupDetails")
    fun claimLevelUpDetails(@Body body: JsonObject): Call<BaseModel>

    /**
     * Read through this property with a GET, while claimReward posts to the same path.
     */
    @get:GET("walletService/RewardHistoryRecords")
    val rewardHistory: Call<RewardHistoryResponse>

    @POST("walletService/RewardHistoryRecords")
    fun claimReward(@Body body: JsonObject): Call<BaseModel>


    //GST break up
    @POST("walletService/getGstBreakUp")
    fun getGstBreakUp(@Body body: JsonElement): Call<GSTBreakUpResponse>

    /**
     * A property-style GET like bonusExpiry, so each read gives a fresh single-use Call.
     */
    @get:GET("walletService/getTourneyPassInfo")
    val tourneyPassInfo: Call<TourneyPassResponse>

    @POST("walletService/subscribeTourneyPass")
    fun subscribeTourneyPass(@Body body: JsonElement): Call<SubscribeTourneyPassResponse>

    @get:GET("walletService/getTourneyPassHistory")
    val passHistory: Call<PassHistory>

    /**
     * A property-style GET, so each read creates a new Call.
     */
    @get:GET("walletService/LeaderboardCurrentCycleDetails")
    val leaderboardDetails: Call<JaxLeaderBoardResponse>


    /**
     * The Call and its response type are both nullable, so callers need safe calls.
     */
    @GET("walletService/bonusBarDetails")
    fun bonusBarDetails(): Call<BonusBarDetailsResponse?>?

    @POST("walletService/getCashLeaderboardConfiguration")
    fun getCashLeaderboardConfiguration(@Body bodyObject: JsonObject): Call<CashLeaderboardConfigResponse>


    /**
     * Posts a JsonObject, like getCashLeaderboardConfiguration on the neighbouring path.
     */
    @POST("walletService/getCashLeaderboard")
    fun getCashLeaderboard(@Body bodyObject: JsonObject): Call<CashLeaderboardResponse>


    /**
     * A GET with no parameters or body, with nullable Call and result types.
     */
    @GET("walletService/claimLoginBonus")
    fun claimLoginBonus(): Call<LoginBonusResponse?>?

    @GET("paymentService/gst_info")
    fun getGstInfo(
        @Query("package_id") packageId: String,
        @Query("deposit_type") depositType: String
    ): Call<BaseDataClass<GstInfoResponse>>
}
