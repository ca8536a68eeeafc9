/*
 * Holds the amount, GST, GST discount, payable and wallet figures as doubles.
 */
package com.quareren.rummy.ui_new.data

data class GSTBreakUpInfo(
    val amount: Double,
    val gst: Double,
    val gst_discount: Double,
    val payable_amount: Double,
    val wallet_amount: Double
)
