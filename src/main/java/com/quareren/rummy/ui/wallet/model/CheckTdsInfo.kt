/*
 * Carries four non-null Double amounts, and nothing here checks how they relate.
 */
package com.quareren.rummy.ui.wallet.model

data class CheckTdsInfo(
    val requestedamount: Double,
    val tds: Double,
    val actual_pay: Double,
    val tds_cashback: Double
)
