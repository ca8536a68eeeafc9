package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.PlayerFirstTurn
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.ReconnectGame
import java.util.Date

/**
 * Invoked with the reconnect response. `event` decides whether drop state is restored
 * ("reconnectGame" only), and `tableId` is applied only when the success path runs to the end.
 */
internal class RestoreGameStateCallback(private val viewModel: DealsGameViewModel, private val event: String, private val tableId: String) :
    (ReconnectGame?) -> Unit {
    override fun invoke(game: ReconnectGame?) {

        // Stored before any check, so a null or failed response still replaces the previous
        // reconnect response.
        viewModel.reconnectResponse = game
        game?.let {
            if (game.success) {

                // table is already in rematch
                if (game.info.tableDetails.status.equals("REMATCH") || game.info.tableDetails.status.equals("REMATCH-PROGRESS")) {
                    // Returning here also skips the delayed leaderboard refresh at the end of
                    // invoke, as do the returns in the meld and game-ended paths.
                    return
                }

                game.info.gameDetails?.let {
                    viewModel.currentDealCount.postValue(it.currentDeal)
                }

                viewModel.onReconnect.postValue("")

                val tableUsers = game.info.tableUsers
                var player = tableUsers.firstOrNull {
                    it.userUniqueId == viewModel.userId
                }
                // The user's own entry in tableUsers wins; the top-level userTableDetails is only
                // a fallback.
                viewModel.userTableDetails = player ?: game.info.userTableDetails


                // Proceeds when the game has not started, or when the user row has both an id and
                // a status; otherwise the "game ended" alert below is shown.
                if (game.info.gameDetails?.status == "NOTSTARTED" || (viewModel.userTableDetails != null && !viewModel.userTableDetails?._id.isNullOrEmpty() && !viewModel.userTableDetails?.status.isNullOrEmpty() && !viewModel.userTableDetails?.status.isNullOrEmpty())) {

                viewModel.amountType = game.info.userTableDetails.amountType

                // These statuses end the game for this user. The three socket events go to
                // removeSocketListeners 2000 ms later, and the rest of the restore still runs
                // meanwhile.
                if (game.info.userTableDetails.status == "ELIMINATED" || game.info.userTableDetails.status == "INACTIVE" || game.info.userTableDetails.status == "LEAVE_TABLE") {
                    viewModel._gameEnded.setData(
                        viewModel.context!!.getString(R.string.you_are_eliminated)
                    )

                    viewModel.socketIO.socketHandler.postDelayed(Runnable {
                        removeSocketListeners(viewModel)
                    }, 2000)

                }
                viewModel.userAction.value = game.info.deposit_status

                var refDetails = game.info.gameDetails


                refDetails?.let {
                    viewModel.gameInfo = GameInfo(it, game.info.tableUsers)
                }


                // Watch-mode users are treated as ACTIVE, so they skip the spectator branch and
                // the drop alert.
                if(viewModel.userTableDetails!!.inWatchMode == true){
                    viewModel.userTableDetails!!.status ="ACTIVE"
                }

                // A user who is not ACTIVE or INVALID_SHOW and whose leaderboard (an array, or a JSON
                // string holding one) has entries is shown the leaderboard. Nulling gameDetails and
                // refDetails afterwards skips both the drop alert and the full table restore below.
                if (viewModel.userTableDetails?.status != null && viewModel.userTableDetails?.status != "ACTIVE" && viewModel.userTableDetails?.status != "INVALID_SHOW"
                          && game.info.leaderboardDetails.asJsonObject.has("leaderboardDetails")
                          && game.info.leaderboardDetails["leaderboardDetails"].let { if (it.isJsonObject || it.isJsonArray) it else it.asString.toJsonTree() }.asJsonArray.size() != 0
                ) {

                    viewModel.updateLeaderBoard(game.info.leaderboardDetails)

                    try {
                        viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    } catch (e: Exception) {
                        printTrace(e)
                    }

                    // No rejoin or split users and some leaderboard row still ACTIVE gives the
                    // "waiting for submissions" text. Rejoin users give "waiting to join".
                    // Anything else gives the next-game countdown text.
                    viewModel._show.setData(Pair(
                        if (game.info.rejoinUsers.isNullOrEmpty() && game.info.splitUsers.isNullOrEmpty() && game.info.leaderboardDetails["leaderboardDetails"].let { if (it.isJsonObject || it.isJsonArray) it else it.asString.toJsonTree() }.asJsonArray.any { it["status"].asString == "ACTIVE" }) viewModel.getString(R.string.waiting_for_other_player_s_to_submit) else
                            if (!game.info.rejoinUsers.isNullOrEmpty()) viewModel.getString(R.string.waiting_for_players_to_join) else "${viewModel.getString(R.string.next_game_starts_in)} ${viewModel.getString(R.string.few)} ${viewModel.getString(R.string.secs)}"
                        , true))

                    game.info.gameDetails = null
                    refDetails = null
                } else {
                    viewModel.winningFireworksLD.setData(Pair(8, null))
                    viewModel._tableDetails.setData(game.info.tableDetails)
                    // Throws if poolId is null.
                    viewModel.poolId = game.info.tableDetails.poolId!!
                }

                runOnMain {

                    // INVALID_SHOW never enters the spectator branch, so it always reaches this
                    // alert when game details exist. AUTO_DROP is excluded and gets its drop state
                    // restored below instead.
                    if (game.info.gameDetails!=null && viewModel.userTableDetails!=null && ((!viewModel.userTableDetails!!.status.equals("ACTIVE") && !viewModel.userTableDetails!!.status.equals("AUTO_DROP")) || viewModel.userTableDetails!!.status.equals("INVALID_SHOW"))){
                        if (viewModel.gameFragment != null) {
                            // On OK the user leaves the table: the table id is cleared, socket
                            // listeners and subscriptions are dropped, and every observer the
                            // fragment registered is removed.
                            viewModel.gameFragment!!.gameAlert(viewModel.context!!.getString(R.string.you_dropped), viewModel.context!!.getString(R.string.youre_spectating_now), viewModel.context!!.getString(R.string.ok), "") {
                                viewModel.tableId = ""
                                viewModel.nextTable = null
                                viewModel.startLoading()
                                removeSocketListeners(viewModel)
                                viewModel.logOut()
                                viewModel.subcriptions.unSubscribeAll()
                                viewModel._tablePlayers.removeObservers(viewModel.gameFragment!!)
                                viewModel._gameTrigger.removeObservers(viewModel.gameFragment!!)
                                viewModel._tableTrigger.removeObservers(viewModel.gameFragment!!)
                                viewModel._serverEvent.removeObservers(viewModel.gameFragment!!)
                                viewModel._tableEvent.removeObservers(viewModel.gameFragment!!)
                                viewModel._showDisabled.removeObservers(viewModel.gameFragment!!)
                                viewModel._gameFinished.removeObservers(viewModel.gameFragment!!)
                                viewModel._dropEnabled.removeObservers(viewModel.gameFragment!!)
                                viewModel._playerTurn.removeObservers(viewModel.gameFragment!!)
                                viewModel._onCardsReceived.removeObservers(viewModel.gameFragment!!)
                                viewModel._leaderBoardData.removeObservers(viewModel.gameFragment!!)
                                viewModel._leaveTable.removeObservers(viewModel.gameFragment!!)
                                viewModel._showGameWonAnimation.removeObservers(viewModel.gameFragment!!)
                                viewModel._showDrop.removeObservers(viewModel.gameFragment!!)
                                viewModel._show.removeObservers(viewModel.gameFragment!!)
                                viewModel.unReactedActionLiveData.removeObservers(viewModel.gameFragment!!)
                                viewModel._refreshLiveData.removeObservers(viewModel.gameFragment!!)
                                viewModel._cutCards.removeObservers(viewModel.gameFragment!!)
                                viewModel._finishScreen.removeObservers(viewModel.gameFragment!!)
                            }
                        }
                    }
                }

                refDetails?.let { gameDetails ->


                    var meldCards: List<List<Card>>? = null
                    // Meld cards are parsed before the show-stage check, and are reused by
                    // compareAndUpdateCards below.
                    if (game.info.userContestDetails != null && !game.info.userContestDetails!!.isJsonNull && game.info.userContestDetails!!.asJsonObject.has("meldCards")) {
                        meldCards = game.info.userContestDetails!!["meldCards"].asJsonArray.map {
                            it.asJsonArray.map {
                                Card.fromShortForm(it.asString)
                            }.toMutableList()
                        }.toMutableList()

                        if (viewModel.isInShowStage(meldCards)){
                            // This return skips pool users, the tableId assignment and the delayed
                            // refresh at the end.
                            return
                        }
                    }

                    viewModel.winningsPerJoin = gameDetails.winningsPerJoin

                    viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)

                    viewModel.previousOpennedCard = null
                    // A single-card fallback when there are no discards. Outside the cut-cards
                    // phase this is replaced by discardCards below.
                    viewModel.openedCards = viewModel.gameInfo.gameDetails.discardCards
                        ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                    viewModel._openedCard.setData(
                        Card.fromShortForm(
                            viewModel.gameInfo.gameDetails.openCard
                        )
                    )

                    viewModel._gameTrigger.setData(
                        GameTrigger(
                            gameDetails._id,
                            gameDetails.gameKey,
                            gameDetails.gameState,
                            gameDetails.gameUID,
                            Date(gameDetails.startTime!!)
                            , gameDetails.tableId,
                            viewModel.gameInfo.gameDetails.prizePool,
                            viewModel.gameInfo.gameDetails.planrake,
                            gameDetails.currentDeal,
                            gameDetails.deals,
                            gameDetails.isAnteApplicable,
                            gameDetails.currentAnteStack,
                            gameDetails.currentRoundAnte,
                            gameDetails.bonusPrizePool,
                            gameDetails.turnCount
                        )
                    )

                    // In the cut-cards phase the cards appear 100 ms later, and only when toss is
                    // enabled. Otherwise the cut-cards view is hidden and dealt cards are marked
                    // received.
                    if (gameDetails.turnType == "cutCards") {
                        if(viewModel.gameInfo.gameDetails.tossEnabled) {
                            viewModel.socketIO.socketHandler.postDelayed({
                                showCutCards(viewModel)
                            }, 100)
                        }
                    } else {
                        viewModel._cutCards
                            .setData(Pair("HIDE", viewModel.gameInfo.gameDetails.playerTurn))
                        viewModel._onCardsReceived.setData(true)

                        // restores the drop state of the current user
                        if (event == "reconnectGame") {
                            // DROP is matched ignoring case; the other statuses are matched
                            // exactly. A null or unlisted status clears the drop state.
                            when {
                                viewModel.userTableDetails?.status == null -> viewModel._dropEnabled.setValue(null)
                                viewModel.userTableDetails!!.status.equals("DROP", true) -> viewModel._dropEnabled.setValue(Pair(
                                    Droptype.DROPPED
                                    ,true))
                                viewModel.userTableDetails!!.status == "INVALID_SHOW" -> viewModel._dropEnabled
                                    .setValue(Pair(Droptype.WRONG_SHOW, true))
                                viewModel.userTableDetails!!.status == "AUTO_DROP" -> viewModel._dropEnabled.setValue(
                                    Pair(Droptype.AUTO_DROPPED, true))
                                else -> viewModel._dropEnabled.setValue(null)
                            }
                        }

                        if (game.info.userContestDetails != null && !game.info.userContestDetails!!.isJsonNull) {

                            if (game.info.userContestDetails!!.asJsonObject.has("meldCards")) {

                                viewModel.compareAndUpdateCards(
                                    meldCards
                                )
                                // Without meldCards in the contest details, the first turn counts
                                // as complete.
                                viewModel.isuserFirstTurnCompleted =
                                    game.info.userContestDetails!!["firstTurnComplete"].asBoolean
                            } else {
                                viewModel.isuserFirstTurnCompleted = true
                            }

                            viewModel._playerTurn.setData(
                                PlayerTurn(
                                    emptyList(),
                                    try {
                                        viewModel._openedCard
                                            .getData()!!.shortForm
                                    } catch (e: Exception) {
                                        null
                                    },
                                    game.info.userContestDetails!!["playerTimer"].asLong,
                                    game.info.userContestDetails!!["playerGraceTimer"].asLong,
                                    viewModel.gameInfo.gameDetails.playerTurn,
                                    listOf(PlayerFirstTurn(viewModel.userId, viewModel.isuserFirstTurnCompleted)),
                                    "",
                                    gameDetails.turnCount,
                                    game.info.userContestDetails!!["maxPlayerTurnTime"].asInt,
                                    game.info.userContestDetails!!["maxGraceTime"].asInt
                                )
                            )

                            // Posts the same drop state again through setData, after the player
                            // turn.
                            if (event == "reconnectGame") {
                                when {
                                    viewModel.userTableDetails?.status == null -> viewModel._dropEnabled.setData(null)
                                    viewModel.userTableDetails!!.status.equals("DROP", true) -> viewModel._dropEnabled
                                        .setData(Pair(Droptype.DROPPED, true))
                                    viewModel.userTableDetails!!.status == "INVALID_SHOW" -> viewModel._dropEnabled
                                        .setData(Pair(Droptype.WRONG_SHOW, true))
                                    viewModel.userTableDetails!!.status == "AUTO_DROP" -> viewModel._dropEnabled
                                        .setData(Pair(Droptype.AUTO_DROPPED, true))
                                    else -> viewModel._dropEnabled.setData(null)
                                }
                            }
                        }

                        // Without discardCards, the earlier fallback is kept.
                        viewModel.openedCards = gameDetails.discardCards ?: viewModel.openedCards

                        viewModel.previousOpennedCard =
                            try {
                                // The second-last discard is the previous card and the last is the
                                // open card. For ["AH","5S","KD"] that gives 5S and KD. With one
                                // discard the previous card is null; with none, both are null.
                                Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 2])
                            } catch (e: Exception) {
                                null
                            }

                        viewModel._openedCard.setData(try {
                            Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 1])
                        } catch (e: Exception) {
                            null
                        })

                        // STARTED, NOTSTARTED and COMPLETED need nothing beyond the state already
                        // restored.
                        when (gameDetails.status!!) {
                            "STARTED",
                            "NOTSTARTED",
                            "COMPLETED" -> {
                            }
                            "VERIFIED" -> {

                                // Marks the show as submitted so the waiting state is displayed.
                                viewModel.showSubmitted = true
                                viewModel._show.setData(
                                    Pair("", true)
                                )
                            }
                            "CANCELLED" -> {
                                if(viewModel.gameFragment!=null){
                                    viewModel.gameFragment!!
                                    .gameAlert(viewModel.context!!.getString(R.string.game_cancelled),viewModel.context!!.getString(R.string.game_is_cancelled), viewModel.context!!.getString(R.string.ok),"") {
                                        viewModel.tableId = ""
                                        viewModel.nextTable = null
                                        viewModel.startLoading()
                                        viewModel.unSubscribeOnExit()
                                        viewModel._gameEnded.setData(
                                            viewModel.context!!.getString(
                                                R.string.game_cancelled
                                            )
                                        )

                                    }
                                }
                            }
                            "VERIFICATION"-> {
                                // gameDetails.status is read again inside the delayed block, so
                                // only VERIFIED or VERIFICATION at that time act.
                                timeOut(600) {

                                    when(gameDetails.status){
                                        "VERIFIED" -> {
                                            viewModel.showSubmitted=true
                                            viewModel._show.setData(Pair("",true))
                                        }
                                        "VERIFICATION"->{
                                            // With no socket data yet and a trix reconnection game
                                            // pending, the "result will be announced shortly" text
                                            // is used.
                                            val waitingText = if (viewModel._socketData.getData() ==null && viewModel.socketIO.trixReconnectionGame!= null) {
                                                viewModel.context!!.getString(R.string.resultax_will_announce_shortly)
                                            }
                                            else{
                                                // This is the user's own verification entry, or null
                                                // when the user is absent.
                                                var player = game.info.winnerVerification.toMutableList().filter {
                                                    it.playerId == viewModel.userId
                                                }.let { if (it?.isEmpty()==false) it.get(0) else null }

                                                // If a next table is set and the user left, or any
                                                // player has no meld cards, results are announced
                                                // later. Otherwise the text waits for other
                                                // submissions.
                                                if (viewModel.nextTable != null && (player?.status =="LeftTable" ||game.info.winnerVerification.any { it.meldCards == null }))
                                                    viewModel.context!!.getString(R.string.resultax_will_announce_shortly)
                                                else
                                                    viewModel.context!!.getString(R.string.waiting_for_other_player_s_to_submit)
                                            }
                                            val show = viewModel._show
                                            show.setData(Pair(waitingText, true))
                                            viewModel.currentDealCount.postValue(viewModel.gameInfo.gameDetails.currentDeal)
                                        }
                                    }

                                }
                            }
                        }
                    }


                }

                // An empty pool user list leaves the current pool users unchanged.
                game.info.poolUsers?.let {

                    if (it.isNotEmpty())
                        viewModel._poolUsers.setData(game.info.poolUsers)
                }

                // The table id is updated only after a full successful restore.
                viewModel.tableId = tableId
                }
                else{
                    if(viewModel.gameFragment!=null){
                        viewModel.gameFragment!!
                        .gameAlert(viewModel.getString(R.string.game_ended),viewModel.getString(R.string.game_you_looking_no_longer_exists), viewModel.getString(R.string.ok),"") {
                            viewModel.tableId = ""
                            viewModel.nextTable = null
                            viewModel.startLoading()

                            viewModel.unSubscribeOnExit()
                            viewModel._gameEnded.setData(
                                viewModel.context!!.getString(R.string.game_ended))

                        }
                    }
                    return
                }
            }
            else{
                // Unlike the branch above, this does not return, so the delayed refresh still
                // runs. A null response skips the let entirely and also reaches it.
                if(viewModel.gameFragment!=null){
                    viewModel.gameFragment!!
                    .gameAlert(viewModel.getString(R.string.game_ended),viewModel.getString(R.string.game_you_looking_no_longer_exists), viewModel.getString(R.string.ok),"") {
                        viewModel.tableId = ""
                        viewModel.nextTable = null
                        viewModel.startLoading()
                        viewModel.unSubscribeOnExit()
                        viewModel._gameEnded.setData(
                            viewModel.context!!.getString(R.string.game_ended))

                    }
                }
            }
        }

        // Starts loading and republishes tableDetails to the leaderboard and game-finished
        // observers for every path that did not return early.
        timeOut3(1000) {
            viewModel.startLoading()

            viewModel._leaderBoardData.setData(viewModel.tableDetails)
            viewModel._gameFinished.setData(viewModel.tableDetails)
        }

    }

    companion object{
        private fun showCutCards(viewModel: DealsGameViewModel) {
            viewModel._cutCards.setData(Pair("SHOW", viewModel.gameInfo.gameDetails.playerTurn))
        }

        /**
         * Called with the three event names used on this screen, from the eliminated path and the
         * spectating alert.
         */
        private fun removeSocketListeners(viewModel: DealsGameViewModel) {
            viewModel.socketIO.socket.off("serverEvent")
            viewModel.socketIO.socket.off("tablePlayers")
            viewModel.socketIO.socket.off("gameEvent")
        }
    }
}
