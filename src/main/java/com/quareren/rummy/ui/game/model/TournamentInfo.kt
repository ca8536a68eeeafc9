/*
 * Groups the user, tournament, config and optional table details into one immutable record.
 */
package com.quareren.rummy.ui.game.model

data class TournamentInfo(
    val tournamentUserDetails: Player,
    val tournamentDetails: TournamentDetails,
    val configDetails: TournamentConfig,
    // Tournament Table Info
    val tableDetails: TableDetails?
)
