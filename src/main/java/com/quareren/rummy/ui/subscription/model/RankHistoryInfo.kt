/*
 * Holds one user's leaderboard entry: rank, points, winnings, redeem status and the month or date
 * range it covers.
 */
package com.quareren.rummy.ui.subscription.model

/**
 * Every property is declared non-nullable, and the timestamps and dates are kept as raw Strings
 * that are not parsed here.
 */
data class RankHistoryInfo(
    val _id: String,
    val createdAt: String,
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
    val wonBonus: Int,
    val month: String,
    val year: Int,
    val startDate: String,
    val endDate: String,
    val claimedDate: String
)
