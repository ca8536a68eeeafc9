/*
 * Holds daily, weekly and monthly deposit limits, zero when absent, with their update time.
 */
package com.quareren.rummy.profile.data

class DepositLimits(
    val daily: Int = 0,
    val last_updated: String = "",
    val monthly: Int = 0,
    val weekly: Int = 0,
)
