/*
 * Holds the deposit limit, the amount deposited, the allowed minimum and maximum, and the renewal
 * date as text.
 */
package com.quareren.rummy.ui.profile.model

data class GetDepositeLimitInfo(
    val limit: Double,
    val deposits: Double,
    val minLimit: Double,
    val maxLimit: Double,
    val renewalDate: String
)
