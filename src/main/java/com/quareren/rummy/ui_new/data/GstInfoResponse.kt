/*
 * GST settings read from JSON, with helpers that compute GST and the special discount for an
 * amount.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.extensions.roundOffTillSecondPlace

data class GstInfoResponse(
    @SerializedName("gst_percentage")
    val gst_percentage: Double,
    @SerializedName("is_exclusive")
    val is_exclusive: Boolean,
    @SerializedName("special_discount")
    val special_discount_percentage: Int,
    @SerializedName("enable_wallet")
    val enable_wallet: Boolean
) {
    /**
     * Multiplies amount by gst_percentage, converted to Float, then applies
     * roundOffTillSecondPlace. For example, 100 with 18 gives 1800 before rounding.
     */
    fun getGST(amount: Double): Double {
        return amount.times(gst_percentage.toFloat()).roundOffTillSecondPlace()
    }
    /**
     * Takes special_discount_percentage percent of getGST's result. A GST of 18.0 at 50 gives 9.0.
     */
    fun getSpecialDiscount(amount: Double): Double {
        return getGST(amount).div(100).times(special_discount_percentage)
    }
}
