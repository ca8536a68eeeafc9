/*
 * Immutable holder for one tournament's counts, amounts, timing and table layout, where every
 * field is required except groupDetails, which may be null.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.ui.tournys.models.GroupDetails

/**
 * Amount-like fields mix types: prizePool and totalWinners are strings, while the drop values are
 * doubles.
 */
data class TournamentSideInfo(
    val _id: String,
    val joinedUsers: Int,
    val planDetails: PlanDetails,
    val planId: String,
    val pointsValue: Int,
    val prizePool: String,
    val startTime: Long,
    val inPlayAmount: Double,
    val anteList : List<Int>,
    val firstDropValue : Double,
    val middleDropValue : Double,
    val status : String,
    val totalWinners : String,
    val tournamentName : String,
    val tournamentUID : String,
    val totalTables :Int,
    val round : Int,
    val promotedPerTable : Int,
    val groupDetails: GroupDetails?
)
