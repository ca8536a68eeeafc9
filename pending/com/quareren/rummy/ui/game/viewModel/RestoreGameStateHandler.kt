/*
 * Applies a reconnect response to the game view model so the game screen can rebuild its state
 * after rejoining a table. The handler is a function object that takes one ReconnectGame. It
 * stores the response and leaves early for rematch tables or for a started game with no valid
 * seat. It then either shows the leaderboard or restores the table details. After posting
 * handleReconnect to the main thread, it uses the game details to restore the joker, the open and
 * discarded cards, the game trigger, the turn and drop state, the show stage and any split or
 * rejoin users. Because every early return exits invoke itself, the delayed progress-hiding step
 * at the end runs only when no early return was taken.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.timeOut3
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.PlayerFirstTurn
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.model.Rejoin
import java.util.Date

/**
 * Built per response, with the socket event name and the table id. The event name is compared with
 * "reconnectGame" to decide whether drop state is restored, and the table id is stored on the view
 * model only when the success path runs to its end.
 */
internal class RestoreGameStateHandler(
    private val viewModel: KOGameViewModel,
    private val event: String,
    private val tableId: String
) : (ReconnectGame?) -> Unit {
    /**
     * The `return` statements inside the inline `run` and `let` blocks below leave this method
     * itself. They also skip the tableId assignment and the final timeOut3 block.
     */
    override fun invoke(reconnectGame: ReconnectGame?) {
        // Stored before any checks, so a null or unsuccessful response also replaces the earlier
        // one.
        viewModel.reconnectResponse = reconnectGame
        reconnectGame?.run {
            if (success) {
                // Rematch tables are not restored here: nothing further is set, and the progress
                // indicator is not hidden by this handler.
                if (info.tableDetails.status == "REMATCH" || info.tableDetails.status == "REMATCH-PROGRESS") {
                    return
                }
                info.gameDetails?.let {
                    // postValue is used rather than setData because LiveData.postValue hands the
                    // value to the main thread.
                    viewModel.currentDealCount.postValue(it.currentDeal)
                }
                viewModel.onReconnect.postValue("")
                // The user's own entry in tableUsers, matched by userUniqueId, wins over
                // info.userTableDetails. For example, if tableUsers has no entry for userId, the
                // fallback is used even when it describes the same seat.
                viewModel.userTableDetails =
                    info.tableUsers.firstOrNull { it.userUniqueId == viewModel.userId }
                        ?: info.userTableDetails
                // A started game without a valid seat for this user can no longer be joined
                if (info.gameDetails?.status != "NOTSTARTED" && (viewModel.userTableDetails?._id.isNullOrEmpty() || viewModel.userTableDetails?.status.isNullOrEmpty())) {
                    // Club tables get no alert, but the method still returns below.
                    if ( viewModel.gameFragment?.isJaxClub != true) {
                        viewModel.gameFragment?.apply {
                            gameAlert(
                                title = viewModel.getString(R.string.game_ended),
                                message = viewModel.getString(R.string.game_you_looking_no_longer_exists),
                                postiveButtonText = viewModel.getString(R.string.ok),
                                neutralButtonText = "",
                                onPostiveAction = GameEndedOkAction(viewModel)
                            )
                        }
                    }
                    // Ends processing for a seatless user, whether or not an alert was shown.
                    return
                }
                // Read from info.userTableDetails, not from the seat chosen above.
                viewModel.amountType = info.userTableDetails.amountType
                // The eliminated alert does not stop processing, so table and game state are still
                // restored behind it.
                if (info.userTableDetails.status == "ELIMINATED" || info.userTableDetails.status == "INACTIVE" || info.userTableDetails.status == "LEAVE_TABLE") {
                    viewModel.gameFragment?.apply {
                        gameAlert(
                            title = viewModel.getString(R.string.you_are_eliminated),
                            message = viewModel.getString(R.string.you_are_eliminated),
                            postiveButtonText = "OK",
                            neutralButtonText = "",
                            onPostiveAction = EliminatedOkAction(viewModel)
                        )
                    }
                }
                // A watcher's status is forced to ACTIVE. Because ACTIVE is excluded by the
                // leaderboard condition below, a watcher always takes the table-details branch
                // instead of the leaderboard.
                if (viewModel.userTableDetails!!.inWatchMode) {
                    viewModel.userTableDetails!!.status = "ACTIVE"
                }
                viewModel._isWatchMode.setData(viewModel.userTableDetails!!.inWatchMode)

                // Local copy that the leaderboard branch can clear, which skips the whole
                // game-state restore block.
                var gameDetail: GameDetails? = info.gameDetails
                // gameInfo is replaced only when the response carries game details. Later reads of
                // viewModel.gameInfo depend on it having been set.
                info.gameDetails?.let { gameDetails ->
                    viewModel.gameInfo = GameInfo(gameDetails, info.tableUsers)
                }

                // The leaderboard is only shown when the user has a status that is not ACTIVE,
                // DROP-prefixed or INVALID_SHOW, and the response has a non-empty
                // leaderboardDetails array (or a JSON string holding one).
                if (viewModel.userTableDetails?.status != null &&
                    viewModel.userTableDetails?.status != "ACTIVE" &&
                    !viewModel.userTableDetails!!.status.startsWith("DROP") &&
                    viewModel.userTableDetails?.status != "INVALID_SHOW" &&
                    info.leaderboardDetails.obj.has("leaderboardDetails") &&
                    info.leaderboardDetails["leaderboardDetails"].let { if (it.isJsonObject || it.isJsonArray) it else it.string.toJsonTree() }.array.size() != 0
                ) {
                    // leaderboardDetails is tested twice, once in the condition and again for the
                    // message. When it is a string, it is parsed with toJsonTree each time.
                    viewModel.updateLeaderBoard(info.leaderboardDetails)
                    try {
                        // A joker that cannot be parsed only logs a trace, so the leaderboard is
                        // still shown.
                        viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    // The message is chosen in order. With no rejoin users, no split users and at
                    // least one leaderboard entry with status ACTIVE, it asks the user to wait for
                    // others to submit. With no rejoin users otherwise, for example when split
                    // users exist, it says the next game starts in a few seconds. When any rejoin
                    // users exist, it says the game is waiting for players to join.
                    viewModel._show.setData(Pair(
                        first = if (info.rejoinUsers.isNullOrEmpty() && info.splitUsers.isNullOrEmpty() && info.leaderboardDetails["leaderboardDetails"].let { if (it.isJsonObject || it.isJsonArray) it else it.string.toJsonTree() }.array.any { it["status"].string == "ACTIVE" }) {
                            viewModel.getString(R.string.waiting_for_other_player_s_to_submit)
                        } else if (info.rejoinUsers.isNullOrEmpty()) {
                            viewModel.getString(R.string.next_game_starts_in)
                                .plus(" ").plus(viewModel.getString(R.string.few))
                                .plus(" ").plus(viewModel.getString(R.string.secs))
                        } else {
                            viewModel.getString(R.string.waiting_for_players_to_join)
                        },
                        second = true))
                    // Both the response field and the local copy are cleared, so the later
                    // game-details block does not run after the leaderboard has been shown.
                    info.gameDetails = null
                    gameDetail = null
                } else {
                    // This branch runs whenever the leaderboard is not shown, including for
                    // watchers and ACTIVE, DROP or INVALID_SHOW players.
                    viewModel.winningFireworksLD.setData(Pair(8, null))
                    viewModel._tableDetails.setData(info.tableDetails)
                    // The `!!` throws if the table details have no poolId.
                    viewModel.poolId = info.tableDetails.poolId!!
                }

                // Posted to the main thread after the view model fields above are set. It may
                // therefore run after, or interleaved with, the card restore below.
                runOnMain {
                    handleReconnect(reconnectGame, viewModel)
                }

                gameDetail?.let { gameDetails ->
                    val userMeldCards = if (info.userContestDetails != null && info.userContestDetails.isJsonNull.not() && info.userContestDetails.obj.has("meldCards")) {
                        info.userContestDetails["meldCards"].array.map { cards ->
                            cards.array.map { card -> Card.fromShortForm(card.asString) }.toList()
                        }.toList()
                    } else {
                        null
                    }
                    // When the user is already in the show stage, nothing else is restored,
                    // including the tableId and the progress hiding.
                    if (userMeldCards != null && viewModel.isInShowStage(userMeldCards)) {
                        return
                    }
                    viewModel.winningsPerJoin = gameDetails.winningsPerJoin
                    viewModel.jokerCard =
                        Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    viewModel.previousOpennedCard = null
                    // If there are no discards, the open card alone stands in. In the non-cut-card
                    // path this is replaced by discardCards when there are any.
                    viewModel.openedCards = viewModel.gameInfo.gameDetails.discardCards
                        ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                    viewModel._openedCard.setData(
                        Card.fromShortForm(
                            viewModel.gameInfo.gameDetails.openCard
                        )
                    )
                    // startTime is required. The `!!` throws on null, and the value is treated as
                    // epoch milliseconds by Date.
                    viewModel._gameTrigger.setData(
                        GameTrigger(
                            gameDetails._id,
                            gameDetails.gameKey,
                            gameDetails.gameState,
                            gameDetails.gameUID,
                            Date(gameDetails.startTime!!),
                            gameDetails.tableId,
                            gameDetails.prizePool,
                            gameDetails.planrake,
                            gameDetails.currentDeal,
                            gameDetails.deals,
                            gameDetails.isAnteApplicable,
                            gameDetails.currentAnteStack,
                            gameDetails.currentRoundAnte,
                            gameDetails.bonusPrizePool,
                            gameDetails.turnCount
                        )
                    )


                    // During the cut-cards phase, only the toss runnable is scheduled, 100 ms
                    // later on the socket handler and only when toss is enabled. Drop state, turn
                    // state, discards, status handling and the rest of this branch are skipped.
                    if (gameDetails.turnType == "cutCards") {
                        if (viewModel.gameInfo.gameDetails.tossEnabled) {
                            viewModel.socketIO.socketHandler.postDelayed(CutCardsRunnable(viewModel, 1),100)
                        }
                    } else {
                        // Hides any cut-cards view, paired with the SHOW value set by
                        // showCutCards.
                        viewModel._cutCards.setData(Pair("HIDE", viewModel.gameInfo.gameDetails.playerTurn))
                        viewModel._onCardsReceived.setData(true)

                        // The AUTO_DROP check must come before contains("DROP"), because
                        // "AUTO_DROP" also contains "DROP" and would otherwise map to DROPPED. A
                        // status such as "DROP" or "MIDDLE_DROP" maps to DROPPED.
                        if (event == "reconnectGame") {
                            if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) {
                                if (viewModel.userTableDetails!!.status == "AUTO_DROP") {
                                    viewModel._dropEnabled.setValue(Pair(Droptype.AUTO_DROPPED, true))
                                } else if (viewModel.userTableDetails!!.status.contains("DROP")) {
                                    viewModel._dropEnabled.setValue(Pair(Droptype.DROPPED, true))
                                } else if (viewModel.userTableDetails!!.status == "INVALID_SHOW") {
                                    viewModel._dropEnabled.setValue(
                                        Pair(
                                            Droptype.WRONG_SHOW,
                                            true
                                        )
                                    )
                                } else {
                                    viewModel._dropEnabled.setValue(null)
                                }

                            } else {
                                viewModel._dropEnabled.setValue(null)
                            }
                        }

                        // Turn state is restored only when contest details are present and not
                        // JSON null.
                        if (info.userContestDetails != null && info.userContestDetails.isJsonNull.not()) {
                            if (info.userContestDetails.obj.has("meldCards")) {
                                // Uses the meld groups parsed above, which are non-null here
                                // because meldCards exists.
                                viewModel.compareAndUpdateCards(userMeldCards)
                                viewModel.isuserFirstTurnCompleted =
                                    info.userContestDetails["firstTurnComplete"].asBoolean
                            } else {
                                // A contest entry without meldCards is treated as a user who has
                                // finished the first turn.
                                viewModel.isuserFirstTurnCompleted = true
                            }
                            // Every timer field is read directly from the contest details. A
                            // missing key makes asLong or asInt fail, and invoke exits with the
                            // exception.
                            viewModel._playerTurn.setData(
                                PlayerTurn(
                                    cards = emptyList<Card>(),
                                    openCard = try {
                                        // Takes the open card that was just set. If that card is
                                        // missing, openCard becomes null.
                                        viewModel._openedCard.data!!.shortForm
                                    } catch (ex: Exception) {
                                        null
                                    },
                                    playerTimer = info.userContestDetails["playerTimer"].asLong,
                                    playerGraceTimer = info.userContestDetails["playerGraceTimer"].asLong,
                                    currentPlayerTurn = viewModel.gameInfo.gameDetails.playerTurn,
                                    playerFirstTurn = listOf(
                                        PlayerFirstTurn(
                                            viewModel.userId,
                                            viewModel.isuserFirstTurnCompleted
                                        )
                                    ),
                                    lastCard = "",
                                    currentTurnCount = gameDetails.turnCount,
                                    maxPlayerTurnTimer = info.userContestDetails["maxPlayerTurnTime"].asInt,
                                    maxPlayerGraceTimer = info.userContestDetails["maxGraceTime"].asInt
                                )
                            )
                            try {
                                viewModel.isuserFirstTurnCompleted = info.userContestDetails["firstTurnComplete"].asBoolean
                            } catch (ex: Exception) {
                                ex.printTrace()
                            }
                            // Sets the same drop mapping again through setData. The same ordering
                            // rule applies: AUTO_DROP before the contains("DROP") check.
                            if (event == "reconnectGame") {
                                if (viewModel.userTableDetails != null && viewModel.userTableDetails!!.status != null) {
                                    if (viewModel.userTableDetails!!.status == "AUTO_DROP") {
                                        viewModel._dropEnabled.setData(Pair(Droptype.AUTO_DROPPED, true))
                                    } else if (viewModel.userTableDetails!!.status.contains("DROP")) {
                                        viewModel._dropEnabled.setData(Pair(Droptype.DROPPED, true))
                                    } else if (viewModel.userTableDetails!!.status == "INVALID_SHOW") {
                                        viewModel._dropEnabled.setData(Pair(Droptype.WRONG_SHOW, true))
                                    } else {
                                        viewModel._dropEnabled.setData(null)
                                    }
                                } else {
                                    viewModel._dropEnabled.setData(null)
                                }
                            }
                        }

                        // The discards from these game details win; without them, the list set
                        // earlier is kept.
                        viewModel.openedCards = gameDetails.discardCards ?: viewModel.openedCards
                        viewModel.previousOpennedCard = try {
                            // The second-to-last card becomes the previous open card. With only
                            // one card the index is -1, so the exception path yields null.
                            Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size.minus(2)])
                        } catch (ex: Exception) {
                            null
                        }
                        viewModel._openedCard.setData(
                            try {
                                // The last card is shown as open. An empty list gives index -1,
                                // and the open card becomes null.
                                Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size.minus(1)])
                            } catch (ex: Exception) {
                                null
                            }
                        )
                        // The `!!` throws if the game status is null.
                        when (gameDetails.status!!) {
                            "VERIFIED" -> {
                                // A show already verified is marked as submitted, so the show view
                                // opens without submitting again.
                                viewModel.showSubmitted = true
                                viewModel._show.setData(Pair("", true))
                            }
                            "VERIFICATION" -> {
                                // After a 600 ms delay, and only while a fragment is attached, the
                                // show view opens. It also submits when info.selfVerify is set,
                                // passing the fragment's jacksToUse or an empty list.
                                timeOut(600) {
                                    viewModel.gameFragment?.run {
                                        if (info.selfVerify) {
                                            viewModel._show.setData(Pair("", true))
                                            viewModel.callSubmitShow(gameDetails._id, viewModel.userTableDetails!!._id, jacksToUse ?: emptyList(), gameDetails.gameNumber,info.userContestDetails)
                                        } else {
                                            viewModel._show.setData(Pair("", true))
                                        }
                                    }
                                }
                            }
                            "COMPLETED" -> {

                            }
                            "CANCELLED" -> {
                                // A cancelled game only raises the alert. The pool, split and
                                // rejoin handling below still runs.
                                viewModel.gameFragment?.apply {
                                    gameAlert(
                                        title = viewModel.getString(R.string.game_cancelled),
                                        message = viewModel.getString(R.string.game_is_cancelled),
                                        postiveButtonText = "OK",
                                        neutralButtonText = "",
                                        onPostiveAction = CancelledOkAction(viewModel)
                                    )
                                }
                            }
                            "STARTED", "NOTSTARTED" -> {

                            }

                            else -> {

                            }
                        }
                    }
                    // The null check is repeated by isNullOrEmpty. An empty list leaves the
                    // current pool users unchanged.
                    if (info.poolUsers!=null && !info.poolUsers.isNullOrEmpty()) {
                        viewModel._poolUsers.setData(info.poolUsers)
                    }
                    // Split users take precedence, so rejoin is offered only when no split users
                    // are present. The same playerActionTimer.time fills both timer arguments of
                    // Rejoin.
                    if (info.splitUsers!=null && !info.splitUsers.isNullOrEmpty()) {
                        viewModel.split(info.splitUsers)
                    } else if (info.rejoinUsers!=null && !info.rejoinUsers.isNullOrEmpty()) {
                        viewModel.rejoinUser(
                            Rejoin(
                                gameDetails.playerActionTimer.time,
                                gameDetails.playerActionTimer.time,
                                info.rejoinUsers!!
                            )
                        )
                    }

                }

                // Reached only on success with no early return.
                viewModel.tableId = tableId

            } else {
                // For an unsuccessful response, club tables get no alert. Other tables are told
                // the game no longer exists.
                if (viewModel.gameFragment?.isJaxClub != true) {
                    viewModel.gameFragment?.apply {
                        gameAlert(
                            title = viewModel.getString(R.string.game_ended),
                            message = viewModel.getString(R.string.game_you_looking_no_longer_exists),
                            postiveButtonText = viewModel.getString(R.string.ok),
                            neutralButtonText = "",
                            onPostiveAction = NoGameOkAction(viewModel)
                        )
                    }
                }
            }
        }
        // Runs after one second for a null response, for an unsuccessful response and for a
        // success path with no early return.
        1000L.timeOut3 {
            viewModel.gameFragment?.showHideProgress(false)
            // Checked after showHideProgress(false). If the progress view is still visible at that
            // point, the avatar blinking is stopped instead.
            if (viewModel.gameFragment?.progress?.visibility == View.VISIBLE) {
                viewModel.gameFragment?.blinkAvatar(false)
            }
        }
    }

    /**
     * Lets other code open the cut-cards view with the same pair format that this handler uses to
     * hide it.
     */
    internal companion object {
        // Shows the cut-cards view for the player whose turn it is
        fun showCutCards(viewModel: KOGameViewModel) {
            viewModel._cutCards.setData(Pair("SHOW", viewModel.gameInfo.gameDetails.playerTurn))
        }
    }
}
