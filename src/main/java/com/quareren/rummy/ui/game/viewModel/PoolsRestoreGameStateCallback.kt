package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerFirstTurn
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinCountUser
import com.quareren.rummy.ui.game.model.SplitRequest
import com.quareren.rummy.ui.game.model.GameDetails
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Restores the table UI from a reconnect response. `event` selects whether drop state is restored
 * (only for "reconnectGame"), and `tableId` is stored on the view model once a successful response
 * has been applied without an early return.
 */
class PoolsRestoreGameStateCallback(
    private val viewModel: PoolsGameViewModel,
    private val event: String,
    private val tableId: String
) : (ReconnectGame?) -> Unit {

    override fun invoke(game: ReconnectGame?) {
        // The response is stored even when null or unsuccessful.
        viewModel.reconnectResponse = game
        if (game != null) {
            if (game.success) {

                viewModel.gameFragment?.droppedByUserClick = false
                // Update current deal count only if gameDetails exists
                game.info.gameDetails?.let { gameDetails ->
                    viewModel.currentDealCount.postValue(gameDetails.currentDeal)
                }

                viewModel.onReconnect.postValue("")
                // Prefer this user's entry in tableUsers. Fall back to the response's own
                // userTableDetails when there is no match.
                viewModel.userTableDetails = game.info.tableUsers.firstOrNull {
                    it.userUniqueId == viewModel.userId
                } ?: game.info.userTableDetails

                // Restore continues only if the game has not started, or the resolved user has
                // both a non-empty _id and a non-empty status. Otherwise the game-ended alert is
                // shown. Returning here also skips the timeOut3 scheduling at the end of invoke,
                // as do the other early returns below.
                if (!(game.info.gameDetails?.status == "NOTSTARTED" || viewModel.userTableDetails?._id.isNullOrEmpty().not() && viewModel.userTableDetails?.status.isNullOrEmpty().not())) {
                    viewModel.gameFragment?.gameAlert(
                        viewModel.getString(R.string.game_ended),
                        viewModel.getString(R.string.game_you_looking_no_longer_exists),
                        viewModel.getString(R.string.ok),
                        "",
                        callback = PoolsRestoreGameEndedCallback(viewModel)
                    );
                    return
                }
                // amountType comes from game.info.userTableDetails even when a tableUsers entry
                // was resolved above.
                viewModel.amountType = game.info.userTableDetails.amountType
                if (viewModel.userTableDetails == null) return
                if (viewModel.userTableDetails!!.status == null) return
                // This checks the status on game.info.userTableDetails, not the entry resolved
                // from tableUsers. The alert does not return, so restoring continues after it.
                if (game.info.userTableDetails.status == "ELIMINATED"
                    || game.info.userTableDetails.status == "INACTIVE"
                    || game.info.userTableDetails.status == "LEAVE_TABLE"

                ) {
                    viewModel.gameFragment?.run {
                        gameAlert(
                            viewModel.getString(R.string.you_are_eliminated),
                            viewModel.getString(R.string.you_are_eliminated),
                            "OK",
                            "",
                            callback = PoolsRestoreEliminatedCallback(this@PoolsRestoreGameStateCallback.viewModel)
                        )
                    }
                }

                // Forcing watch-mode users to ACTIVE keeps them out of the leaderboard branch
                // below, which is taken only for non-ACTIVE statuses.
                if (viewModel.userTableDetails!!.inWatchMode) viewModel.userTableDetails!!.status =
                    "ACTIVE"

                viewModel._isWatchMode.data = viewModel.userTableDetails!!.inWatchMode

                var overriddenReconnectGameDetails = game.info.gameDetails
                if (overriddenReconnectGameDetails != null) viewModel.gameInfo = GameInfo(
                    overriddenReconnectGameDetails,
                    game.info.tableUsers,
                    rejoinCounts = game.info.rejoinCounts
                )
                if (game.info.poolUsers.isNullOrEmpty().not()) viewModel._poolUsers.data = game.info.poolUsers
                var overriddenLeaderboardDetails: List<LeaderboardPlayer> = listOf()
                // A player who is not active with a leaderboard available sees the leaderboard instead of the game
                // (a leaderboard sent as a JSON string is counted as the array it holds, as it is parsed below)
                if (!(
                        viewModel.userTableDetails?.status == null ||
                                viewModel.userTableDetails?.status == "ACTIVE" ||
                                game.info.leaderboardDetails.obj.has("leaderboardDetails").not() ||
                                game.info.leaderboardDetails["leaderboardDetails"].let { if (it.isJsonObject || it.isJsonArray) it else it.string.toJsonTree() }.array.size() == 0
                        )
                ) {
                    overriddenLeaderboardDetails =
                        game.info.leaderboardDetails["leaderboardDetails"].let {
                            try {
                                // leaderboardDetails may arrive as a JSON array or object, or as a
                                // string holding JSON, which is parsed to a tree first. If that
                                // fails, a direct parse is tried, and an exception from it
                                // propagates.
                                if (it.isJsonObject || it.isJsonArray) gson.fromJson<ArrayList<LeaderboardPlayer>>(
                                    it
                                )
                                else gson.fromJson<ArrayList<LeaderboardPlayer>>(
                                    it.string.toJsonTree()
                                )
                            } catch (e: Exception) {
                                gson.fromJson<ArrayList<LeaderboardPlayer>>(
                                    it
                                )
                            }
                        }
                    overriddenLeaderboardDetails.forEach {
                        // totalPoints is replaced with -2 for users listed in rejoinSuccessUsers.
                        // The real total is kept in totalPointsBackup.
                        it.totalPointsBackup = it.totalPoints
                        if (game.info.rejoinSuccessUsers?.contains(it.userUniqueId) == true) it.totalPoints =
                            -2
                    }
                    // This receives the raw JSON, not the parsed and adjusted list.
                    viewModel.updateLeaderBoard(game.info.leaderboardDetails)
                    try {
                        // gameInfo may still hold details that do not parse here. Failure is only
                        // logged, and jokerCard keeps its previous value.
                        viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    } catch (e: Exception) {
                        e.printTrace()
                    }
                    // The message depends on the state. Pending rejoin users give "waiting for
                    // players to rejoin". Otherwise, no split users and any ACTIVE leaderboard
                    // entry give "waiting for others to submit". Anything else gives "next game
                    // starts in few secs".
                    viewModel._show.data = Pair((
                                game.info.rejoinUsers.isNullOrEmpty()
                                    .let {
                                        if (!it) {
                                            viewModel.getString(R.string.waiting_for_players_to_rejoin)
                                        } else {
                                            game.info.splitUsers.isNullOrEmpty()
                                                .let { noSplitUsers ->
                                                    (noSplitUsers && overriddenLeaderboardDetails.any {
                                                        it.status == "ACTIVE"
                                                    }).let {
                                                        if (it) viewModel.getString(R.string.waiting_for_other_player_s_to_submit)
                                                        else viewModel.getString(R.string.next_game_starts_in) + " ${viewModel.getString(
                                                            R.string.few
                                                        )} ${viewModel.getString(R.string.secs)}"
                                                    }

                                                }
                                        }
                                    }),
                            true
                        )
                    // Clearing both references makes the table-restore block below skip.
                    // runOnMainCallback also receives `game`, which by then has no gameDetails.
                    game.info.gameDetails = null
                    overriddenReconnectGameDetails = null
                } else {
                    viewModel.winningFireworksLD.data = Pair(8, null)
                    viewModel._tableDetails.data = game.info.tableDetails
                    // poolId!! throws if tableDetails carries no poolId.
                    viewModel.poolId = game.info.tableDetails.poolId!!

                }
                val activeUsers =
                    if (game.info.rejoinCounts.isNullOrEmpty()) arrayListOf<RejoinCountUser>() else (game.info.rejoinCounts as ArrayList<RejoinCountUser>)
                viewModel.run {
                    runOnMain(
                        RestorePlayersAction(
                            viewModel,
                            game,
                            Ref.ObjectRef<ArrayList<RejoinCountUser>>().apply { element = activeUsers },
                            Ref.ObjectRef<List<LeaderboardPlayer>>().apply { element = overriddenLeaderboardDetails }
                        )
                    )
                }
                viewModel.userAction.value = game.info.deposit_status

                if (overriddenReconnectGameDetails != null) {
                    var replacedCards: List<List<Card>>? = null
                    if (game.info.userContestDetails != null && !game.info.userContestDetails.isJsonNull && game.info.userContestDetails.obj.has("meldCards")) {
                        replacedCards =
                            game.info.userContestDetails["meldCards"]
                                .array
                                .map {
                                    it.array.map { cu ->
                                        Card.fromShortForm(cu.string)
                                    }.toMutableList()
                                }.toMutableList()
                        // Once the melded cards show the show stage, the rest of the restore, the
                        // tableId assignment and timeOut3 are skipped.
                        if (viewModel.isInShowStage(replacedCards))
                            return
                    }

                    viewModel.winningsPerJoin =
                        overriddenReconnectGameDetails.winningsPerJoin
                    viewModel.jokerCard = Card.fromShortForm(viewModel.gameInfo.gameDetails.openJoker)
                    viewModel.previousOpennedCard = null
                    // Falls back to a one-card pile of openCard when discardCards is absent.
                    // Outside the cut-cards phase this is replaced again from discardCards below.
                    viewModel.openedCards =
                        viewModel.gameInfo.gameDetails.discardCards
                            ?: listOf(viewModel.gameInfo.gameDetails.openCard)
                    viewModel._openedCard.data = Card.fromShortForm(viewModel.gameInfo.gameDetails.openCard)
                    viewModel._gameTrigger.data = GameTrigger(
                            overriddenReconnectGameDetails._id,
                            overriddenReconnectGameDetails.gameKey,
                            overriddenReconnectGameDetails.gameState,
                            overriddenReconnectGameDetails.gameUID,
                            Date(overriddenReconnectGameDetails.startTime!!),
                            overriddenReconnectGameDetails.tableId,
                            overriddenReconnectGameDetails.prizePool,
                            overriddenReconnectGameDetails.planrake,
                            overriddenReconnectGameDetails.currentDeal,
                            overriddenReconnectGameDetails.deals,
                            isAnteApplicable = overriddenReconnectGameDetails.isAnteApplicable,
                            currentAnteStack = overriddenReconnectGameDetails.currentAnteStack,
                            currentRoundAnte = overriddenReconnectGameDetails.currentRoundAnte,
                            bonusPrizePool = overriddenReconnectGameDetails.bonusPrizePool,
                            turnCount = overriddenReconnectGameDetails.turnCount
                        );

                    // During the cut-cards phase only the cut cards are shown, and only when toss
                    // is enabled, after a 100 delay on the socket handler. Drop state, turn,
                    // discard pile and status are restored only outside that phase.
                    val withoutCutCards = overriddenReconnectGameDetails.turnType != "cutCards"
                    if (withoutCutCards.not()) {
                        if (viewModel.gameInfo.gameDetails.tossEnabled) viewModel.socketIO.socketHandler.postDelayed({
                            postShowCutCards(viewModel)
                        }, 100)
                    } else {
                        viewModel._cutCards.data = Pair("HIDE", viewModel.gameInfo.gameDetails.playerTurn)
                        viewModel._onCardsReceived.data = true
                        // Drop state is restored only for the "reconnectGame" event. Any other
                        // status, or a null status, clears it.
                        if (event == "reconnectGame") {
                            if (viewModel.userTableDetails?.status != null) {
                                // AUTO_DROP must be tested before contains("DROP"), because
                                // "AUTO_DROP" also contains "DROP" and would otherwise be reported
                                // as a plain drop.
                                if (viewModel.userTableDetails!!.status == "AUTO_DROP") {
                                    viewModel._dropEnabled.value = Pair(
                                            Droptype.AUTO_DROPPED,
                                            true
                                        )
                                } else if (viewModel.userTableDetails!!.status!!.contains("DROP")) {
                                    viewModel._dropEnabled.value = Pair(
                                            Droptype.DROPPED,
                                            true
                                        )
                                } else if (viewModel.userTableDetails!!.status == "INVALID_SHOW") {
                                    viewModel._dropEnabled.value = Pair(
                                            Droptype.WRONG_SHOW,
                                            true
                                        )

                                } else {
                                    viewModel._dropEnabled.value = null
                                }
                            } else {
                                viewModel._dropEnabled.value = null
                            }
                        }
                        if (game.info.userContestDetails != null && !game.info.userContestDetails.isJsonNull) {
                            if (game.info.userContestDetails.obj.has("leastCount")) {
                                viewModel.gameFragment?.leastCountValueBE =
                                    game.info.userContestDetails["leastCount"].asInt
                            }
                            if (game.info.userContestDetails.obj.has("leastTurn")) {
                                viewModel.gameFragment?.turnCountValueBE =
                                    game.info.userContestDetails["leastTurn"]
                                        .asInt
                            }
                            viewModel.gameFragment?.currentTurnCount =
                                viewModel.gameFragment?.turnCountValueBE ?: 1
                            // When meldCards is present, the hand is reconciled with it and
                            // firstTurnComplete is read. Without meldCards the first turn is
                            // treated as complete.
                            if (game.info.userContestDetails.obj.has("meldCards")) {

                                viewModel.compareAndUpdateCards(replacedCards)
                                viewModel.isuserFirstTurnCompleted =
                                    game.info.userContestDetails["firstTurnComplete"].asBoolean
                            } else {
                                viewModel.isuserFirstTurnCompleted = true
                            }
                            viewModel._playerTurn.data = PlayerTurn(
                                    listOf(),
                                    try {
                                        // A null opened card yields a null short form instead of
                                        // failing the turn update.
                                        viewModel._openedCard.data!!.shortForm
                                    } catch (e: Exception) {
                                        null
                                    },
                                    game.info.userContestDetails["playerTimer"].asLong,
                                    game.info.userContestDetails["playerGraceTimer"].asLong,
                                    viewModel.gameInfo.gameDetails.playerTurn,
                                    listOf(
                                        PlayerFirstTurn(
                                            viewModel.userId,
                                            viewModel.isuserFirstTurnCompleted
                                        ),
                                    ),
                                    "",
                                    overriddenReconnectGameDetails.turnCount,
                                    game.info.userContestDetails["maxPlayerTurnTime"].asInt,
                                    game.info.userContestDetails["maxGraceTime"].asInt
                                )
                            // Reads firstTurnComplete again even when meldCards is absent. A
                            // missing key throws and is caught, keeping the value set above, and
                            // the turn is then posted again with the result.
                            try {
                                viewModel.isuserFirstTurnCompleted =
                                    game.info.userContestDetails["firstTurnComplete"].asBoolean
                            } catch (e: Exception) {
                                e.printTrace()
                            }
                            viewModel._playerTurn.data = PlayerTurn(
                                    listOf(),
                                    try {
                                        viewModel._openedCard.data!!.shortForm
                                    } catch (e: Exception) {
                                        null
                                    },
                                    game.info.userContestDetails["playerTimer"].asLong,
                                    game.info.userContestDetails["playerGraceTimer"].asLong,
                                    viewModel.gameInfo.gameDetails.playerTurn,
                                    listOf(
                                        PlayerFirstTurn(
                                            viewModel.userId,
                                            viewModel.isuserFirstTurnCompleted
                                        ),
                                    ),
                                    "",
                                    overriddenReconnectGameDetails.turnCount,
                                    game.info.userContestDetails["maxPlayerTurnTime"].asInt,
                                    game.info.userContestDetails["maxGraceTime"].asInt
                                )
                            // Sets the same drop state again through setData after the contest
                            // details are applied.
                            if (event == "reconnectGame") {
                                if (viewModel.userTableDetails?.status != null) {
                                    if (viewModel.userTableDetails!!.status == "AUTO_DROP") {
                                        viewModel._dropEnabled.data = Pair(
                                                Droptype.AUTO_DROPPED,
                                                true
                                            )
                                    } else if (viewModel.userTableDetails!!.status!!.contains("DROP")) {
                                        viewModel._dropEnabled.data = Pair(
                                                Droptype.DROPPED,
                                                true
                                            )
                                    } else if (viewModel.userTableDetails!!.status == "INVALID_SHOW") {
                                        viewModel._dropEnabled.data = Pair(
                                                Droptype.WRONG_SHOW,
                                                true
                                            )
                                    } else {
                                        viewModel._dropEnabled.data = null
                                    }
                                } else {
                                    viewModel._dropEnabled.data = null
                                }
                            }
                        }
                        // Without discardCards, the earlier fallback is kept.
                        viewModel.openedCards = overriddenReconnectGameDetails.discardCards ?: viewModel.openedCards
                        viewModel.previousOpennedCard = try {
                            // The previous card is the second to last in the pile, and the opened
                            // card is the last. For a pile of 3 these are indices 1 and 2. With
                            // fewer than 2 cards the index is out of range and the value becomes
                            // null.
                            Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 2])
                        } catch (e: Exception) {
                            null
                        }
                        viewModel._openedCard.data = try {
                                Card.fromShortForm(viewModel.openedCards[viewModel.openedCards.size - 1])
                            } catch (e: Exception) {
                                null
                            }
                        // status!! throws if it is null. Statuses other than the three listed
                        // change nothing.
                        when (overriddenReconnectGameDetails.status!!) {
                            "VERIFICATION" ->
                                timeOut(
                                    600,
                                    RestoreShowStatusAction(viewModel, game, Ref.ObjectRef<GameDetails>().apply { element = overriddenReconnectGameDetails })
                                )

                            "CANCELLED" ->
                                viewModel.gameFragment?.gameAlert(
                                    viewModel.getString(R.string.game_cancelled),
                                    viewModel.getString(R.string.game_is_cancelled),
                                    "OK",
                                    "",
                                    callback = PoolsRestoreCancelledCallback(viewModel)
                                )

                            "VERIFIED" -> {
                                viewModel.showSubmitted = true
                                viewModel._show.data = Pair("", true)
                            }
                        }
                    }
                    // Split takes precedence over rejoin when both lists are present.
                    if (game.info.splitUsers.isNullOrEmpty().not()) {
                        viewModel.splitUsers = game.info.splitUsers!!
                        // The deadline is the local time corrected by timeDiffWithServer, plus
                        // 10000 ms (10 s).
                        viewModel.split(
                            SplitRequest(
                                0,
                                System.currentTimeMillis() - timeDiffWithServer + 10000,
                                0,
                                game.info.splitUsers!!,
                                null
                            )
                        )
                    } else if (game.info.rejoinUsers.isNullOrEmpty().not()) {
                        // Both timer arguments take the same playerActionTimer.time.
                        viewModel.rejoinUser(
                            Rejoin(
                                overriddenReconnectGameDetails.playerActionTimer.time,
                                overriddenReconnectGameDetails.playerActionTimer.time,
                                game.info.rejoinUsers!!
                            )
                        )
                    }

                }
                viewModel.tableId = tableId

            } else viewModel.gameFragment?.gameAlert(
                viewModel.getString(R.string.game_ended),
                viewModel.getString(R.string.game_you_looking_no_longer_exists),
                viewModel.getString(R.string.ok),
                "",
                callback = PoolsRestoreFailedCallback(viewModel)
            );
        }
        // Runs for null and unsuccessful responses too, but not after any early return above.
        timeOut3(
            1000,
            callback = PoolsHideBlurBackground(viewModel)
        )
    }

    companion object {
        /**
         * Shows the cut cards for the player whose turn it is. It is called after a delay when the
         * reconnect lands in the cut-cards phase.
         */
        fun postShowCutCards(viewModel: PoolsGameViewModel) {
            viewModel._cutCards.data = Pair("SHOW", viewModel.gameInfo.gameDetails.playerTurn);
        }
    }
}
