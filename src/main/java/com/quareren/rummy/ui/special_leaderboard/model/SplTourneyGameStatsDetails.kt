/*
 * Holds statistics for one player's special-tourney games, read from JSON into a single nested
 * record.
 */
package com.quareren.rummy.ui.special_leaderboard.model

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.base.BaseModel

data class SplTourneyGameStatsDetails(
	val info: InfoGameStats
) : BaseModel() {
	/**
	 * Every parameter has a default, so a no-argument constructor exists and absent keys keep
	 * these values; counts are Doubles, rank is an Int starting at 1.
	 */
	data class InfoGameStats(
		var _id: String= "",
		var gamesPlayed: Double = 0.0,
		var maxWinningAmount: Double= 0.0,
		var totalWins: Double= 0.0,
		var winningAmount: Double= 0.0,
		var totalPoints: Double= 0.0,
		var rank: Int= 1,
		var amountWagered: Double= 0.0,
		var dropCount: Double= 0.0,
		var handsPlayed: Double= 0.0,
		var submitCount: Double= 0.0,
		var winnerCount: Double= 0.0,
		@SerializedName("splitCount")
		var splitsCount: Double= 0.0,
		var rejoinsCount: Double= 0.0
	)
}
