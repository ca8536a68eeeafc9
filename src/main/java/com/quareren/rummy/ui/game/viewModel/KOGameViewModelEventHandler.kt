/*
 * Applies one socket message to the game view model. Invoking the handler casts the stored event
 * to AnyModel and drops it unless success is set. It then branches on the string in info["event"].
 * Each branch reads fields from info["data"], logs with serverLogger tagged by tableId and
 * gameUid, and writes into the view model's underscore-prefixed holders or plain properties. Some
 * work is deferred through socketIO.socketHandler delays, runOnMain actions or timeOut3. Branches
 * depend on earlier events through shared view model state: playerTurn stores the card that a
 * later open-pile pick restores, gameStart fills the pair that gameCutCards replays, and endGame
 * resets the rematch flag that rematchRequest reads.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.bool
import com.github.salomonbrys.kotson.double
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.playAudio2
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showHighPriorityNotification
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.SplitRequest
import com.quareren.rummy.ui.game.model.SplitUser
import com.quareren.rummy.ui.game.view.KOGameFragment
import com.quareren.rummy.utils.Constants

/**
 * Parses this element into [T]; primitive elements holding a JSON string are parsed as a tree first,
 * falling back to parsing the element itself if that fails.
 */
private inline fun <reified T : Any> JsonElement.fromJson(): T =
    try {
        // If the element is an object or array, it is mapped directly. Otherwise its text is
        // parsed into a tree first, so a primitive whose text is ["a","b"] still maps into
        // List<String>.
        gson.fromJson(if (!isJsonObject && !isJsonArray) string.toJsonTree() else this, typeToken<T>())
    } catch (e: Exception) {
        // This runs when reading the primitive's text or parsing it fails. Gson is retried on the
        // element as it is. If this also throws, the exception leaves handleEvent.
        gson.fromJson(this, typeToken<T>())
    }

/**
 * Holds exactly one event and the view model it targets. Implementing () -> Unit lets an instance
 * be passed anywhere a no-argument function is accepted. The event is processed only when the
 * instance is invoked, not when it is built.
 */
