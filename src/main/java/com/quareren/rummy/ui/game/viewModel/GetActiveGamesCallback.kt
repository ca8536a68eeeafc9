/*
 * Handles the tournament active-games reply. The first entry either restores an in-progress table
 * or publishes the upcoming tournament. A failed or empty reply shows a tournament-ended alert,
 * and its button closes the game.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.setData
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.model.TableDetails

class GetActiveGamesCallback(val viewModel: TournamentsGameViewModel) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        // Only the first info entry is read, and any further entries are ignored.
        if (it.success && it.info.array.size() > 0) {
            val element = it.info.array[0]
            val jsonObject = element.obj
            if (jsonObject.has("tableDetails") && !jsonObject.get("tableDetails").isJsonNull) {
                val element = jsonObject.get("tableDetails")
                lateinit var tableDetails: TableDetails
                try {
                    // tableDetails may arrive as an object, an array, or a JSON string that holds
                    // either one. A string is parsed into a tree before mapping.
                    tableDetails = gson.fromJson(if (element.isJsonObject || element.isJsonArray) element else
                        element.string.toJsonTree(),
                            ActiveTournamentTableDetailsToken().type)
                } catch (ex: Exception) {
                    // If the first parse throws, the raw element is parsed again with the retry
                    // token. An exception here is not caught.
                    tableDetails = gson.fromJson(element, ActiveTournamentTableDetailsRetryToken().type)
                }
                // Both the table _id and gameId are required to reconnect to the game.
                viewModel.restoreGameState("reconnectGame", tableDetails._id, tableDetails.gameId)
            } else {
                // Without table details, the start time, name and id from tournamentDetails go to
                // upcomingTournamentLL. A missing field throws.
                viewModel.globalSocketVM.upcomingTournamentLL.setData(Tournament(jsonObject.get("tournamentDetails")["startTime"].asLong,
                        jsonObject.get("tournamentDetails")["tournamentName"].string,
                        jsonObject.get("tournamentDetails")["_id"].string))
            }
        } else {
            viewModel.gameFragment?.gameAlert(
                    viewModel.getString(R.string.tourny_ended),
                    viewModel.getString(R.string.tourny_ended_des),
                    viewModel.getString(R.string.ok), "") { confirmed, dialog ->
                ActiveGamesDialogCallback(viewModel).invoke(confirmed, dialog)
            }
        }
    }
}
