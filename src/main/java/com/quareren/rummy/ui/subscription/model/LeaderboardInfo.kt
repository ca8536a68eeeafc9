/*
 * Describes one user's leaderboard entry: identity and profile fields, points, rank, won amounts
 * and redeem status.
 */
package com.quareren.rummy.ui.subscription.model

data class LeaderboardInfo(
    val _id: String,
    val leaderboardId: String,
    val mobile: String,
    val points: Int,
    val rank: Int,
    val redeemStatus: String,
    val status: String,
    val userName: String,
    val userProfilePic: String,
    val userUniqueId: String,
    val wonAmt: Int,
    val wonBonus: Int
)
