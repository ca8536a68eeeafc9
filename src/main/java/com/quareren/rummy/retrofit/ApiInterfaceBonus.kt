/*
 * Declares the Retrofit calls under the bonusService path for offer banners, user offers, promo
 * codes, scratch cards, referral codes, referral levels and rewards, and a daily top-twenty list.
 * Retrofit builds the implementation from the annotations at runtime. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. A Call runs once, so a retry
 * needs clone(). POST bodies are untyped Gson JsonElement trees, so the field names the server
 * expects are not checked at compile time.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.offers.model.ApplyPromoCodeResponse
import com.quareren.rummy.ui.offers.model.BonusOffersResponse
import com.quareren.rummy.ui.offers.model.OpenScratchCardResponse
import com.quareren.rummy.ui.offers.model.ReferralDataResponse
import com.quareren.rummy.ui.offers.model.ScratchCardResponse
import com.quareren.rummy.ui.refer_earn.model.GetMyReferrals
import com.quareren.rummy.ui.refer_earn.model.GetReferralCode
import com.quareren.rummy.ui.refer_earn.model.GetReferralLevels
import com.quareren.rummy.ui.refer_earn.model.ReferralLeaderBoardDetails
import com.quareren.rummy.ui.refer_earn.model.ReferralPrizePoolDetails
import com.quareren.rummy.ui.refer_earn.model.UpdateReferralCodeModel
import com.quareren.rummy.ui.subscription.model.DailyTopTwenty
import com.quareren.rummy.ui.wallet.model.OfferBannersRespone
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiInterfaceBonus{

    @GET("bonusService/getOfferBanners")
    fun getOfferBanners(): Call<OfferBannersRespone>

    /**
     * The trailing slash is part of the relative URL, so it must be kept when this path is edited;
     * getOfferBanners above has none, and each path is sent exactly as written.
     */
    @GET("bonusService/getUserOffers/")
    fun getUserOffers(): Call<BonusOffersResponse>

    @GET("bonusService/newUserOffers/")
    fun getNewUserOffers(): Call<BonusOffersResponse>

    @POST("bonusService/applyPromoCode/")
    fun applyPromoCode(@Body requestBody: JsonElement): Call<ApplyPromoCodeResponse>

    @POST("bonusService/getUserScratchCards/")
    fun getUserScratchCards(@Body requestBody: JsonElement): Call<ScratchCardResponse>

    @POST("bonusService/openScratchCard/")
    fun openScratchCard(@Body requestBody: JsonElement): Call<OpenScratchCardResponse>

    @GET("bonusService/getUserReferralData/")
    fun getUserReferralData():Call<ReferralDataResponse>

    /**
     * The reply is read only as the generic BaseModel, while applyReferralCode below parses into
     * AnyModel, so the two calls need different result handling.
     */
    @POST("bonusService/checkReferralCode/")
    fun checkReferralCode(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("bonusService/applyReferralCode/")
    fun applyReferralCode(@Body requestBody: JsonElement): Call<AnyModel>

    @GET("bonusService/checkReferralEligible/")
    fun checkReferralEligible():Call<AnyModel>

    @GET("bonusService/getReferralCode/")
    fun getReferralCode(): Call<GetReferralCode>

    @POST("bonusService/updateReferralCode")
    fun updateReferralCode(@Body requestBody: JsonElement): Call<UpdateReferralCodeModel>

    @GET("bonusService/getReferralLevels")
    fun getReferralLevels(): Call<GetReferralLevels>

    /**
     * The Kotlin parameter is named level but fills the {refId} placeholder through the annotation
     * name; for example, 2 gives GET bonusService/getReferralPrizePool/2.
     */
    @GET("bonusService/getReferralPrizePool/{refId}")
    fun getReferralPrizePool(@Path("refId") level: Int): Call<ReferralPrizePoolDetails>

    @GET("bonusService/getMyReferrals")
    fun getMyReferrals(): Call<GetMyReferrals>

    /**
     * Placeholders are matched by name, not position: refId 5 and offset 20 produce GET
     * bonusService/getReferralLeaderBoard/5/20/ with the trailing slash kept.
     */
    @GET("bonusService/getReferralLeaderBoard/{ref_id}/{offset}/")
    fun getReferralLeadBoardDetails(@Path(value = "ref_id") refId: Int,@Path(value = "offset")offset:Int):Call<ReferralLeaderBoardDetails>

    @POST("bonusService/claimReferralWinnings")
    fun claimReferralWinnings(@Body requestBody: JsonElement): Call<AnyModel>

    @GET("bonusService/jaxDailyTopTwenty")
    fun getTopTwentyUsers():Call<DailyTopTwenty>
}
