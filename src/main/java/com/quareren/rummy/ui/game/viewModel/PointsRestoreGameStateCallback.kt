package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.PlayerFirstTurn
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.ReconnectGame
import java.util.Date
import kotlin.jvm.internal.Ref

class PointsRestoreGameStateCallback
/**
 * Invoked with the reconnect response, which may be null. inWatchMode is a shared Ref: this class
 * reads it and may set it to true, so the caller sees the change.
 */
constructor(private val viewModel: PointsGameViewModel,private val inWatchMode: Ref.BooleanRef,private val event: String,private val tableId: String) : (ReconnectGame?) -> Unit {
    companion object {

        fun showCutCards(viewModel: PointsGameViewModel) {
            viewModel._cutCards.data = Pair("SHOW", viewModel.gameInfo.gameDetails.playerTurn)

        }

        fun unsubscribeGameSocket(viewModel: PointsGameViewModel) {
            viewModel.socketIO.socket.off("serverEvent")
            viewModel.socketIO.socket.off("tablePlayers")
            viewModel.socketIO.socket.off("gameEvent")
        }

        /**
         * Restores only the first-turn flag and the drop banner from a reconnect response. If
         * firstTurnComplete is missing or not a boolean, the error is logged and the flag keeps
         * its old value.
         */
        fun handleReconnectDrop(viewModel: PointsGameViewModel, reconnectGame: ReconnectGame, event: String) {
            try {
                viewModel.isuserFirstTurnCompleted = reconnectGame.info.userContestDetails!!["firstTurnComplete"].asBoolean
            } catch (e:Exception){
                printTrace(e)
            }
            // The drop state is restored only for the "reconnectGame" event. Any other event
            // leaves _dropEnabled untouched.
            if (event == "reconnectGame") {

                // A details object with a null status is treated as absent, which routes it to the
                // else branch that clears the drop state.
                val userTableDetails = if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) viewModel.userTableDetails else null

                // The auto-drop statuses are checked first, so they never reach the branches
                // below.
                if (userTableDetails?.status == "AUTO_DROP" || userTableDetails?.status == "AUTO_DROP_AND_GO") {
                    viewModel._dropEnabled.data = Pair(Droptype.AUTO_DROPPED, true)
                } else {
                    when {
                        userTableDetails != null && userTableDetails.status.endsWith("DROP") -> {
                            viewModel._dropEnabled.data = Pair(Droptype.DROPPED, true)

                        }
                        userTableDetails?.status == "INVALID_SHOW" -> {
                            viewModel._dropEnabled.data = Pair(Droptype.WRONG_SHOW, true)
                        }
                        userTableDetails?.status == "DROP_AND_GO" -> {
                            viewModel.gameFragment?.userAlreadyDropped = false
                            viewModel._dropEnabled.data = Pair(Droptype.DROP_AND_GO, true)
                        }
                        else -> viewModel._dropEnabled.data = null
                    }
                }

            }
        }

    }


    override fun invoke(game: ReconnectGame?) {
        viewModel.reconnectResponse = game
        // A null response gets no alert, but both null and unsuccessful responses still schedule
        // RestoreGameStateAction10 and stop here.
        if (game == null || !game.success) {
            if (game != null) {
                viewModel.gameFragment?.gameAlert(
                    viewModel.getString(R.string.game_ended),
                    viewModel.getString(R.string.game_you_looking_no_longer_exists),
                    viewModel.getString(R.string.ok), "",

                    callback = PointsGameEndedDismissAndFinish(viewModel)

                )
            }
            timeOut3(1000L, RestoreGameStateBlurHide(viewModel))
            return
        }else{
            // This is reset only once the response is known to be successful.
            viewModel.gameFragment?.droppedByUserClick = false
        }

        // The entry in tableUsers that matches this user wins. info.userTableDetails is used only
        // when no such entry exists.
        viewModel.userTableDetails = (game.info.tableUsers.find { it.userUniqueId == viewModel.userId }
            ?: game.info.userTableDetails)


        // The game no longer exists when the pool is missing or a started game lacks valid player details
        if (game.info.tableDetails.poolId.isNullOrEmpty() ||
            (game.info.gameDetails?.status != "NOTSTARTED" && game.info.tableDetails.gameId != "" &&
                (viewModel.userTableDetails == null || viewModel.userTableDetails!!._id.isNullOrEmpty() || viewModel.userTableDetails!!.status.isNullOrEmpty()))
        )
        {
            val gameEndedFragment = viewModel.gameFragment
            gameEndedFragment?.gameAlert(
                viewModel.getString(R.string.game_ended),
                viewModel.getString(R.string.game_you_looking_no_longer_exists),
                viewModel.getString(R.string.ok), "",
                callback = RestoreGameStateDismiss(viewModel)
            )
            return
        }
        // This is posted only after the response has passed the existence checks above.
        viewModel.onReconnect.postValue("")
        // The start time is compared against the local clock shifted by timeDiffWithServer. With a
        // difference of 2000 ms, a table starting 1000 ms ahead of that shifted time is treated as
        // not started yet, so it is joined and its details are published.
        if (game.info.tableDetails.startTime.time > System.currentTimeMillis() - timeDiffWithServer) {

            viewModel.joinTable(game.info.tableDetails._id)
            viewModel._newGameDetails.data = game.info.tableDetails.toJsonTree()
        }

        kotlin.run {
            if (inWatchMode.element) {
                viewModel.userTableDetails!!.status = "ACTIVE"
                viewModel.userTableDetails!!.inWatchMode = true
            }
            viewModel._isWatchMode.data = inWatchMode.element
            val gameDetails = game.info.gameDetails
            if (gameDetails != null) {
                viewModel.gameInfo = GameInfo(gameDetails, game.info.tableUsers, game.info.inplayAmounts)
            }

            runOnMain(
                PointsRestorePlayersAction(viewModel, game)
            )

            //? Watch Mode Checking
            if (viewModel.userTableDetails?.inWatchMode==true) {
                // Watch mode can be switched on here by the server's details even when the caller
                // passed false.
                inWatchMode.element = true
                viewModel._isWatchMode.data = true
            }
            //? Leaderboard Checking

            var isAuctionGame : Boolean = viewModel.userTableDetails?.gameId!=null && (viewModel.userTableDetails?.gameId.isNullOrEmpty()!!)
            // A leaderboard sent as a JSON string is counted as the array it holds, as it is parsed below.
            val leaderboardSize by lazy { game.info.leaderboardDetails.let { if (!it.isJsonObject && !it.isJsonArray) it.string.toJsonTree() else it }.array.size() }
            // The leaderboard is shown when it is non-empty and either the game is an auction
            // game, the user is watching, or the user's status is known and is not ACTIVE.
            if (((isAuctionGame || inWatchMode.element) && leaderboardSize != 0) ||
                (viewModel.userTableDetails != null && viewModel.userTableDetails?.status != null &&
                    viewModel.userTableDetails?.status != "ACTIVE" && leaderboardSize != 0)
            ){
                //? Set Leaderboard Details
                val leaderboardDetails = game.info.leaderboardDetails
                viewModel._leaderboardPlayers.data = 
                    try {
                        // leaderboardDetails can arrive as a JSON string. Anything that is neither
                        // an object nor an array is parsed into a tree first, and if that fails
                        // the raw element is parsed as it is.
                        gson.fromJson(
                            if (!leaderboardDetails.isJsonObject && !leaderboardDetails.isJsonArray) leaderboardDetails.string.toJsonTree()
                            else leaderboardDetails
                        )
                    } catch (e: Exception) {
                        gson.fromJson(leaderboardDetails)
                    }
                

                try {
                    viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                } catch (e:Exception){
                    printTrace(e)
                }
                viewModel._show.data = Pair("", true)
                // `run` is inline, so a plain `return` inside it leaves invoke itself. That skips
                // the tableId assignment and the RestoreGameStateAction10 timer at the end.
                game.info.gameDetails = null
                return
            }
            if (!inWatchMode.element) {
                viewModel.winningFireworksLD.data = Pair(8,null)
                viewModel._tableDetails.data = game.info.tableDetails
            } else {
                viewModel.winningFireworksLD.data = Pair(8,null)
            }

            ///? Recon Game Actions

            if (gameDetails != null) {
                var tempMeldCards: MutableList<MutableList<Card>>?=null
                // userContestDetails may be null or JSON null. A meldCards value that cannot be
                // parsed becomes an empty list, and that empty list is still checked for the show
                // stage.
                if (game.info.userContestDetails != null && !game.info.userContestDetails!!.isJsonNull) {
                    try {
                        tempMeldCards = game.info.userContestDetails!!["meldCards"].array
                            .map { cardGroup -> cardGroup.array.map { Card.fromShortForm(it.string) }.toMutableList() }.toMutableList()
                    } catch (e: Exception) {
                        tempMeldCards = ArrayList()
                    }

                    // Returning here also exits invoke and skips the final tableId assignment and
                    // timer.
                    if (viewModel.isInShowStage(tempMeldCards!!)) {
                        return
                    }
                }
                viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                viewModel.previousOpennedCard =null
                viewModel.openedCards = viewModel.gameInfo.gameDetails.discardCards ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                viewModel._openedCard.data = Card.fromShortForm(viewModel.gameInfo.gameDetails.openCard)
                viewModel._gameTrigger.data = GameTrigger(gameDetails._id,gameDetails.gameKey,gameDetails.gameState,gameDetails.gameUID,Date(gameDetails.startTime!!),gameDetails.tableId,0.0,0.0,gameDetails.currentDeal,gameDetails.deals,gameDetails.isAnteApplicable,gameDetails.currentAnteStack,gameDetails.currentRoundAnte,turnCount = gameDetails.turnCount)

                // During a cut-cards turn, the drop state and cards are not restored here. The
                // runnable is posted only when toss is enabled.
                if (gameDetails.turnType == "cutCards") {
                    if(viewModel.gameInfo.gameDetails.tossEnabled) {
                        viewModel.socketIO.socketHandler.postDelayed({ showCutCards(viewModel) },100)
                    }

                } else {
                    // Cut cards are hidden and cards are marked received only when the user's
                    // status is known.
                    if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) {
                        viewModel._cutCards.data = 
                            Pair(
                                "HIDE",
                                viewModel.gameInfo.gameDetails.playerTurn
                            )
                        
                        viewModel._onCardsReceived.data = true
                        if (event == "reconnectGame") {
                            if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) {
                                // The auto-drop statuses must stay ahead of the `when`, so they
                                // are never classified by the branches inside it.
                                if (viewModel.userTableDetails!!.status == "AUTO_DROP" || viewModel.userTableDetails!!.status == "AUTO_DROP_AND_GO") {
                                    viewModel._dropEnabled.value = 
                                        Pair(
                                            Droptype.AUTO_DROPPED,
                                            true
                                        )
                                    
                                } else {
                                    when {
                                        viewModel.userTableDetails!!.status.endsWith("DROP") ->
                                            viewModel._dropEnabled.value = 
                                                Pair(
                                                    Droptype.DROPPED,
                                                    true
                                                )
                                            
                                        viewModel.userTableDetails!!.status == "INVALID_SHOW" -> {
                                            viewModel._dropEnabled.value = 
                                                Pair(
                                                    Droptype.WRONG_SHOW,
                                                    true
                                                )
                                            
                                        }

                                        viewModel.userTableDetails!!.status == "DROP_AND_GO" -> {
                                            viewModel.gameFragment?.userAlreadyDropped = false
                                            viewModel._dropEnabled.value = 
                                                Pair(
                                                    Droptype.DROP_AND_GO,
                                                    true
                                                )
                                            
                                        }
                                        else -> viewModel._dropEnabled.value = null
                                    }
                                }
                            }else{
                                viewModel._dropEnabled.value = null
                            }
                        }
                    }
                }


                kotlin.run {
                    if (game.info.userContestDetails != null && !game.info.userContestDetails!!.isJsonNull) {

                        // lastGame defaults to false when it is missing or not a boolean.
                        viewModel.isLastGame.data = 
                            try {
                                game.info.userContestDetails!!["lastGame"].asBoolean
                            }catch (e:Exception)
                            {
                                false
                            }
                        
                        // Without meldCards the user is treated as having completed the first
                        // turn.
                        if (game.info.userContestDetails!!.obj.has("meldCards")) {
                            viewModel.compareAndUpdateCards(tempMeldCards)
                            viewModel.isuserFirstTurnCompleted = game.info.userContestDetails!!["firstTurnComplete"].asBoolean
                        }else{
                            viewModel.isuserFirstTurnCompleted =true
                        }
                        viewModel._playerTurn.data = 
                            PlayerTurn(
                                    discardCards = emptyList(),
                                    openCard = try {
                                        viewModel._openedCard.data!!.shortForm
                                    } catch (e:Exception){
                                        printTrace(e)
                                        null
                                    },
                                    playerTimer = game.info.userContestDetails!!["playerTimer"].asLong,
                                    playerGraceTimer = game.info.userContestDetails!!["playerGraceTimer"].asLong,
                                    playerTurn = viewModel.gameInfo.gameDetails.playerTurn,
                                    playersFirstTurn = listOf(PlayerFirstTurn(viewModel.userId, viewModel.isuserFirstTurnCompleted)),
                                    userName = "",
                                    turnCount = gameDetails.turnCount,
                                    maxPlayerTurnTime = game.info.userContestDetails!!["maxPlayerTurnTime"].asInt,
                                    maxGraceTime = game.info.userContestDetails!!["maxGraceTime"].asInt
                                )
                        
                        // This is posted 500 ms later, after the turn state above has been set.
                        viewModel.socketIO.socketHandler.postDelayed({ handleReconnectDrop(viewModel, game, event) },500)
                    }

                }

                viewModel.openedCards = gameDetails.discardCards ?: viewModel.openedCards
//! Opened Cards
                viewModel.previousOpennedCard = try { Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 2]) }catch (e:Exception) {
                    printTrace(e)
                    null
                }
                viewModel._openedCard.data = try { Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 1]) }catch (e:Exception) {
                    printTrace(e)
                    null
                }
                //? Player Actions
                when (gameDetails.status!!) {
                    "VERIFIED" -> {
                        viewModel.showSubmitted = true
                        viewModel._show.data = Pair("", true)
                    }
                    "CANCELLED" -> {
                        try {
                            // A failure while removing the plan id is ignored, so the cancel alert
                            // is still shown.
                            removePlanId(viewModel.planId)
                        }catch (e:Exception){}

                        viewModel.gameFragment?.gameAlert(viewModel.getString(R.string.game_cancelled), viewModel.getString(
                            R.string.game_cancelled), viewModel.getString(R.string.ok), "",
                            callback = PointsGameCancelledDismissAndFinish(viewModel)
                        )
                        // This is posted 2 s after the cancel alert.
                        viewModel.socketIO.socketHandler.postDelayed({ unsubscribeGameSocket(viewModel) },2000)
                    }
                    "VERIFICATION" -> {
                        try {
                            // When verification starts, an auto-drop is undone and the user
                            // returns to ACTIVE. If the details or status are null, the exception
                            // is only logged.
                            if (viewModel.userTableDetails!!.status!! == "AUTO_DROP" || viewModel.userTableDetails!!.status!! == "AUTO_DROP_AND_GO"
                                || (viewModel._dropEnabled.data != null && viewModel._dropEnabled.data!!.first == Droptype.AUTO_DROPPED)) {
                                    viewModel._dropEnabled.data = null
                                    viewModel.userTableDetails!!.status = "ACTIVE"
                            }
                        } catch (e: Exception) {
                            printTrace(e)
                        }

                        // `return@run` only leaves the outer run block, so tableId is still set
                        // and the timer still starts after these branches.
                        when (viewModel.userTableDetails!!.status!!) {
                            "ACTIVE" -> {
                                viewModel.showSubmitted = false
                                if (viewModel._dropEnabled.data?.second == true) {
                                    return@run
                                }

                                // A watch-mode value that is unknown (null) counts as watching, so
                                // no arrange-cards prompt is shown.
                                if ((viewModel._isWatchMode.data == null || viewModel._isWatchMode.data == true)) {
                                    return@run
                                }
                                // If nobody has a VALID_SHOW status, the name and the unique id
                                // are both empty strings.
                                val userName = game.info.tableUsers.find { it.status == "VALID_SHOW" }?.userName?:""
                                viewModel.shownByUserUniqueId = game.info.tableUsers.find { it.status == "VALID_SHOW" }?.userUniqueId?:""
                                game.info.tableUsers.find { it.status == "VALID_SHOW" }?.let {
                                    viewModel._opponentShowCard.data = Pair(it._id, gameDetails.openCard)
                                }

                                viewModel._show.data = Pair("<font color='yellow'>$userName </font>" + viewModel.getString(R.string.arrange_cards2), false)
                                return@run
                            }
                            "INVALID_SHOW", "VALID_SHOW" -> {
                                viewModel.showSubmitted = true
                                viewModel._show.data = Pair("", true)
                                return@run
                            }
                        }
                    }
                    "STARTED", "NOTSTARTED", "COMPLETED" -> {
                    }

                }
            }
        }
        // This is reached only when no earlier plain `return` has exited invoke.
        viewModel.tableId = tableId
        timeOut3(1000L, RestoreGameStateBlurHide(viewModel))

    }
}
