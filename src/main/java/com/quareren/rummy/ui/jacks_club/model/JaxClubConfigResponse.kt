/*
 * Wraps a server reply made of a success flag, an error code, a description and the club
 * configuration info, each read from an explicit JSON key.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName

data class JaxClubConfigResponse (

    @SerializedName("success" ) var success : Boolean,
    @SerializedName("errorCode") var errorCode : Int,
    @SerializedName("description") var description : String,
    @SerializedName("info") var info : JaxClubConfig.Info
)
