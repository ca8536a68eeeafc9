/*
 * Holds one user's tournament table entry as immutable values, with data-class equality and copy.
 */
package com.quareren.rummy.ui.tournys.models

/**
 * Amounts and winnings are kept as String, and only currentTournamentLevel is numeric.
 */
data class TableUsers(
    val _id: String,
    val inPlayAmount: String,
    val planId: String,
    val status: String,
    val tableWinnings : String,
    val tournamentId : String,
    val tournamentWinnings : String,
    val userUniqueId: String,
    val userName : String,
    val userProfilePic: String,
    val currentTournamentLevel : Int
)
