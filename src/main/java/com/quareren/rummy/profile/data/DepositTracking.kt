/*
 * Mirrors DepositLimits field for field, for the deposit_tracking section.
 */
package com.quareren.rummy.profile.data

class DepositTracking(
    val daily: Int = 0,
    val last_updated: String = "",
    val monthly: Int = 0,
    val weekly: Int = 0,
)
