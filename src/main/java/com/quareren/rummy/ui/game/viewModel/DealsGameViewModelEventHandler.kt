/*
 * Applies one server event to a deals-game view model and its fragment. The handler is built
 * around a single event object, and calling it handles that event once. The event is read as an
 * AnyModel, and only successful events are handled; the name in info["event"] picks a branch, and
 * names that match no branch change nothing. Each branch reads info["data"], sets fields and
 * observable `.data` values on the view model, and may run work on the main thread or post delayed
 * work on the socket handler. Branches share view-model state across events, so their order
 * matters: playerTurn sets previousOpennedCard, which a later open-pile pickCard shows, and
 * endGame and newPool set and clear _gameEnded, which newGame checks.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.bool
import com.github.salomonbrys.kotson.double
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.view.DealsGameFragment
import com.quareren.rummy.ui.game.view.ShowLeaderboard
import com.quareren.rummy.utils.Constants

/**
 * Parses [json]; a JSON primitive is first read as a serialized JSON string,
 * falling back to parsing the element as it is.
 */
private inline fun <reified T : Any> Gson.fromJsonLenient(json: JsonElement): T = try {
    // JSON objects and arrays go straight to Gson, and any other element is first turned into a
    // tree through `.string` and toJsonTree.
    fromJson<T>(if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json)
} catch (e: Exception) {
    // Any exception from the first attempt, including one thrown while mapping to T, leads to a
    // second parse of the untouched element; an exception there reaches the caller.
    fromJson<T>(json)
}

/**
 * The handler is itself a `() -> Unit`, so an instance can be passed wherever a no-argument
 * function is expected.
 */
