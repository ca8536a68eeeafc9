/*
 * Holds one tournament table's record. Every field has a default, so an instance can be built with
 * no arguments, and only isFooter can change after construction.
 */
package com.quareren.rummy.ui.tournys.models

data class TournamentTablesInfo(
    val _id: String="",
    val createdAt: String="",
    val gameId: String="",
    val isFilled: Boolean=false,
    val planId: String="",
    val poolId: String="",
    val spotsFilled: String="",
    val startTime: String="",
    val status: String="",
    val summary: TableSummary?=null,
    val tableUID: String="",
    val tournamentId: String="",
    val tournamentStatus: String="",
    val updatedAt: String="",
    var isFooter:Boolean=false,
    val tableUsers: List<TableUsers>?=null
)
