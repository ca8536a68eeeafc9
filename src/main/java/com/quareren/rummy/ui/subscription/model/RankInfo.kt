/*
 * Holds one user's leaderboard entry: identity and profile fields, rank, points, won amount and
 * bonus, and redemption status. UserCurrentRankResponse carries it as its info.
 */
package com.quareren.rummy.ui.subscription.model

data class RankInfo(
    val _id: String,
    val createdAt: String,
    val is_redeemed: Boolean,
    val lastProcessedAt: String,
    val leaderboardId: String,
    val mobile: String,
    val points: Int,
    val rank: Int,
    val redeemStatus: String,
    val status: String,
    val updatedAt: String,
    val userName: String,
    val userProfilePic: String,
    val userUniqueId: String,
    val wonAmt: Int,
    val wonBonus: Int
)
