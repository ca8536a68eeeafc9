/*
 * Login-bonus reply mapped by Gson.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults, so a no-argument constructor exists; info starts as Info(), not null.
 */
data class LoginBonusResponse (
       @SerializedName("success")
    var success : Boolean? = null,
      @SerializedName("errorCode")
       var errorCode : Int? = null,
       @SerializedName("description")
       var description : String? = null,
        @SerializedName("info")
        var info : Info? = Info())
