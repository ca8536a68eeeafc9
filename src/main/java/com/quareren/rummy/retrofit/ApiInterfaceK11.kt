/*
 * Declares one POST to k11LeaderboardService that reads trending matches; when the argument is
 * left out, an empty JSON object is posted.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterfaceK11 {

    @POST("k11LeaderboardService/api/getTrendingMatches")
    fun getTrendingMatches(
        @Body value: JsonObject = JsonObject()
    ): Call<AnyModel>
}
