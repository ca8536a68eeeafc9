/*
 * Describes one bonus entry as Gson reads it: code, value, pending and expired amounts, expiry
 * window, type and name.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

/**
 * Only bonusCode is nullable; the expiry dates stay plain strings, since this class does not parse
 * them.
 */
data class BonusItem( @SerializedName("bonus_code")  val bonusCode:String?,
                           @SerializedName("bonus_value") val bonusValue:Double,
                           @SerializedName("bonus_pending_amount") val bonusPendingAmount:Double,
                           @SerializedName("bonus_expired_amount") val bonusExpiredAmount:Double,
                           @SerializedName("bonus_expiry_start_date") val bonusExpiryStartDate:String,
                           @SerializedName("bonus_expiry_end_date") val bonusExpiryEndDate:String,
                           @SerializedName("bonus_type") val bonusType:String,
                           @SerializedName("bonus_name") val bonusName:String)
