/*
 * Handles the end-game event in order: it sets endGame in _show, fills the leaderboard LiveData
 * from the parsed data, detaches the three socket handlers, and then posts an end message unless
 * the local user is in eliminatedUsers. A parsing failure in the leaderboard block is only traced,
 * so the unsubscribing and the end message still follow.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.ui.game.model.InplayAmount
import com.quareren.rummy.ui.game.model.LeaderboardPlayer

internal class EndGameEventHandler(private val viewModel: TournamentsGameViewModel, private val event: AnyModel) : () -> Unit {
  override fun invoke() {
    serverLogger("receiving event name: endGame", viewModel.tableId, viewModel.gameUid)
    viewModel._show.data = ("endGame" to true)
    try {
      val eliminatedPlayersJsonElement = event.info["data"]["leaderboardDetails"]
      val eliminatedPlayers: List<LeaderboardPlayer> = try {
        // A field may arrive as a JSON array or object, or as a string that holds JSON. A string
        // is parsed into a tree first, and on any error the element is given to Gson as it is.
        gson.fromJson(if (eliminatedPlayersJsonElement.isJsonObject || eliminatedPlayersJsonElement.isJsonArray) eliminatedPlayersJsonElement else eliminatedPlayersJsonElement.string.toJsonTree())
      } catch (e: Exception) {
        gson.fromJson(eliminatedPlayersJsonElement)
      }
      val inplayAmountJsonElement = event.info["data"]["inplayAmounts"]
      val inplayAmounts: List<InplayAmount> = try {
        gson.fromJson(if (inplayAmountJsonElement.isJsonObject || inplayAmountJsonElement.isJsonArray) inplayAmountJsonElement else inplayAmountJsonElement.string.toJsonTree())
      } catch (e: Exception) {
        gson.fromJson(inplayAmountJsonElement)
      }
      eliminatedPlayers.forEach { eliminatedPlayer ->
        val inplayAmount = inplayAmounts.find { it.userUniqueId == eliminatedPlayer.userUniqueId }
        inplayAmount?.let { eliminatedPlayer.inPlayAmount = it }
      }
      viewModel.winningFireworksLD.data = (0 to eliminatedPlayers)
      viewModel._leaderboardPlayers.data = (eliminatedPlayers)
    } catch (e: Exception) {
      printTrace(e)
    }
    // This runs even when the parsing above failed, and it detaches the serverEvent, tablePlayers
    // and gameEvent handlers.
    viewModel.socketIO.socket.off("serverEvent")
    viewModel.socketIO.socket.off("tablePlayers")
    viewModel.socketIO.socket.off("gameEvent")

    val dealsForTournamentsCompleted = event.info["data"].obj.has("eliminatedUsers")
    if (dealsForTournamentsCompleted) {
      val eliminatedUsersJsonElement = event.info["data"]["eliminatedUsers"]
      val eliminatedUsers: List<String> = try {
        gson.fromJson(if (eliminatedUsersJsonElement.isJsonObject || eliminatedUsersJsonElement.isJsonArray) eliminatedUsersJsonElement else eliminatedUsersJsonElement.string.toJsonTree())
      } catch (e: Exception) {
        gson.fromJson(eliminatedUsersJsonElement)
      }
      val isEliminatedInRoundFinished = eliminatedUsers.contains(viewModel.userId)
      // A local user who was eliminated gets no _gameEnded message.
      if (isEliminatedInRoundFinished) {
        return
      }
    }
    // configDetails must be non-null here or !! throws. The pools format selects hurry_won, and
    // any other format selects all_deals_finished.
    val tournamentCompleted = viewModel.configDetails!!.format == "pools"
    if (tournamentCompleted) {
      viewModel._gameEnded.data = (viewModel.getString(R.string.hurry_won))
    } else {
      viewModel._gameEnded.data = (viewModel.getString(R.string.all_deals_finished))
    }
  }
}
