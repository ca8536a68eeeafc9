/*
 * Holds completed and total round counts, both as strings, plus the winner details.
 */
package com.quareren.rummy.ui.tournys.models

data class TableSummary (
    val completedRounds: String,
    val totalRounds: String,
    val winnerDetails: WinnerDetails
)
