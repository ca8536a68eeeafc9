/*
 * GST figures stored as doubles, each defaulting to 0.0.
 */
package com.quareren.rummy.wallet.data

class GstInfo (
   val gst: Double = 0.0, val gst_bonus: Double = 0.0, val gst_deducted_amount: Double = 0.0
)
