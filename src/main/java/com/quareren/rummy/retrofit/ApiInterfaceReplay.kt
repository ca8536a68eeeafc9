/*
 * Declares Retrofit calls for replay data: a POST listing games from a JSON body, and two GETs
 * whose path prefix comes from format and whose gameId is a query value, e.g. format "x" and
 * gameId "7" give xrummy/game?gameId=7.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonObject
import com.quareren.rummy.ui.game.model.GameEvents
import com.quareren.rummy.ui.game.model.GameSummary
import com.quareren.rummy.ui.game.model.Games
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterfaceReplay {

    @POST("tournaments/getPoolGames")
    fun getGames(@Body body: JsonObject): Call<Games>

    @GET("{format}rummy/game")
    fun events(@Path("format") format: String, @Query("gameId") gameId: String): Call<GameEvents>

    @GET("{format}rummy/summary")
    fun summary(@Path("format") format: String, @Query("gameId") gameId: String): Call<GameSummary>
}
