/*
 * Winnings kinds, each with a fixed string value.
 */
package com.quareren.rummy.utils

enum class WinningsType(val value: String) {
    LevelUp_Stats_Claim("JaxSubLeaderboardRedeem"),
    LevelUp_Redeem_Prize("LevelUpRedeemPrize")
}
