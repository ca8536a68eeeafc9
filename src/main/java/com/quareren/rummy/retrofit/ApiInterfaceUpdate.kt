/*
 * Declares Retrofit endpoints for update checks, saving the device and looking up the user's
 * installation source. Each posts a JsonObject and returns a Call whose nullable response type
 * lets the parsed body be null.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.splash_screen.model.CheckUpdateResponse
import com.quareren.rummy.ui.splash_screen.model.InstallationSourceResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterfaceUpdate {

    @POST("gameService/checkUpdateAvailable/")
    fun checkUpdateAvailable(@Body body: JsonObject?): Call<CheckUpdateResponse?>

    @POST("userService/saveDevice")
    fun saveDevice(@Body body: JsonObject?): Call<BaseModel?>

    @POST("userService/getUserInstallationSource")
    fun getUserInstallationSource(@Body body: JsonObject?): Call<InstallationSourceResponse?>

}