class DealsGameViewModelEventHandler(
    private val event: Any,
    private val viewModel: DealsGameViewModel
): () -> Unit {
    override fun invoke() {
        handleEvent()
    }

    /**
     * The event must be an AnyModel, because the cast throws ClassCastException for any other
     * type. Events whose success flag is false are dropped without any effect.
     */
    private fun handleEvent() {
        (event as AnyModel).run {
            if (success) {
                val modelInfo = this
                when (modelInfo.info["event"].string) {
                    "playerTurn" -> {
                        // The discard pile is stored before the turn is parsed, so the background
                        // notification below can show its last card as the top of the pile.
                        viewModel.openedCards = gson.fromJsonLenient<List<String>>(
                            modelInfo.info["data"]["discardCards"]
                        )
                        val playerTurn = gson.fromJsonLenient<PlayerTurn>(
                            modelInfo.info["data"]
                        )
                        serverLogger("receiving event name: playerTurn user: " + playerTurn.userName, viewModel.tableId, viewModel.gameUid)
                        viewModel._playerTurn.data = playerTurn
                        // The sound and notification happen only when the turn belongs to this
                        // user and the app is not in the foreground. In the foreground, publishing
                        // _playerTurn above is the only effect.
                        if (playerTurn.playerTurn == viewModel.userId) {
                            if (!MyApplication.isInForeground) {
                                log("playerTurnLog", "flag2, background")
                                playAudio2(R.raw.turn_sound)
                                currentActivity?.showHighPriorityNotification("\uD83D\uDCE2 Alert - It's your turn!", "Make a move now!", "", Card.fromShortForm(viewModel.openedCards.last()))
                            }

                        }
                        // This keeps the card just beneath the top of the pile. For discardCards
                        // ["AS","5H","KD"], index 3 - 2 = 1 gives "5H". With fewer than two cards
                        // the index is out of range, the exception is caught, and the value
                        // becomes null.
                        viewModel.previousOpennedCard =  try {
                            Card.fromShortForm(playerTurn.discardCards[playerTurn.discardCards.size - 2])
                        } catch (e: Exception){
                            null
                        }
                        // OpenedCardUpdater receives this turn and runs 500 ms later on the socket
                        // handler, after _playerTurn has already been published.
                        viewModel.socketIO.socketHandler.postDelayed(OpenedCardUpdater(viewModel, playerTurn), 500L)
                    }
                    "newGame" -> {
                        serverLogger("receiving event name: newGame", viewModel.tableId, viewModel.gameUid)
                        // The `as?` cast turns the reset into a no-op when the fragment is missing
                        // or is not a DealsGameFragment.
                        runOnMain { (viewModel.gameFragment as? DealsGameFragment)?.resetGame(true) }
                        // This stays true until a gameTrigger event sets it back to false.
                        viewModel.isNewGameTriggered = true
                        viewModel._dropEnabled.data = Pair(Droptype.NOT_DROPPED, false)
                        // _gameEnded is null until an endGame for this table sets it, and newPool
                        // clears it again. New table details and the plan id are published only
                        // when no game has ended.
                        if (viewModel._gameEnded.value == null) {
                            viewModel._newGameDetails.data = modelInfo.info["data"]["tableDetails"]
                            viewModel.gameFragment?.planId = modelInfo.info["data"]["tableDetails"]["planId"].string
                        }
                        viewModel.updateLeaderBoard(modelInfo.info["data"])
                        // After an ended game, the "endGame" banner shows for 2000 ms and is then
                        // replaced by the empty pair. Otherwise the empty pair is shown at once.
                        if (viewModel._gameEnded.value != null) {
                            viewModel._show.data = Pair("endGame", true)
                            viewModel.socketIO.socketHandler.postDelayed(
                                { viewModel._show.data = Pair("", true) }, 2000L
                            )
                        } else {
                            viewModel._show.data = Pair("", true)
                        }
                        // leaderboardDisplayed goes back to false only once getPoolLeaderboard
                        // calls back, and the leaderboard event sets it to true.
                        viewModel.getPoolLeaderboard {
                            viewModel.leaderboardDisplayed = false
                        }

                    }
                    "rematchRequest" -> {
                        serverLogger("receiving event name: rematchRequest", viewModel.tableId, viewModel.gameUid)
                        val userUniqueId = modelInfo.info["data"]["userDetails"]["userUniqueId"].string
                        val rematchStatus = modelInfo.info["data"]["userDetails"]["status"].string
                        // Rematch events sent for this user's own entry are ignored.
                        if (userUniqueId != viewModel.userId) {
                            // When this user asked first, only ACCEPT and DECLINE lead to a
                            // fragment callback, and any other status is ignored.
                            if (viewModel.rematchRequestedByMe) {
                                if (rematchStatus == "ACCEPT") {
                                    runOnMain { (viewModel.gameFragment as? DealsGameFragment)?.onOpponentAcceptedRequest() }
                                } else if (rematchStatus == "DECLINE") {
                                    runOnMain { (viewModel.gameFragment as? DealsGameFragment)?.onOpponentRejectedRequest() }
                                }
                            } else {
                                if (rematchStatus == "ACCEPT") {
                                    // An ACCEPT from another user who was not asked first counts
                                    // as their request. Setting the flag sends their next event
                                    // through the branch above, and endGame clears the flag when a
                                    // rematch is allowed.
                                    viewModel.rematchRequestedByMe = true
                                    runOnMain { (viewModel.gameFragment as? DealsGameFragment)?.onRequestedByOpponent() }
                                }
                            }
                        }
                    }
                    "showDeclared" -> {
                        viewModel.socketIO.socketHandler.postDelayed(ShowTimeUpdater(viewModel, modelInfo), 2800)
                        // The show time is published after 2800 ms for every declarer. The alert and
                        // banner below appear only when another player declared and this user has
                        // not yet submitted.
                        serverLogger("receiving event name: showDeclared user: " + modelInfo.info["data"]["userDetails"]["userName"].string, viewModel.tableId, viewModel.gameUid)
                        if (viewModel.userId != modelInfo.info["data"]["userDetails"]["userUniqueId"].string) {
                            if (!viewModel.showSubmitted) {
                                val userName = modelInfo.info["data"]["userDetails"]["userName"].string
                                // The declarer's id is kept on the view model alongside the banner
                                // set below.
                                viewModel.shownByUserUniqueId = modelInfo.info["data"]["userDetails"]["userUniqueId"].string
                                if (!MyApplication.isInForeground) {
                                    log("playerTurnLog", "flag3, background")
                                    playAudio2(R.raw.show_1)
                                    // In the background the show sound plays twice, the second
                                    // time 1000 ms after the first.
                                    timeOut3(1000L) {
                                        playAudio2(R.raw.show_1)
                                    }
                                    currentActivity?.showHighPriorityNotification("\uD83D\uDCE2 Alert - $userName placed show", "Make your melds & submit cards.")
                                }
                                // The banner text is HTML, with the declarer's name in a yellow
                                // font tag ahead of the arrange-cards string. The second value is
                                // false here, while the other _show updates pass true.
                                viewModel._show.data = Pair("<font color='yellow'>${userName} </font>" + viewModel.getString(R.string.arrange_cards2), false)
                            }
                        }
                    }
                    "newPool" -> {
                        serverLogger("receiving event name: newPool", viewModel.tableId, viewModel.gameUid)
                        // Only this user's entry in poolUsers supplies refTxnId and amountType.
                        // The cast that follows requires the fragment to be a DealsGameFragment.
                        modelInfo.info["data"]["poolUsers"].array.forEach {
                            if (it["userUniqueId"].string == viewModel.userId) {
                                viewModel.refTxnId = it["refTxnId"].string
                                viewModel.amountType = it["amountType"].string
                                (viewModel.gameFragment as DealsGameFragment).updateGamePreferenceFragmentPrizeValue(viewModel.amountType)
                            }
                        }
                        viewModel.poolId = modelInfo.info["data"]["tableDetails"]["poolId"].string
                        // The same poolUsers array is parsed twice, once for _poolUsers and once
                        // for _players, with each target type taken from the receiving property.
                        viewModel._poolUsers.data = gson.fromJsonLenient(modelInfo.info["data"]["poolUsers"])
                        viewModel._players.data = gson.fromJsonLenient(modelInfo.info["data"]["poolUsers"])
                        // Clearing the ended text lets the next newGame publish its table details
                        // again.
                        viewModel._gameEnded.data = null
                    }
                    "gameStart" -> {
                        viewModel.gameInfo = gson.fromJsonLenient<GameInfo>(modelInfo.info["data"])
                        serverLogger("receiving event name: gameStart value: " + viewModel.gameInfo, viewModel.tableId, viewModel.gameUid)
                        // The start counts as complete only when playerTurn, openCard and
                        // openJoker are all non-empty. If any one is empty, the active games for
                        // the table are fetched again.
                        if (viewModel.gameInfo.gameDetails.playerTurn.isNotEmpty() && viewModel.gameInfo.gameDetails.openCard.isNotEmpty() && viewModel.gameInfo.gameDetails.openJoker.isNotEmpty()) {
                            // postValue is LiveData's call for handing a value over from any
                            // thread.
                            viewModel.currentDealCount.postValue(viewModel.gameInfo.gameDetails.currentDeal)
                            viewModel.onReconnect.postValue("")
                            viewModel.gameInfo.usersDetails.find { it.userUniqueId == viewModel.userId }?.let {
                                viewModel.userTableDetails = it
                            }
                            // The players list is a new copy, and each player's points are set to
                            // -1, as gameTrigger also does.
                            viewModel._players.data = viewModel.gameInfo.usersDetails.toMutableList().apply {
                                forEach {
                                    it.points = -1
                                }
                                // userTableDetails must be non-null at this point, or the `!!`
                                // throws. It is set just above when this user appears in
                                // usersDetails.
                                if (viewModel.userTableDetails!!.inWatchMode) add(viewModel.userTableDetails!!)
                            }
                            viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                            // At game start there is no card beneath the open card until the first
                            // playerTurn event fills one in.
                            viewModel.previousOpennedCard = null
                            // With no discard list, the pile is taken to be the single open card.
                            viewModel.openedCards = viewModel.gameInfo.gameDetails.discardCards ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                            viewModel._openedCard.data = Card.fromShortForm(viewModel.gameInfo.gameDetails.openCard)
                            // The pair holds "SHOW" or "HIDE" together with the first turn's
                            // player. gameCutCards reads this pair back later.
                            if (viewModel.gameInfo.gameDetails.tossEnabled) {
                                viewModel._cutCards.data = Pair("SHOW",viewModel.gameInfo.gameDetails.playerTurn)
                            } else {
                                viewModel._cutCards.data = Pair("HIDE",viewModel.gameInfo.gameDetails.playerTurn)
                            }
                        } else {
                            viewModel.getActiveGames(viewModel.tableId)
                        }
                    }
                    "gameCutCards" -> {
                        // The cut-card animation needs the pair stored by gameStart. If no pair
                        // was stored, nothing happens.
                        val cardSharedWithServer = viewModel._cutCards.data
                        cardSharedWithServer?.let {
                            serverLogger("receiving event name: gameStart value: $cardSharedWithServer", viewModel.tableId, viewModel.gameUid)
                            runOnMain(ShowCutCardsAction(viewModel, cardSharedWithServer))
                        }
                    }
                    "playerAction" -> {
                        val playerTurn = modelInfo.info["data"]["playerTurn"].string
                        serverLogger("receiving event name: playerAction user: " + modelInfo.info["data"]["userName"].string + " action: " + modelInfo.info["data"], viewModel.tableId, viewModel.gameUid)
                        // When the action belongs to this user, only one case is handled: a
                        // discard made by "system" while the status is ACTIVE and the flattened
                        // hand holds 13 cards. That card is published, and the early return leaves
                        // all opponent values untouched.
                        if (playerTurn == viewModel.userId) {
                            val map = modelInfo.info["data"].obj
                            if (map["actionType"].string == "discardCard"
                                && map.has("actionBy")
                                && map["actionBy"].string == "system"
                                && map["status"].string == "ACTIVE"
                                && viewModel.flattedCard.size == 13) {
                                viewModel._systemPickAndDiscardedCard.data = Card.fromShortForm(map["discardCard"].string)
                            }
                            // Because `run` is inline, this return leaves handleEvent itself.
                            return
                        }
                        // After a pick from the open pile, the open card goes back to the one
                        // beneath. For a pile ["AS","5H","KD"], the opponent takes "KD" and "5H"
                        // is shown.
                        if (modelInfo.info["data"]["actionType"].string == "pickCard") {
                            viewModel._opponentCardPicked.data = Pair(playerTurn, modelInfo.info["data"]["pickFrom"].string)
                            if (modelInfo.info["data"]["pickFrom"].string == "open") {
                                viewModel._openedCard.data = viewModel.previousOpennedCard
                            }
                        } else if (modelInfo.info["data"]["showCard"].string.length == 0){
                            viewModel._opponentDiscardedCard.data = Pair(playerTurn, modelInfo.info["data"]["discardCard"].string)
                            viewModel.openedCards = gson.fromJsonLenient<List<String>>(modelInfo.info["data"]["discardCards"])
                        } else {
                            viewModel._opponentShowCard.data = Pair(playerTurn, modelInfo.info["data"]["showCard"].string)
                            viewModel.openedCards = gson.fromJsonLenient<List<String>>(modelInfo.info["data"]["discardCards"])
                        }
                    }
                    "gameTrigger" -> {
                        serverLogger("receiving event name: gameTrigger", viewModel.tableId, viewModel.gameUid)
                        viewModel.winningFireworksLD.data = Pair(8, null)
                        // This resets the flag that newGame set.
                        viewModel.isNewGameTriggered = false
                        val gameDetails = gson.fromJsonLenient<GameTrigger>(modelInfo.info["data"]["gameDetails"])
                        // viewModel.userId is sent as both userId and userUniqueId.
                        val queryParams = jsonObject(
                            Pair("tableId", viewModel.tableId),
                            Pair("userId", viewModel.userId),
                            Pair("userUniqueId", viewModel.userId),
                            Pair("gameId", gameDetails._id)
                        )
                        // The joinGame acknowledgement publishes the trigger (and the deposit
                        // state); gameUid switches to the triggered game's id.
                        viewModel.gameUid = gameDetails._id
                        // JoinGameResponseHandler receives the parsed trigger details together
                        // with the acknowledgement.
                        viewModel.emit("joinGame", queryParams, callback = JoinGameResponseHandler(viewModel, gameDetails))
                        // The points are changed on the existing player objects without assigning
                        // data, and notify() follows.
                        viewModel._players.data?.forEach { it.points = -1 }
                        viewModel._players.notify()

                    }
                    "gameStatus" -> {
                        val status = modelInfo.info["data"]["status"].string
                        serverLogger("receiving event name: gameStatus value: $status", viewModel.tableId, viewModel.gameUid)
                        // Of all the status values, only CANCELLED acts here. It records the
                        // couldn't-find-opponent event and shows the server's title and
                        // description, and pressing OK closes the fragment.
                        if (status == "CANCELLED") {
                            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.COULDNT_FIND_OPPONENT.event)
                            viewModel.gameFragment?.gameAlert(title = modelInfo.info["data"]["title"].string, message = modelInfo.info["data"]["description"].string, buttonText = viewModel.getString(R.string.ok),
                                negativeText = "") { _, _ ->
                                    viewModel.gameFragment?.finish()
                                }

                        }
                    }
                    "leaderboard" -> {
                        if (!success) return
                        serverLogger("receiving event name: leaderboard", viewModel.tableId, viewModel.gameUid)

                        // This stays true until the callback from getPoolLeaderboard in a later
                        // newGame resets it.
                        viewModel.leaderboardDisplayed = true
                        val leaderboard = gson.fromJsonLenient<List<LeaderboardPlayer>>(modelInfo.info["data"]["leaderboardDetails"])
                        viewModel.updateLeaderBoard(modelInfo.info["data"])
                        // The waiting message is set only when this user dropped, at least one
                        // player has a VALID_SHOW, and at least one is still ACTIVE. Any exception
                        // here is printed, so the status copy below still runs.
                        try {
                            leaderboard.find { it.userUniqueId == viewModel.userId }?.let { player ->
                                if (player.status == "DROP"
                                    && leaderboard.any { it.status == "VALID_SHOW" }
                                    && leaderboard.any { it.status == "ACTIVE" }) {
                                    (viewModel.gameFragment as DealsGameFragment).leaderboardFragment.leaderboardMsgText = viewModel.getString(R.string.waiting_for_other_player_s_to_submit)
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                        }

                        // Each player takes the status of the leaderboard entry with the same
                        // userUniqueId. Players missing from the leaderboard keep their old
                        // status.
                        viewModel._players.data?.forEach { player ->
                            leaderboard.find { player.userUniqueId == it.userUniqueId }?.let {
                                player.status = it.status
                            }
                        }
                        viewModel._players.notify()
                    }
                    "endGame" -> {
                        serverLogger("receiving event name: endGame", viewModel.tableId, viewModel.gameUid)
                        viewModel._show.data = Pair("endGame", true)
                        viewModel.updateLeaderBoard(modelInfo.info["data"])
                        try {
                            // This holds this user's entry among winningUsers, or null when this
                            // user did not win.
                            val winnerUserId = modelInfo.info["data"]["winningUsers"].array.find { it["userUniqueId"].string == viewModel.userId }
                            // A user who did not win sees the first winner's name followed by the
                            // eliminated text. An empty winningUsers array throws here, which
                            // leads to the game-cancelled alert below.
                            val parsableSuccessText = if (winnerUserId == null) {
                                modelInfo.info["data"]["winningUsers"].array[0]["userName"].string + viewModel.getString(R.string.has_won_u_eleminated)
                            } else {
                                try {
                                    // A failure while formatting the amount or showing the popup
                                    // is ignored, and the text is still chosen.
                                    viewModel.gameFragment?.winnerPopupAlert(winnerUserId["winningAmount"].double.toDecimalFormat())
                                } catch (e: Exception) {
                                    // The winner popup is optional
                                }
                                // More than one winner gives the pool-spilled text. A single
                                // winner gives the won text along with the fireworks update.
                                if (modelInfo.info["data"]["winningUsers"].array.size() > 1) {
                                    // Pool spilled
                                    viewModel.getString(R.string.pool_spilled)
                                } else {
                                    viewModel.winningFireworksLD.data = Pair(0, null)
                                    viewModel.getString(R.string.hurry_won)
                                }
                            }
                            try {
                                // An endGame for another table has no effect beyond the banner and
                                // leaderboard update above.
                                if (viewModel.tableId == modelInfo.info["data"]["tableId"].string) {
                                    // A non-null _gameEnded changes later newGame handling: table
                                    // details are skipped and the endGame banner is shown.
                                    viewModel._gameEnded.data = parsableSuccessText
                                    viewModel.gameFragment?.planId = modelInfo.info["data"]["tableDetails"]["planId"].string
                                    // When a rematch is allowed, the request flag is cleared and
                                    // the countdown starts on the main thread. Otherwise the
                                    // play-again layout is reset and the leaderboard opens 2000 ms
                                    // later, if the fragment is still a DealsGameFragment.
                                    if (modelInfo.info["data"]["rematchEligible"].bool) {
                                        viewModel.rematchRequestedByMe = false
                                        runOnMain(RematchCountdownAction(viewModel, modelInfo))
                                    } else {
                                        (viewModel.gameFragment as DealsGameFragment).resetPlayAgainLayoutAfterOpponentLeft()
                                        viewModel.socketIO.socketHandler.postDelayed(
                                            { (viewModel.gameFragment as? DealsGameFragment)?.let { ShowLeaderboard(it).invoke() } }, 2000L
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printTrace()
                            }
                        } catch (throwable: Exception) {
                            throwable.printTrace()
                            viewModel.gameFragment?.gameAlert(
                                title = viewModel.getString(R.string.game_cancelled),
                                message = viewModel.getString(R.string.game_cancelled),
                                buttonText = viewModel.getString(R.string.ok),
                                negativeText = "") { _, _ ->
                                    viewModel.gameFragment?.finish()
                                }
                        }
                    }
                    "endPool" -> {
                        serverLogger("receiving event name: endPool", viewModel.tableId, viewModel.gameUid)
                        // Each off call removes every Socket.IO listener for that event name.
                        // After endPool, no serverEvent, tablePlayers or gameEvent messages reach
                        // listeners until they are registered again.
                        viewModel.socketIO.socket.off("serverEvent")
                        viewModel.socketIO.socket.off("tablePlayers")
                        viewModel.socketIO.socket.off("gameEvent")
                    }
                }
            }
        }
    }
}
