/*
 * Holds the measured card-row width shared by all leaderboard rows.
 */
@file:JvmName("LeaderboardKt")

package com.quareren.rummy.ui.game.adapter

var cardGroupSize: Int = 0
