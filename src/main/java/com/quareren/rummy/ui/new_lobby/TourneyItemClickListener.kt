/*
 * Routes a tapped tournament card: a joined tournament with a table is added to the view model's
 * games and opened in the multi-table game screen, while every other case opens a details screen
 * chosen by grouping and level count.
 */
package com.quareren.rummy.ui.new_lobby

import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.view.LiveTournyDetailsActivity
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity

class TourneyItemClickListener (private val fragment: NewLobbyFragment) : (ActiveTournamentsInfo) -> Unit {
    override fun invoke(it: ActiveTournamentsInfo) {
        // A joined tournament without a table id only refreshes active games, ignoring the result,
        // and then still reaches a details screen through the else branch below.
        if (it.userJoined && it.tableId == null) {
            fragment.lobbyViewModel.getActiveGamesNew(result = EmptyGamesCallback)
        }

        if (it.userJoined && it.tableId != null) {
            // The game entry carries type, table id and a Tournament built from start time, name
            // (empty when null) and id.
            fragment.lobbyViewModel.addGame(
                jsonObject(
                    "type" to "tourney",
                    "tableId" to it.tableId,
                    "tournamentInfo" to Tournament(
                        it.startTime,
                        it.tournamentName ?: "",
                        it._id
                    ).toJsonTree()
                )
            )
            fragment.activity?.launchActivity<MultiTableGameActivity>()
        } else {
            // Single-level tourneys open the live details screen, grouped multi-level ones their own screen
            if (it.groupId.isNullOrEmpty() || it.levels?:1L == 1L) {
                val intentSetup = LiveTourneyIntentSetup(it)
                fragment.launchActivity<LiveTournyDetailsActivity> { intentSetup(this) }
            } else {
                val intentSetup = MultiLevelTourneyIntentSetup(it)
                fragment.launchActivity<MultiLevelTourneyDetailsActivity> { intentSetup(this) }
            }
        }
    }

}
