/*
 * A value type holding one tournament's start time, name and id.
 */
package com.quareren.rummy.socket

data class Tournament(
        val startTime: Long,
        val tournamentName: String,
        val tournamentId: String
)
