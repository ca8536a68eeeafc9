/*
 * One prize tier per rank, holding its prize share, bonus, user count and prize, serializable with
 * Java serialization.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

data class PrizeDistributions(
    val distributionType: String,
    val issuedBonus: Double,
    val prizePercent: Double,
    val rankIndex: Int,
    val users: Int,
    val prize //Winnings
    : Double
) : Serializable
