/*
 * Declares one POST to geoLocationService that sends a JsonElement body and parses the
 * banned-state reply into CheckBannedStateRespone.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.quareren.rummy.ui.CheckBannedStateRespone
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterfaceLocation{

    @POST("geoLocationService/checkBannedStates/")
    fun CheckBannedStates(@Body requestBody: JsonElement):Call<CheckBannedStateRespone>

}
