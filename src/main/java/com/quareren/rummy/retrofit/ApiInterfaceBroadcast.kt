/*
 * Declares the broadcastService calls for push-token and notification tracking, referral and
 * transaction reporting, support topics and chats, game-issue reports, online player counts and
 * promotional pop-ups. Most calls send a Gson JsonElement body and read a BaseModel. The two
 * multipart calls instead build their form from prebuilt MultipartBody.Part values. Each method
 * returns an unsent Call that the caller must execute or enqueue.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.PopupRespone
import com.quareren.rummy.ui.game.model.ChatList
import com.quareren.rummy.ui.support.models.ChatSummaryResponse
import com.quareren.rummy.ui.support.models.CreateChatResponse
import com.quareren.rummy.ui.support.models.GetTopicDetailsResponse
import com.quareren.rummy.ui.support.models.GetUserChatsResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiInterfaceBroadcast{

    @POST("broadcastService/updateToken")
    fun updateToken(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/saveGoogleReferralData")
    fun saveGoogleReferralData(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/userReachedNotification/")
    fun notificationReachedToUser(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/userOpenedNotification/")
    fun notificationOpenedByUser(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/getBranchDetails")
    fun getBranchDetails(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/recordUserTxnsFromApp")
    fun recordUserTxnsFromApp(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("broadcastService/notifyJaxSubscription")
    fun notifyJaxSubscription(): Call<BaseModel>

    @GET("broadcastService/getTopics")
    fun getTopicDetails():Call<GetTopicDetailsResponse>

    /**
     * chatId is URL-encoded before it is substituted, so a character such as a slash cannot add
     * path segments.
     */
    @GET("broadcastService/getChatSummary/{chat_id}")
    fun getChatSummary(@Path(value = "chat_id") chatId:String):Call<ChatSummaryResponse>

    @GET("broadcastService/getChatImages")
    fun getChatList():Call<ChatList>

    /**
     * Mixes a JSON body with a paging offset in the URL: offset 40 posts to
     * broadcastService/getUserChats/40.
     */
    @POST("broadcastService/getUserChats/{offset}")
    fun getUserChats(@Body requestBody: JsonElement, @Path(value = "offset") offset:Int):Call<GetUserChatsResponse>

    @GET("broadcastService/getGameTopics")
    fun getGameTopics():Call<GetTopicDetailsResponse>

    @GET("broadcastService/getOnlinePlayerCount/")
    fun getOnlinePlayerCount():Call<AnyModel>

    @Multipart
    @POST("broadcastService/createChat")
    fun createChat(@Part bankImage: MultipartBody.Part?,
                   @Part image: List<MultipartBody.Part?>,
                   @Part type: MultipartBody.Part?,
                   @Part("isNew") isNew: Boolean,
                   @Part issueId: MultipartBody.Part?,
                   @Part title: MultipartBody.Part?,
                   @Part desc: MultipartBody.Part?,
                   @Part chatId: MultipartBody.Part?,
                   @Part topicId: MultipartBody.Part?,
                   @Part ifsc: MultipartBody.Part?,
                   @Part bankName: MultipartBody.Part?,
                   @Part branchName: MultipartBody.Part?
    ): Call<CreateChatResponse>


    /**
     * Every part is nullable, but null parts are skipped and a multipart body with no parts cannot
     * be built, so at least one part must be non-null.
     */
    @Multipart
    @POST("broadcastService/reportGameIssue")
    fun reportGameIssue(@Part reportingDate: MultipartBody.Part?,
                       @Part game_id: MultipartBody.Part?,
                       @Part issueImg: MultipartBody.Part?,
                       @Part issueDesc: MultipartBody.Part?,
                       @Part issueType: MultipartBody.Part?,
                        @Part history: MultipartBody.Part?): Call<BaseModel>

    @GET("broadcastService/getPromotionalPopInfo")
    fun getPopup():Call<PopupRespone>

}
