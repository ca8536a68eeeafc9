/*
 * Leaderboard response with a success flag, errorCode and description. The info list of rows
 * defaults to empty when built in code.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

data class CashLeaderboardResponse(
    @SerializedName("success"     ) var success     : Boolean,
    @SerializedName("errorCode"   ) var errorCode   : Int,
    @SerializedName("description" ) var description : String,
    @SerializedName("info"        ) var info        : ArrayList<CashLeaderInfo> = arrayListOf()

)
