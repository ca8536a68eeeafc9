/*
 * Applies a tablePlayers socket response to TournamentsGameViewModel on the main thread. On
 * success it updates inactive users and rebuilds the visible player list with in-play amounts and
 * leaderboard points. It publishes that list to _players, then checks the user's own status for a
 * drop or a wrong show. On failure it shows the response's description.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.InplayAmount
import com.quareren.rummy.ui.game.model.Player

/**
 * Parses [json]. A primitive element is read as a string and parsed into a JSON tree first;
 * if that fails, [json] itself is parsed.
 */
private inline fun <reified T : Any> parseElement(json: JsonElement): T = try {
    gson.fromJson<T>(if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json)
} catch (e: Exception) {
    gson.fromJson<T>(json)
}

class TablePlayersUpdateLambda(private val payload: Any, private val viewModel: TournamentsGameViewModel) :
    () -> Unit {
    override fun invoke(): Unit {
        // payload must be an AnyModel; any other type makes this cast throw ClassCastException.
        val resp = payload as AnyModel
        serverLogger("receiving event name: tablePlayers value: $resp", viewModel.tableId, viewModel.gameUid)
        if (resp.success) {
            // inActiveUsers is replaced only when the field is non-null and non-empty, so an empty
            // array keeps the previous value.
            if (!resp.info["inActiveUsers"].isJsonNull && resp.info["inActiveUsers"].array.size() != 0) {
                viewModel.inActiveUsers = parseElement(resp.info["inActiveUsers"])
            }
            // Watch-mode players are removed here; only the user may be added back below.
            var tablePlayers: MutableList<Player> = parseElement<List<Player>>(resp.info["tablePlayers"]).filterNot { it.inWatchMode }.toMutableList()
            val inplayAmounts = parseElement<List<InplayAmount>>(resp.info["inplayAmounts"])
            // userTableDetails is refreshed only when the user is among the non-watching players;
            // otherwise the earlier value stays.
            tablePlayers.firstOrNull { it.userUniqueId == viewModel.userId }?.let { viewModel.userTableDetails = it }
            // userTableDetails must already be set here, or the !! throws. A watching user is
            // appended so they still appear in the list.
            if (viewModel.userTableDetails!!.inWatchMode) tablePlayers.add(viewModel.userTableDetails!!)
            tablePlayers.forEach { player ->
                if (player.status == null) {
                    player.status = "ACTIVE"
                }
                // -1 means no leaderboard points and stays unless a leaderboard entry for this
                // player is found below.
                player.points = -1
                // For example, for the user at a points table with amount 500 and
                // conversionPointValue 0.25, the text becomes 500(₹ plus 125.0 formatted by
                // toDecimalFormat, then a closing parenthesis. Other players get the plain amount,
                // and a player with no matching entry gets null.
                player.inPlayAmt = inplayAmounts.find {
                    it.userUniqueId == player.userUniqueId
                }?.inPlayAmount?.let { amount ->
                    if (player.userUniqueId == viewModel.userId) {
                        // Points tables also show the user's amount converted to rupees
                        if (viewModel.configDetails?.isPoints == true && viewModel.configDetails!!.conversionPointValue != 0.0) {
                            "$amount(\u20b9${(amount.toDouble() * viewModel.configDetails!!.conversionPointValue).toDecimalFormat()})"
                        } else {
                            amount
                        }
                    } else {
                        amount
                    }

                }
                player.inplayAmounts = inplayAmounts.find {
                    it.userUniqueId == player.userUniqueId
                }
                viewModel._leaderboardPlayers.data?.let { leaderboardPlayers ->
                    if (leaderboardPlayers.isNotEmpty()) {
                        leaderboardPlayers.find {
                            it.userUniqueId == player.userUniqueId
                        }?.let {
                            player.points = it.totalPoints
                        }
                    }
                }
            }
            // The list is published only after every player has been updated.
            viewModel._players.data = tablePlayers
            tablePlayers.find {
                it.userUniqueId == viewModel.userId
            }?.let { userPlayer ->
                if (userPlayer.status == "DROP") {
                    // The dropped state is sent only while the fragment's flag is false, so it
                    // goes out once. With no gameFragment the comparison is false and nothing is
                    // sent.
                    if (viewModel.gameFragment?.userAlreadyDropped == false) {
                        viewModel._dropEnabled.data = Droptype.DROPPED to true
                        viewModel.gameFragment?.userAlreadyDropped = true
                    }
                    return
                }
                // Unlike DROP, a wrong show is posted on every update that reports it.
                if (userPlayer.status == "INVALID_SHOW") {
                    viewModel._dropEnabled.data = Droptype.WRONG_SHOW to true
                    return
                }
            }
            return
        } else {
            viewModel._showMsg.data = resp.description
        }
    }
}
