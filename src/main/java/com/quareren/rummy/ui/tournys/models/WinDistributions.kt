/*
 * Holds one prize tier's rank bounds, prize and bonus amounts, totals and an optional tag, all as
 * mutable, serializable fields.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; tagName is
 * the only field that may be null.
 */
data class WinDistributions(
    var endRank: Int = 0,
    var prizeMoney: Double = 0.0,
    var rankString: String = "",
    var startRank: Int = 0,
    var totalPrize: Double = 0.0,
    var totalUsers: Int = 0,
    var issuedBonusAmount: Double = 0.00,
    var tagName: String? = "",
    var bonusMoney: Double = 0.0,
    var totalBonus: Double = 0.0

) : Serializable
