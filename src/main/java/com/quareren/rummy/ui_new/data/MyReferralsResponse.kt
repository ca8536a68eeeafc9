/*
 * Wraps the list of referred users, defaulting to an empty list.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class MyReferralsResponse(
    @SerializedName("referred_users")
    var referredUsers: ArrayList<ReferredUsers> = arrayListOf()
)
