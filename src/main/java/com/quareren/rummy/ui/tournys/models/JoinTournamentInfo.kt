/*
 * Describes one player's tournament entry as strings: identity, plan, table, tournament, join time
 * and status.
 */
package com.quareren.rummy.ui.tournys.models

data class JoinTournamentInfo(
    val _id: String,
    val planId: String,
    val status: String,
    val tableId: String,
    val timeJoined: String,
    val tournamentId: String,
    val userProfilePic: String,
    val userUniqueId: String,
    val username: String
)