class KOGameViewModelEventHandler(
    private val event: Any,
    private val viewModel: KOGameViewModel
) : () -> Unit {

    override fun invoke() {
        handleEvent()
    }

    private fun handleEvent() {
        // The event is typed Any, so this cast is the only type check; anything that is not an
        // AnyModel throws ClassCastException here.
        val anyModel = event as AnyModel
        // Unsuccessful messages are ignored entirely, with no logging. Event names without a
        // branch below also fall through with no effect.
        if (anyModel.success) {
            when (anyModel.info["event"].string) {
                "playerTurn" -> {
                    // openedCards is replaced before the turn is parsed, so the background
                    // notification below shows the last entry of this fresh discard list.
                    viewModel.openedCards = anyModel.info["data"]["discardCards"].fromJson<List<String>>()
                    val playerTurn = anyModel.info["data"].fromJson<PlayerTurn>()
                    serverLogger(
                        "receiving event name: playerTurn user: " + playerTurn.userName,
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    viewModel._playerTurn.data = playerTurn
                    // The sound and high-priority notification fire only when the turn belongs to
                    // this user and the app is not in the foreground.
                    if (playerTurn.playerTurn == viewModel.userId && !MyApplication.isInForeground) {
                        log("playerTurnLog", "flag2, background")
                        playAudio2(R.raw.turn_sound)
                        currentActivity?.showHighPriorityNotification(
                            "\uD83D\uDCE2 Alert - It's your turn!",
                            "Make a move now!",
                            "",
                            Card.fromShortForm(viewModel.openedCards.last())
                        )
                    }
                    // Stores the card just under the newest discard. With discardCards [x, y, z],
                    // index 1 gives y. With a single entry, index -1 throws and null is stored.
                    // playerAction later shows this card when an opponent picks from the open
                    // pile.
                    viewModel.previousOpennedCard = try {
                        Card.fromShortForm(playerTurn.discardCards.get(playerTurn.discardCards.size - 2))
                    } catch (e: Exception) {
                        null
                    }

                    // OpenCardRunnable receives the parsed turn and runs 500 ms later on the
                    // socket handler, after the holders above are already set.
                    viewModel.socketIO.socketHandler.postDelayed(OpenCardRunnable(viewModel, playerTurn), 500)
                }
                "showDeclared" -> {
                    // This is scheduled before the watch-mode and declarer checks below, so it
                    // runs in every case, including for the user who declared.
                    viewModel.socketIO.socketHandler.postDelayed(ShowTimeRunnable(viewModel, anyModel), 2800)
                    serverLogger(
                        "receiving event name: showDeclared user: " + anyModel.info["data"]["userDetails"]["userName"].string,
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The double-bang requires _isWatchMode to hold a value by now. Watchers get
                    // an empty message with the flag true and skip the arrange prompt.
                    if (viewModel._isWatchMode.data!!) {
                        viewModel._show.data = Pair("", true)
                        return
                    }
                    // The prompt is shown only when someone else declared and this user has not
                    // yet submitted. shownByUserUniqueId keeps the declarer's id for later use by
                    // the view model.
                    if (viewModel.userId != anyModel.info["data"]["userDetails"]["userUniqueId"].string && !viewModel.showSubmitted) {
                        val userName = anyModel.info["data"]["userDetails"]["userName"].string
                        viewModel.shownByUserUniqueId = anyModel.info["data"]["userDetails"]["userUniqueId"].string
                        if (MyApplication.isInForeground.not()) {
                            log("playerTurnLog", "flag3, background")
                            playAudio2(R.raw.show_1)
                            timeOut3(1000L) {
                            }
                            currentActivity?.showHighPriorityNotification(
                                "\uD83D\uDCE2 Alert - $userName placed show",
                                "Make your melds & submit cards."
                            )
                        }
                        // The declarer's name is wrapped in an HTML font tag and prefixed to the
                        // arrange_cards2 string. The flag is false here, unlike the watch-mode
                        // case above.
                        viewModel._show.data = Pair(
                            "<font color='yellow'>$userName </font>" + viewModel.getString(
                                R.string.arrange_cards2
                            ), false
                        )
                    }
                }
                "userMessage" -> {
                    serverLogger(
                        "receiving event name: userMessage",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                }
                "playerAction" -> {
                    // This is the id of the player who acted, taken from the event's playerTurn
                    // field, not this device's user.
                    val userId = anyModel.info["data"]["playerTurn"].string
                    serverLogger(
                        "receiving event name: playerAction user: " + anyModel.info["data"]["userName"].string + " action: " + anyModel.info["data"],
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // For this user's own actions, only a system-made discard while status is
                    // ACTIVE is reported. Every other own action returns here, so own picks and
                    // discards never reach the opponent holders below.
                    if (userId == viewModel.userId) {
                        val data = anyModel.info["data"].obj
                        if (data["actionType"].string == "discardCard") {
                            if (data.has("actionBy") && data["actionBy"].string == "system" &&
                                data["status"].string == "ACTIVE") {
                                // The system discard is published only when flattedCard has
                                // exactly 13 entries; any other count leaves it unreported.
                                if (viewModel.flattedCard.size == 13) {
                                    viewModel._systemPickAndDiscardedCard.data = Card.fromShortForm(data["discardCard"].string)
                                }
                            }
                        }
                        return
                    }
                    // For an opponent pick, the holder gets (userId, pickFrom). When the pick came
                    // from "open", the shown open card reverts to previousOpennedCard, the card
                    // stored at the last playerTurn.
                    if (anyModel.info["data"]["actionType"].string == "pickCard") {
                        viewModel._opponentCardPicked.data = Pair(userId, anyModel.info["data"]["pickFrom"].string)
                        if (anyModel.info["data"]["pickFrom"].string == "open") {
                            viewModel._openedCard.data = viewModel.previousOpennedCard
                        }
                        return
                    }
                    // An empty showCard means a plain discard. Both this path and the show path
                    // below replace openedCards with the server's discard list.
                    if (anyModel.info["data"]["showCard"].string.length == 0) {
                        viewModel._opponentDiscardedCard.data =
                            Pair(userId, anyModel.info["data"]["discardCard"].string)
                        viewModel.openedCards = anyModel.info["data"]["discardCards"].fromJson<List<String>>()
                        return
                    }
                    // A non-empty showCard is the card the opponent placed for show, published
                    // with their id.
                    viewModel._opponentShowCard.data = Pair(userId, anyModel.info["data"]["showCard"].string)
                    viewModel.openedCards = anyModel.info["data"]["discardCards"].fromJson<List<String>>()
                }
                "split" -> {
                    serverLogger("receiving event name: split", viewModel.tableId, viewModel.gameUid)
                    // The parsed list is kept on the view model and also passed to split, so later
                    // code can read the same users.
                    viewModel.splitUsers = anyModel.info["data"]["splitUsers"].fromJson<List<SplitUser>>()
                    viewModel.split(viewModel.splitUsers)
                }
                "eliminated" -> {
                    serverLogger(
                        "receiving event name: eliminated",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The elimination message is set only when the event's tableId equals this
                    // table. Events for other tables are just logged.
                    if (viewModel.tableId == anyModel.info["data"]["tableId"].string) {
                        viewModel._gameEnded.data =
                            viewModel.getString(R.string.you_are_eliminated)
                    }
                }
                "gameStatus" -> {
                    val status = anyModel.info["data"]["status"].string
                    serverLogger(
                        "receiving event name: gameStatus value: $status",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // A DROPPED status acts only for the matching table. It marks the drop as
                    // system-made, publishes (DROPPED, true) and ends the game with the server's
                    // description.
                    if (status == "DROPPED") {
                        if (viewModel.tableId == anyModel.info["data"]["tableId"].string) {
                            viewModel.systemDropped = true
                            viewModel._dropEnabled.data = Pair(Droptype.DROPPED, true)
                            viewModel._gameEnded.data = anyModel.info["data"]["description"].string
                        }
                    } else {
                        // A CANCELLED status reports the custom game event and opens an alert
                        // whose OK finishes the fragment. Independently, the socket disconnects
                        // after 5000 ms whether or not the alert was answered. Other statuses are
                        // only logged.
                        if (status == "CANCELLED") {
                            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.COULDNT_FIND_OPPONENT.event)
                            viewModel.gameFragment?.gameAlert(
                                anyModel.info["data"]["title"].string,
                                anyModel.info["data"]["description"].string,
                                viewModel.getString(R.string.ok),
                                ""
                            ) { _, dialog ->
                                // OK closes this table.
                                dialog.dismiss()
                                viewModel.gameFragment?.finish()
                            }
                            timeOut3(5000L) {
                                viewModel.socketIO.disconnect()
                            }
                        }
                    }
                }
                "gameTrigger" -> {
                    serverLogger(
                        "receiving event name: gameTrigger",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The safe cast yields null when gameFragment is absent or of another type,
                    // and then nothing runs.
                    runOnMain {
                        (viewModel.gameFragment as? KOGameFragment)?.stopPlayAgainCountdownInLB()
                    }
                    viewModel.winningFireworksLD.data = Pair(8, null)
                    // Cleared here and set to true by newGame, so the flag tells which of the two
                    // events arrived last.
                    viewModel.isNewGameTriggered = false
                    val gameTrigger = anyModel.info["data"]["gameDetails"].fromJson<GameTrigger>()
                    // This user's id is sent as both userId and userUniqueId. gameId comes from
                    // the parsed trigger's _id.
                    val params = jsonObject(
                        "tableId" to viewModel.tableId,
                        "userId" to viewModel.userId,
                        "userUniqueId" to viewModel.userId,
                        "gameId" to gameTrigger._id
                    )
                    // The parsed GameTrigger is handed to the callback, so the joinGame reply is
                    // handled together with these game details.
                    viewModel.emit("joinGame", params, callback = UpdateGameTriggerCallback(viewModel, gameTrigger))
                    // Every player's points are reset to -1 in place. Mutating the list items does
                    // not assign a new value, so notify() is called afterwards to push the change.
                    viewModel._players.data?.forEach {
                        it.points = -1
                    }
                    viewModel._players.notify()
                }
                "gameStart" -> {
                    viewModel.gameInfo = anyModel.info["data"].fromJson<GameInfo>()
                    serverLogger(
                        "receiving event name: gameStart value: " + viewModel.gameInfo,
                        viewModel.tableId,
                        viewModel.gameUid
                    )

                    // Three guards follow for playerTurn, openCard and openJoker. If any of them
                    // is an empty string, active games are fetched again for this table and the
                    // handler returns before changing anything but gameInfo. For example, an empty
                    // openJoker stops the setup here.
                    viewModel.gameInfo.gameDetails.playerTurn.length.apply {
                        if (this == 0) {
                            viewModel.getActiveGames(viewModel.tableId)
                            return
                        }
                    }
                    viewModel.gameInfo.gameDetails.openCard.length.apply {
                        if (this == 0) {
                            viewModel.getActiveGames(viewModel.tableId)
                            return
                        }
                    }
                    viewModel.gameInfo.gameDetails.openJoker.length.apply {
                        if (this == 0) {
                            viewModel.getActiveGames(viewModel.tableId)
                            return
                        }
                    }
                    // postValue is used here, which LiveData allows off the main thread.
                    // onReconnect receives an empty string.
                    viewModel.currentDealCount.postValue(viewModel.gameInfo.gameDetails.currentDeal)
                    viewModel.onReconnect.postValue("")
                    // If this user is not in usersDetails, userTableDetails and watch mode keep
                    // whatever values they held before.
                    viewModel.gameInfo.usersDetails.firstOrNull { it.userUniqueId == viewModel.userId }
                        ?.apply {
                            viewModel.userTableDetails = this
                            viewModel._isWatchMode.data = false
                        }
                    viewModel.inActiveUsers = mutableListOf()
                    // The player list is a new ArrayList copied from usersDetails, with points
                    // reset to -1. userTableDetails must be non-null here, set either just above
                    // or by an earlier gameStart. When it is in watch mode, it is appended to the
                    // list.
                    viewModel._players.data = ArrayList(viewModel.gameInfo.usersDetails).apply {
                        forEach {
                            it.points = -1
                        }
                        if (viewModel.userTableDetails!!.inWatchMode) add(viewModel.userTableDetails!!)
                    }
                    viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    viewModel.previousOpennedCard = null
                    // When the server sends no discard list, the pile starts as a single-element
                    // list holding the open card.
                    viewModel.openedCards =
                        viewModel.gameInfo.gameDetails.discardCards
                            ?: mutableListOf(viewModel.gameInfo.gameDetails.openCard)
                    viewModel._openedCard.data = Card.fromShortForm(viewModel.gameInfo.gameDetails.openCard)

                    // Stores "SHOW" or "HIDE" according to tossEnabled, paired with the id of the
                    // player whose turn it is. gameCutCards later replays this pair.
                    if (viewModel.gameInfo.gameDetails.tossEnabled) viewModel._cutCards.data = Pair("SHOW", viewModel.gameInfo.gameDetails.playerTurn)
                    else viewModel._cutCards.data = Pair("HIDE", viewModel.gameInfo.gameDetails.playerTurn)
                    return
                }
                "rematchRequest" -> {
                    serverLogger(
                        "receiving event name: rematchRequest",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // Requests sent by this user are ignored. The branch below handles only those
                    // from other users.
                    val rqstdByUserId = anyModel.info["data"]["userDetails"]["userUniqueId"].string
                    val status = anyModel.info["data"]["userDetails"]["status"].string
                    if (rqstdByUserId != viewModel.userId) {
                        // If this user already requested a rematch, ACCEPT runs the accepted
                        // action and DECLINE runs the rejected action. Any other status does
                        // nothing.
                        if (viewModel.rematchRequestedByMe) {
                            if (status == "ACCEPT") {
                                runOnMain(KOOpponentAcceptedAction(viewModel))

                            } else {
                                if (status == "DECLINE") {
                                    runOnMain(KOOpponentRejectedAction(viewModel))
                                }
                            }
                            return

                        }
                        // When this user has not requested, only ACCEPT is handled. It sets
                        // rematchRequestedByMe, so a later event from the opponent takes the
                        // branch above, and then shows the opponent's request.
                        if (status == "ACCEPT") {
                            viewModel.rematchRequestedByMe = true
                            runOnMain(KORequestedByOpponentAction(viewModel))
                        }
                        return
                    }
                }
                "newGame" -> {
                    serverLogger(
                        "receiving event name: newGame",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    runOnMain {
                        (viewModel.gameFragment as? KOGameFragment)?.stopPlayAgainCountdownInLB()
                    }
                    viewModel.isNewGameTriggered = true
                    // Drop state is reset to (NOT_DROPPED, false) for the new deal.
                    viewModel._dropEnabled.data = Pair(Droptype.NOT_DROPPED, false)
                    // Table details and planId are taken only while _gameEnded is unset. newPool
                    // clears it, so the next newGame after a pool change stores them again.
                    if (viewModel._gameEnded.value == null) {
                        viewModel._newGameDetails.data = anyModel.info["data"]["tableDetails"]
                        viewModel.gameFragment?.planId = anyModel.info["data"]["tableDetails"]["planId"].string
                    }
                    viewModel.updateLeaderBoard(anyModel.info["data"])
                    // If the game has ended, the endGame view is shown and the winning-amount
                    // popup is hidden 2000 ms later. Otherwise an empty message with flag true is
                    // published.
                    if (viewModel._gameEnded.value != null) {
                        viewModel._show.data = Pair("endGame", true)
                        viewModel.socketIO.socketHandler.postDelayed(Runnable {
                            viewModel.hideWinningAmountPopup()
                        }, 2000)
                    } else {
                        viewModel._show.data = Pair("", true)
                    }
                    // Any pending split is cleared before the pool leaderboard is requested with
                    // PoolUsersCallback.
                    viewModel._split.data = null
                    viewModel.getPoolLeaderboard(PoolUsersCallback(viewModel))
                }
                "newPool" -> {
                    serverLogger(
                        "receiving event name: newPool",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // Only this user's entry updates refTxnId and amountType. The fragment must be
                    // a KOGameFragment, because the cast is unchecked.
                    anyModel.info["data"]["poolUsers"].array.forEach {
                        if (it["userUniqueId"].string == viewModel.userId) {
                            viewModel.refTxnId = it["refTxnId"].string
                            viewModel.amountType = it["amountType"].string
                            (viewModel.gameFragment as KOGameFragment).updateGamePreferenceFragmentPrizeValue(viewModel.amountType)
                        }
                    }
                    viewModel.poolId = anyModel.info["data"]["tableDetails"]["poolId"].string
                    // The same poolUsers array is parsed twice, once as PoolUsers for the pool
                    // holder and once as Player for the table's player list.
                    viewModel._poolUsers.data = anyModel.info["data"]["poolUsers"].fromJson<List<PoolUsers>>()
                    viewModel._players.data =
                        anyModel.info["data"]["poolUsers"].fromJson<List<Player>>()
                    viewModel._gameEnded.data = null

                    runOnMain {
                        // The toast text comes from the top-level title field, not from data.
                        viewModel.gameFragment?.showToast(anyModel.info["title"].string)
                    }
                }
                "rejoin" -> {
                    serverLogger(
                        "receiving event name: rejoin",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    viewModel.rejoinUser(anyModel.info["data"].fromJson<Rejoin>())
                }
                "gameCutCards" -> {
                    // This event's payload is not read. It replays the pair stored at gameStart,
                    // and does nothing if _cutCards holds no value.
                    viewModel._cutCards.data?.apply {
                        serverLogger(
                            "receiving event name: gameStart value: $this",
                            viewModel.tableId,
                            viewModel.gameUid
                        )
                        runOnMain(KOShowCutCardsAction(viewModel, this))
                    }
                }
                "splitRequest" -> {
                    serverLogger(
                        "receiving event name: splitRequest",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The request is published only if this user is among splitUsers. If no entry
                    // matches, firstOrNull gives null, indexOf(null) gives -1, and the apply block
                    // returns.
                    anyModel.info["data"].fromJson<SplitRequest>().apply {
                        if (splitUsers.indexOf(splitUsers.firstOrNull {
                                it.userUniqueId == viewModel.userId
                            }) == -1) return@apply
                        viewModel._splitRequest.data = this
                    }
                }
                "endGame" -> {
                    serverLogger(
                        "receiving event name: endGame",
                        viewModel.tableId,
                        viewModel.gameUid
                    )
                    // The endGame view and the leaderboard update happen before the try, so they
                    // take effect even if reading the winners fails.
                    viewModel._show.data = Pair("endGame", true)
                    viewModel.updateLeaderBoard(anyModel.info["data"])
                    try {
                        // This is this user's entry among the winners, or null when this user did
                        // not win.
                        val winningEntry = anyModel.info["data"]["winningUsers"].array.find { it["userUniqueId"].string == viewModel.userId }
                        // A non-winner sees the first winner's name followed by the
                        // has_won_u_eleminated string. An empty winners array makes get(0) throw,
                        // which leads to the completion alert below.
                        val winningMsg = if (winningEntry == null) {
                            anyModel.info["data"]["winningUsers"].array.get(0)["userName"].string + viewModel.getString(R.string.has_won_u_eleminated)
                        } else {
                            // A failure in the winner popup is swallowed, so the message below is
                            // still chosen.
                            try {
                                viewModel.gameFragment?.winnerPopupAlert(
                                    winningEntry["winningAmount"].double.toDecimalFormat()
                                )
                            } catch (e: Exception) {}

                            // With more than one winner, the pool_spilled text is used. A single
                            // winner also triggers the fireworks holder with Pair(0, null).
                            if (anyModel.info["data"]["winningUsers"].array.size() > 1) {
                                viewModel.getString(R.string.pool_spilled)
                            } else {
                                viewModel.winningFireworksLD.data = Pair(0, null)
                                viewModel.getString(R.string.hurry_won)
                            }
                        }
                        try {
                            // The end message, planId and rematch flow apply only to the matching
                            // table. Errors in this block are swallowed without falling through to
                            // the outer alert.
                            if (viewModel.tableId == anyModel.info["data"]["tableId"].string) {
                                viewModel._gameEnded.data = winningMsg
                                viewModel.gameFragment?.planId = anyModel.info["data"]["tableDetails"]["planId"].string
                                try {
                                    // An eligible rematch resets rematchRequestedByMe and shows
                                    // the countdown. A false flag, or one that cannot be read,
                                    // takes the same reset path: the play-again layout is reset
                                    // and the scorecard returns after 2000 ms.
                                    if (anyModel.info["data"]["rematchEligible"].bool) {
                                        viewModel.rematchRequestedByMe = false
                                        runOnMain(ShowRematchCountdownAction(viewModel, anyModel))
                                    } else {
                                        (viewModel.gameFragment as KOGameFragment).resetPlayAgainLayoutAfterOpponentLeft()
                                        viewModel.socketIO.socketHandler.postDelayed(Runnable {
                                            viewModel.resetScreenToScorecard()
                                        }, 2000)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    (viewModel.gameFragment as KOGameFragment).resetPlayAgainLayoutAfterOpponentLeft()
                                    viewModel.socketIO.socketHandler.postDelayed(Runnable {
                                        viewModel.resetScreenToScorecard()
                                    }, 2000)
                                }
                            }
                        } catch (e: Exception) {}
                    } catch (e: Exception) {
                        // Reached when the winners cannot be read. An alert using game_completed
                        // as both title and message is shown, and OK finishes the fragment.
                        printTrace(e)

                        viewModel.gameFragment?.gameAlert(
                            viewModel.getString(R.string.game_completed), viewModel.getString(R.string.game_completed), viewModel.getString(
                                R.string.ok), "") { _, dialog ->
                            // OK closes this table.
                            dialog.dismiss()
                            viewModel.gameFragment?.finish()
                        }
                    }
                }
                "leaderboard" -> {
                    if (anyModel.success.not()) {
                        return
                    }
                    serverLogger("receiving event name: leaderboard", viewModel.tableId, viewModel.gameUid)
                    // Parsed into a list before the leaderboard update, so the status checks below
                    // use this list.
                    val leaderBoardList = anyModel.info["data"]["leaderboardDetails"].fromJson<List<LeaderboardPlayer>>()
                    viewModel.updateLeaderBoard(anyModel.info["data"])
                    try {
                        // The waiting message is set only when this user's status is DROP, some
                        // entry has VALID_SHOW and some entry is still ACTIVE. A failure here,
                        // such as the fragment cast, is logged and the status sync below still
                        // runs.
                        leaderBoardList.firstOrNull { it.userUniqueId == viewModel.userId }?.apply {
                            if (this.status == "DROP") {
                                if (leaderBoardList.any { it.status == "VALID_SHOW" }) {
                                    if (leaderBoardList.any { it.status == "ACTIVE" }) {
                                        (viewModel.gameFragment as KOGameFragment).leaderboardFragment.leaderboardMsgText = viewModel.getString(R.string.waiting_for_other_player_s_to_submit)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        printTrace(e)
                    }
                    // Each player with a matching userUniqueId takes the leaderboard status.
                    // Players with no entry keep their old status, and notify() publishes the
                    // in-place change.
                    viewModel._players.data?.forEach { player ->
                        leaderBoardList.firstOrNull { it.userUniqueId == player.userUniqueId }?.apply {
                            player.status = this.status
                        }
                    }
                    viewModel._players.notify()
                }
                "endPool" -> {
                    serverLogger("receiving event name: endPool", viewModel.tableId, viewModel.gameUid)
                    // Removes the listeners for the three event names so no more of those events
                    // arrive. The socket itself is not disconnected here.
                    viewModel.socketIO.socket.off("serverEvent")
                    viewModel.socketIO.socket.off("tablePlayers")
                    viewModel.socketIO.socket.off("gameEvent")
                }
            }
        }
    }
}
