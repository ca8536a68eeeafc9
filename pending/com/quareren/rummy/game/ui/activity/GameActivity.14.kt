package com.quareren.rummy.game.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.common.network.socket.GameClient
import com.quareren.rummy.common.utils.extensions.clearResetDialog
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.common.utils.extensions.padSingleDigit
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.CardPicksDrops
import com.quareren.rummy.game.data.GameInfo
import com.quareren.rummy.game.data.Player
import com.quareren.rummy.game.data.PlayerDiscards
import com.quareren.rummy.game.data.PlayerToss
import com.quareren.rummy.game.data.ResetRebuyCountResponse
import com.quareren.rummy.game.data.ResetRebuyResponse
import com.quareren.rummy.game.data.ResultResponse
import com.quareren.rummy.game.data.StartResponse
import com.quareren.rummy.game.data.ZeroCommissionResponse
import com.quareren.rummy.game.data.ZeroCommissionResultResponse
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.game.ui.views.PlayerViews
import com.quareren.rummy.game.viewmodel.GameViewModel

class GameActivity : Hilt_GameActivity() {

    lateinit var binding: ActivityGameBinding

    private var cardDistance = 0

    private var cardHeight = 0

    private var cardWidth = 0

    /**
     * Set when our discard was dropped on the open deck by drag, so the discard acknowledgement
     * skips the flying animation. It is cleared once used.
     */
    private var isCardDraggedToOpen = false

    private var isOurDiscard = false

    private var isResetRebuyEnabled = false

    private var isUserOptedDrop = false

    /**
     * While set, incoming turn timers are not drawn, and a discard acknowledgement returns the
     * held show card to the hand.
     */
    private var isUserOptedShow = false

    private lateinit var playerViews: PlayerViews

    private val playerList = mutableListOf<Player>()

    private val playerName: String
        get() = getUserString("USER_NAME")

    /**
     * Holds the raw "true"/"false" string from the server and is compared as a string. Null
     * matches neither value.
     */
    private var isRebuyEnabled: String? = null

    private var currentCommunication: String? = null

    // Applies one server game event to the table UI.
    private fun handleProtocol(
        protocol: String,
        event: GameViewModel.Event
    ) {
        when (protocol) {
            "dealer" -> {
                serverLogger("dealer started", gameViewModel.gameId)
                val data = event.data as String
                serverLogger("dealer: $data", gameViewModel.gameId)
                playerViews.showDealer(data)
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("dealer executed", gameViewModel.gameId)
            }

            "zeropercentcommission" -> {
                val response = event.data as ZeroCommissionResponse
                gameViewModel.zeroCommissionBuyAmount = response.buyAmount.toDouble()
                gameViewModel.zeroCommissionSaveAmount = response.saveAmount.toDouble()

                serverLogger(
                    "zeropercentcommission disable popup shown",
                    gameViewModel.gameId
                )
                // The offer dismisses itself after 30 s if it is our turn, and after 45 s
                // otherwise. The pending dismissal is cancelled when the request fails.
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {
                    clearResetDialog()
                }
                val delayMillis =
                    if (gameViewModel.activeTurn.activePlayer == playerName) 30000L else 45000L
                handler.postDelayed(runnable, delayMillis)
                showCustomDialog(
                    title = "Zero Commission",
                    message = "Do you want to buy in for 0% commission for ${gameViewModel.zeroCommissionBuyAmount.toInt()}/- & Save ${gameViewModel.zeroCommissionSaveAmount.toInt()}/- ? \n\n Note: 0% savings is only applicable if you win the game.",
                    positive = "Confirm",
                    negative = "Cancel",
                    positiveCall = {
                        serverLogger(
                            "zeropercentcommission confirm button clicked for dialog",
                            gameViewModel.gameId
                        )
                        val failureCallback = {
                            serverLogger(
                                "zeropercentcommission failure callback called, clearing popup for failure",
                                gameViewModel.gameId
                            )
                            handler.removeCallbacks(runnable)
                            clearResetDialog()
                            serverLogger(
                                "zeropercentcommission failure callback, cleared popup for failure",
                                gameViewModel.gameId
                            )
                        }
                        gameViewModel.sendZeroCommissionDetails(failureCallback)
                        serverLogger(
                            "zero commission response: ${binding.tvCenterText.text}",
                            gameViewModel.gameId
                        )
                        serverLogger(
                            "zeropercentcommission data sent to server for dialog",
                            gameViewModel.gameId
                        )
                    },
                    negativeCall = {
                        serverLogger("Resetrebuy cancel button clicked", gameViewModel.gameId)
                    },
                    isAnimated = 4
                )
                gameViewModel.acknowledgeEventProcessed()
            }

            "zeropercentcommissionresult" -> {
                val response = event.data as ZeroCommissionResultResponse
                // The result amount is shown truncated to an integer. The amount is not used on
                // failure.
                if (response.result) {
                    showCustomDialog(
                        title = "Success",
                        message = "Win this game and get ${resources.getString(R.string.rupee_icon)}${response.amount.toDouble().toInt()}.",
                        positive = "Ok",
                        negative = "",
                        positiveCall = {
                        },
                        isAnimated = 4
                    )
                } else {
                    showCustomDialog(
                        title = "Request Failed",
                        message = "Insufficient balance for zero percent buy in.",
                        positive = "Ok",
                        negative = "",
                        positiveCall = {
                        },
                        isAnimated = 4
                    )
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            "result" -> {
                serverLogger("resultResponse received", gameViewModel.gameId)
                val response = event.data as ResultResponse
                clearResetDialog()
                resetGame()
                // Every player's score is updated. Only our own entry can set a rejoin or split
                // status on the result screen.
                for (player in response.players) {
                    playerViews.updatePlayerScore(
                        playerName = player.playerName,
                        tablePoints = player.gameCount,
                        skillPoints = player.skillPoints
                    )
                    if (player.playerName == playerName) {
                        // A rejoin entry takes priority over a split entry. A split is checked
                        // only when no rejoin player name is present.
                        when {
                            player.rejoinResponse.playerName.isNotEmpty() -> {
                                serverLogger(
                                    "${player.rejoinResponse.playerName} rejoining with ${player.rejoinResponse.rejoinScore}",
                                    gameViewModel.gameId
                                )
                                // Once the rejoin has been accepted or rejected, the pending
                                // status is cleared. Continue moves on to the next player, since
                                // nothing is left to do for this one.
                                if (player.rejoinResponse.playerStatus == "accepted" || player.rejoinResponse.playerStatus == "rejected") {
                                    resultScreenFragment.setGameStatus("")
                                    continue
                                }
                                resultScreenFragment.setGameStatus("rejoin:${player.rejoinResponse.rejoinScore}")
                            }

                            player.splitPlayer.playerName.isNotEmpty() -> {
                                serverLogger(
                                    "${player.splitPlayer.playerName} got split with ${player.splitPlayer.splitAmount}",
                                    gameViewModel.gameId
                                )
                                // A split that has been accepted or rejected also clears the
                                // status. Otherwise "split:" with an empty amount is passed on.
                                if (player.splitPlayer.playerStatus == "accepted" || player.splitPlayer.playerStatus == "rejected") {
                                    resultScreenFragment.setGameStatus("")
                                    continue
                                }
                                resultScreenFragment.setGameStatus("split:")
                            }
                        }
                    }
                }
                // For leaderboard games, "lead" is appended to the table's game type, so
                // "realpool" becomes "realpoollead". joinTable must be set before a result
                // arrives, because it is force-unwrapped here and below.
                response.gameType =
                    if (gameViewModel.gameInfo.isLeaderboard) "${gameViewModel.joinTable?.gameType!!}lead" else "${gameViewModel.joinTable?.gameType!!}"
                if (gameViewModel.joinTable?.gameType!! == "realpool") {
                    binding.ivMenu.visibility = View.INVISIBLE
                } else {
                    binding.ivMenu.visibility = View.VISIBLE
                }
                // Leaderboard prizes show prizePool as received. Other games show prizePoolNew
                // truncated to an integer, with an asterisk: "250.75" gives "₹250*".
                response.prizeAmount = if (gameViewModel.gameInfo.isLeaderboard) {
                    "${resources.getString(R.string.rupee_icon)}${gameViewModel.prizePool}"
                } else {
                    "${resources.getString(R.string.rupee_icon)}${gameViewModel.prizePoolNew.toDouble().toInt()}*"
                }
                response.turnCount = gameViewModel.turnCount
                response.currentRoundId = gameViewModel.roundsCount
                response.totalRounds = gameViewModel.totalRoundsCount
                // The result screen replaces the players layout and our own player panel. Other
                // handlers check its visibility to decide whether to restart turn timers.
                binding.flResultScreen.visibility = View.VISIBLE
                binding.rlPlayersLayout.visibility = View.GONE
                binding.rlMyPlayer.root.visibility = View.GONE
                resultScreenFragment.setResultResponse(response)
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("resultResponse executed", gameViewModel.gameId)
            }

            "playerList" -> {
                serverLogger("playerList received", gameViewModel.gameId)
                val players = event.data as MutableList<Player>
                serverLogger("players size: ${players.size}", gameViewModel.gameId)
                // An empty list is ignored and the previous players stay drawn, but the event is
                // still acknowledged.
                if (players.size != 0) {
                    playerList.clear()
                    playerList.addAll(players)
                    playerViews.drawPlayers(playerList)
                    if (gameViewModel.gameInfo.isLeaderboard) {
                        playerViews.updatePlayerRanks(gameViewModel.getRanks())
                    }
                    // The turn timer is restored only if an active player is known and the result
                    // screen is hidden, so a player list update never brings back a timer over the
                    // results.
                    if (gameViewModel.activeTurn.activePlayer.isNotEmpty()) {
                        if (binding.flResultScreen.visibility != View.VISIBLE) {
                            gameViewModel.setActiveTurnPlayer(gameViewModel.activeTurn.activePlayer)
                            playerViews.showTurnTimer(
                                playerName = gameViewModel.activeTurn.activePlayer,
                                time = gameViewModel.activeTurn.activePlayerTime,
                                totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                            )
                        }
                    }
                    if (gameViewModel.getDealer().isNotEmpty()) playerViews.showDealer(gameViewModel.getDealer())
                    playerViews.showRebuyStatus(players)
                    // The zero-commission tag on the deck follows only our own player's flag.
                    players.forEachIndexed { _, player ->
                        if (player.playerName == "USER_NAME".getUserString()) {
                            if (player.isZeroPercentComm) {
                                binding.zeroCommDeckTag.visibility = View.VISIBLE
                            } else {
                                binding.zeroCommDeckTag.visibility = View.GONE
                            }
                        }
                    }
                    playerViews.showZeroPercentCommStatus(players)
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("playerList executed", gameViewModel.gameId)
            }

            "autorebuyenabled" -> {
                // Only the second and third values are used: whether the auto-refill box can be
                // tapped, and whether it is checked.
                val response = event.data as Triple<Boolean, Boolean, Boolean>
                binding.cbAutoRefill.isClickable = response.second
                binding.cbAutoRefill.isChecked = response.third
                gameViewModel.acknowledgeEventProcessed()
            }

            "count" -> {
                val data = event.data as String
                // The open panel is shown only while the result screen is hidden. The count panel
                // is always shown.
                if (binding.flResultScreen.visibility != View.VISIBLE) binding.llOpen.visibility =
                    View.VISIBLE
                binding.llCount.visibility = View.VISIBLE
                // The payload is "count:skillPoints". For "80:12.5", the current count becomes
                // "80" and the skill points are formatted from 12.5. A payload without a colon has
                // no second field.
                val scores = data.split(":")
                binding.tvCurrentCount.text = scores[0]
                binding.tvSkillPts.text = scores[1].toDouble().toDecimalFormat()
                gameViewModel.acknowledgeEventProcessed()
            }

            "turnCount" -> {
                serverLogger("turn count received", gameViewModel.gameId)
                val data = event.data as String
                serverLogger("turn number: $data", gameViewModel.gameId)
                binding.tvTurnCount.text = "T-${data}"
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("turn count executed", gameViewModel.gameId)
            }

            "lbranks" -> {
                serverLogger("lbranks received", gameViewModel.gameId)
                val ranks = event.data as MutableList<Pair<String, String>>
                playerViews.updatePlayerRanks(ranks)
                // Our own name must appear in the ranks list. Indexing the filtered list at 0
                // assumes this, so an absent name would throw.
                binding.tvLbIconRank.text = "#${ranks.filter { it.first == playerName }[0].second}"
                renderRaceTrack()
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("lbranks executed", gameViewModel.gameId)
            }

            "resultend" -> {
                val data = event.data as String
                resultScreenFragment.setGameStatus("nextgame:$data")
                gameViewModel.acknowledgeEventProcessed()
            }

            "gameend" -> {
                val data = event.data as String
                resultScreenFragment.setGameStatus("$data:")
                gameViewModel.acknowledgeEventProcessed()
            }

            "nomorerounds" -> {
                resultScreenFragment.setGameStatus(":")
                showCustomDialog(
                    title = if (gameViewModel.gameInfo.isLeaderboard) "LB Rounds completed." else "That's it for Now!",
                    message = if (gameViewModel.gameInfo.isLeaderboard) "Please wait till all games are completed for prize distribution." else "All done here, please Rejoin from the Lobby.",
                    positive = "Ok",
                    negative = "",
                    positiveCall = {
                        finish()
                    }
                )
                gameViewModel.acknowledgeEventProcessed()
            }

            "noplayersleft" -> {
                showCustomDialog(
                    title = "That sucks!",
                    message = resources.getString(R.string.no_opponents_found),
                    positive = "Ok",
                    negative = "",
                    positiveCall = {
                        finish()
                    }
                )
                gameViewModel.acknowledgeEventProcessed()
            }

            "closeGame" -> {
                // Unlike "noplayersleft", this event is acknowledged before the dialog is shown,
                // so the acknowledgement does not wait for the user.
                gameViewModel.acknowledgeEventProcessed()
                showCustomDialog(
                    title = "That sucks!",
                    message = resources.getString(R.string.no_opponents_found),
                    positive = "Ok",
                    negative = "",
                    positiveCall = {
                        finish()
                    }
                )
            }

            "leftResponse" -> {
                val data = event.data as String
                serverLogger("$data left", gameViewModel.gameId)
                // When a player leaves, the current player's turn timer is redrawn, unless the
                // result screen is showing.
                if (binding.flResultScreen.visibility != View.VISIBLE) {
                    gameViewModel.setActiveTurnPlayer(gameViewModel.activeTurn.activePlayer)
                    playerViews.showTurnTimer(
                        playerName = gameViewModel.activeTurn.activePlayer,
                        time = gameViewModel.activeTurn.activePlayerTime,
                        totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                    )
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("leftResponse executed", gameViewModel.gameId)
            }

            "refreshResponse" -> {
                serverLogger("refreshResponse received", gameViewModel.gameId)
                // The table is rebuilt from the full start state: cards, joker, open card, player
                // status and the active turn.
                val response = event.data as StartResponse
                resetGame()
                binding.ivMenu.visibility = View.VISIBLE
                binding.tvCenterText.visibility = View.GONE
                binding.rlCardsArea.removeAllViews()
                playerViews.hideTossWinner()
                binding.rlShowArea.visibility = View.VISIBLE
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.tvRoundType.visibility = View.VISIBLE
                } else {
                    binding.tvRoundType.visibility = View.GONE
                }
                binding.rlCloseDeck.visibility = View.VISIBLE
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.rlRoundInformation.visibility = View.VISIBLE
                } else {
                    binding.rlRoundInformation.visibility = View.GONE
                }
                // Leaderboard games with rebuy "true" show the single rebuy icon. Pool games with
                // a positive auto-rebuy amount show the rebuy panel. Otherwise both are hidden, so
                // the two are never visible together.
                if (isRebuyEnabled == "true" && gameViewModel.gameInfo.isLeaderboard) {
                    binding.ivRebuy.visibility = View.VISIBLE
                    binding.rlRebuyNew.visibility = View.GONE
                } else {
                    if (gameViewModel.gameInfo.gameType == "pool" && gameViewModel.autoReBuyAmountNew.toInt() > 0) {
                        binding.rlRebuyNew.visibility = View.VISIBLE
                        binding.ivRebuy.visibility = View.GONE
                    } else {
                        binding.ivRebuy.visibility = View.GONE
                        binding.rlRebuyNew.visibility = View.GONE
                    }
                }
                binding.rlRoundsData.visibility = View.VISIBLE
                gameViewModel.processCardGroups(response.cards)
                serverLogger("joker: ${response.joker}", gameViewModel.gameId)
                setJokerCard(response.joker)
                binding.rlOpenDeck.visibility = View.VISIBLE
                binding.ivMemeIcon.visibility =
                    if (gameViewModel.memes.isNotEmpty()) View.VISIBLE else View.GONE

                serverLogger("openCard: ${response.openCard}", gameViewModel.gameId)
                // An empty open card means nothing has been discarded, so the placeholder
                // background is shown.
                if (response.openCard.isNotEmpty()) {
                    setOpenCard(response.openCard)
                } else {
                    binding.ivOpenDeck.setImageResource(R.drawable.game_open_card_bg)
                }

                serverLogger(
                    "refresh player status: ${gameViewModel.playerStatus}", gameViewModel.gameId
                )
                // Players who dropped or made a wrong show see their cards shaded. Waiting players
                // lose the control buttons.
                when (gameViewModel.playerStatus) {
                    "wrong_show", "drop", "middle_drop" -> {
                        showShadowOnCards()
                    }

                    "waiting" -> {
                        displayingControlButtons(View.GONE)
                        handlingCommunicationChannel("waiting:", 0)
                    }
                }
                serverLogger("turn changed to: ${response.activePlayer}", gameViewModel.gameId)
                // The active player must be stored before handleOurTurn and showTurnTimer, because
                // both read activeTurn.
                gameViewModel.setActiveTurnPlayer(response.activePlayer)
                handleOurTurn()
                playerViews.showTurnTimer(
                    playerName = gameViewModel.activeTurn.activePlayer,
                    time = gameViewModel.activeTurn.activePlayerTime,
                    totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                )
                handlingControlButtons()
                // Cards are redrawn after 1000 ms. At 500 ms the controls are hidden again for
                // waiting players, in case handlingControlButtons above made them visible.
                timeOut(1000) { playerViews.updatePlayerCards(response) }
                timeOut(500) {
                    if (gameViewModel.playerStatus == "waiting") displayingControlButtons(
                        View.GONE
                    )
                }
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.rlLeaderboardIcon.visibility = View.VISIBLE
                    binding.tvLbTime.text = gameViewModel.gameInfo.lbEndTime.getTimeLeft()
                        .toString()
                    stopTimer()
                    startTimer()
                } else {
                    binding.rlLeaderboardIcon.visibility = View.GONE
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("refreshResponse executed", gameViewModel.gameId)
            }

            "waiting" -> {
                // Our seat is reset to a zero total in green, with skill points and the centre
                // avatar text hidden.
                handlingCommunicationChannel("waiting:", 0, false)
                binding.rlMyPlayer.tvSkillPoints.visibility = View.GONE
                binding.rlMyPlayer.tvAvatarCenter.visibility = View.GONE
                binding.rlMyPlayer.tvTotalPoints.setTextColor(Color.parseColor("#52FF00"))
                binding.rlMyPlayer.tvTotalPoints.text = "0"
                gameViewModel.acknowledgeEventProcessed()
            }

            "gameId" -> {
                serverLogger("gameId received", gameViewModel.gameId)
                val data = event.data as String
                // A trailing "-0" is removed for display, so "1234-0" shows as "1234".
                if (data.endsWith("-0")) {
                    val id = data.replace("-0", "")
                    binding.tvGameId.text = id
                } else {
                    binding.tvGameId.text = data
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("gameId executed", gameViewModel.gameId)
            }

            "totalRoundsCount" -> {
                serverLogger("totalRoundsCount received", gameViewModel.gameId)
                val data = event.data as String
                // The total keeps its padding here, so "05" shows as ":R05".
                binding.tvRoundType.text = ":R${data}"
                binding.tvTotalRounds.text = data
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("totalRoundsCount executed", gameViewModel.gameId)
            }

            "prizePool" -> {
                serverLogger("prizePool received", gameViewModel.gameId)
                val data = event.data as String
                serverLogger("prize amount: $data", gameViewModel.gameId)
                // "TBA" is shown as is. For non-leaderboard games the payload is not displayed,
                // and prizePoolNew is truncated and marked with an asterisk instead.
                if (data == "TBA") {
                    binding.tvShowAreaPrizePool.text = data
                } else {
                    if (gameViewModel.gameInfo.isLeaderboard) {
                        binding.tvShowAreaPrizePool.text =
                            "${resources.getString(R.string.rupee_icon)}$data"
                    } else {
                        binding.tvShowAreaPrizePool.text =
                            "${resources.getString(R.string.rupee_icon)}${gameViewModel.prizePoolNew.toDouble().toInt()}*"
                    }
                }
                // While results are on screen, the prize shown there is updated as well. The
                // asterisk marks non-leaderboard prizes.
                if (binding.flResultScreen.visibility == View.VISIBLE) {
                    if (gameViewModel.gameInfo.isLeaderboard) {
                        resultScreenFragment.setGameStatus("prize:${gameViewModel.prizePool}")
                    } else {
                        resultScreenFragment.setGameStatus("prize:${gameViewModel.prizePoolNew.toDouble().toInt()}*")
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("prizePool executed", gameViewModel.gameId)
            }

            "rebuyenabled" -> {
                val data = event.data as String
                isRebuyEnabled = data
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.rlRoundInformation.visibility = View.VISIBLE
                } else {
                    binding.rlRoundInformation.visibility = View.GONE
                }
                // Same visibility rule as on refresh. isRebuyEnabled keeps the raw string, so any
                // value other than "true" counts as disabled here.
                if (isRebuyEnabled == "true" && gameViewModel.gameInfo.isLeaderboard) {
                    binding.ivRebuy.visibility = View.VISIBLE
                    binding.rlRebuyNew.visibility = View.GONE
                } else {
                    if (gameViewModel.gameInfo.gameType == "pool" && gameViewModel.autoReBuyAmountNew.toInt() > 0) {
                        binding.rlRebuyNew.visibility = View.VISIBLE
                        binding.ivRebuy.visibility = View.GONE
                    } else {
                        binding.ivRebuy.visibility = View.GONE
                        binding.rlRebuyNew.visibility = View.GONE
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            "autorebuysuccess" -> {
                val data = event.data as String
                // Only the exact string "false" shows a dialog. Any other value is acknowledged
                // silently.
                if (data == "false") {
                    showCustomDialog(
                        title = "Oops!",
                        message = "Insufficient Balance, you cannot Re-buy further rounds.",
                        positive = "Ok",
                        negative = "",
                        positiveCall = {
                        }
                    )
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            "autorebuycount" -> {
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.rlRoundInformation.visibility = View.VISIBLE
                } else {
                    binding.rlRoundInformation.visibility = View.GONE
                }
                // Same rule as "rebuyenabled", but the rebuy panel here also shows the auto-rebuy
                // amount truncated to an integer.
                if (isRebuyEnabled == "true" && gameViewModel.gameInfo.isLeaderboard) {
                    binding.rlRebuyNew.visibility = View.GONE
                    binding.ivRebuy.visibility = View.VISIBLE
                } else if (gameViewModel.gameInfo.gameType == "pool" && gameViewModel.autoReBuyAmountNew.toInt() > 0) {
                    binding.ivRebuy.visibility = View.GONE
                    binding.rlRebuyNew.visibility = View.VISIBLE
                    binding.tvRebuyAmount.text =
                        "${resources.getString(R.string.rupee_icon)}${gameViewModel.autoReBuyAmountNew.toInt()}"
                } else {
                    binding.ivRebuy.visibility = View.GONE
                    binding.rlRebuyNew.visibility = View.GONE
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            "resetrebuy" -> {
                val response = event.data as ResetRebuyResponse
                isResetRebuyEnabled = response.isResetRebuy
                // A matching non-empty user name means this is the outcome of our own request. Any
                // other message is an offer carrying the current price.
                if (response.userName.isNotEmpty() && response.userName == playerName) {
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        clearResetDialog()
                    }
                    // The outcome dialog closes itself after 30 s on our turn and after 45 s
                    // otherwise. Pressing Ok cancels the timer and closes it at once.
                    val delayMillis =
                        if (gameViewModel.activeTurn.activePlayer == playerName) 30000L else 45000L
                    handler.postDelayed(runnable, delayMillis)
                    if (response.isResetSuccess) {
                        showCustomDialog(
                            title = "Success!",
                            message = "Reset & Restart request successful",
                            positive = "Ok",
                            negative = "",
                            positiveCall = {
                                handler.removeCallbacks(runnable)
                                clearResetDialog()
                            },
                            isAnimated = 2
                        )
                    } else {
                        showCustomDialog(
                            title = "Failed!",
                            message = "Reset & Rebuy failed. Try again later",
                            positive = "Ok",
                            negative = "",
                            positiveCall = {
                                handler.removeCallbacks(runnable)
                                clearResetDialog()
                            },
                            isAnimated = 3
                        )
                    }
                } else {
                    // The price is stored even when reset-rebuy is disabled, and the reset-rebuy
                    // panel is then hidden.
                    gameViewModel.resetRebuyAmount = response.resetRebuyPrice.toDouble()
                    if (!isResetRebuyEnabled) {
                        binding.llResetRebuy.visibility = View.GONE
                        binding.tvResetRebuyText.visibility = View.GONE
                    } else {
                        serverLogger("Reset rebuy disable popup shown", gameViewModel.gameId)
                        val handler = Handler(Looper.getMainLooper())
                        val runnable = Runnable {
                            clearResetDialog()
                        }
                        val delayMillis =
                            if (gameViewModel.activeTurn.activePlayer == playerName) 30000L else 45000L
                        handler.postDelayed(runnable, delayMillis)
                        showCustomDialog(
                            title = "Reset & Restart",
                            message = "Do you want to Reset & Restart ${gameViewModel.totalRoundsCount.replaceFirst("^0".toRegex(), "")} Rounds for ${resources.getString(R.string.rupee_icon)}${gameViewModel.resetRebuyAmount.toInt()}/- ?",
                            positive = "Confirm",
                            negative = "Cancel",
                            positiveCall = {
                                serverLogger("Resetrebuy confirm button clicked", gameViewModel.gameId)
                                val failureCallback = {
                                    serverLogger("resetrebuy failure callback called, clearing popup for failure", gameViewModel.gameId)
                                    handler.removeCallbacks(runnable)
                                    clearResetDialog()
                                    serverLogger("resetrebuy failureCallback called", gameViewModel.gameId)
                                }
                                gameViewModel.sendResetRebuyDetails(failureCallback)
                                serverLogger(
                                    "restart data response: ${binding.tvCenterText.text}",
                                    gameViewModel.gameId
                                )
                                serverLogger("restart data sent to server", gameViewModel.gameId)
                            },
                            negativeCall = {
                                serverLogger("Resetrebuy cancel button clicked", gameViewModel.gameId)
                            },
                            isAnimated = 1
                        )
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            "resetrebuycount" -> {
                val response = event.data as ResetRebuyCountResponse
                // The panel is shown only when rebuy is exactly "false"; a null isRebuyEnabled
                // hides it. The amount is parsed as a double and then truncated, so "99.9" shows
                // as ₹99, and an empty amount skips parsing.
                if (response.resetRebuyCountAmount.isNotEmpty() && response.resetRebuyCountAmount.toDouble()
                        .toInt() > 0 && isRebuyEnabled == "false"
                ) {
                    binding.llResetRebuy.visibility = View.VISIBLE
                    binding.tvResetRebuyText.visibility = View.VISIBLE
                    binding.tvResetRebuyCount.text =
                        "${resources.getString(R.string.rupee_icon)}${response.resetRebuyCountAmount.toDouble().toInt()}"
                } else {
                    binding.llResetRebuy.visibility = View.GONE
                    binding.tvResetRebuyText.visibility = View.GONE
                }

                gameViewModel.acknowledgeEventProcessed()
            }

            "opendenied" -> {
                handlingCommunicationChannel("opendenied:", 0)
                gameViewModel.acknowledgeEventProcessed()
            }

            "psTimer" -> {
                val data = event.data as String
                serverLogger("preStart received", gameViewModel.gameId)
                handlingCommunicationChannel(
                    "preStart:",
                    data.toInt()
                )
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("preStart executed", gameViewModel.gameId)
            }

            "rebuysuccess" -> {
                showCustomDialog(
                    R.drawable.ic_yellow_tick_mark,
                    "Congrats!",
                    "Success!",
                    "Ok",
                    ""
                )
                gameViewModel.acknowledgeEventProcessed()
            }

            "rebuydenied" -> {
                val data = event.data as String
                showCustomDialog(
                    title = "Oops!",
                    message = when (data) {
                        "0" -> "Rebuy-in time elapsed. Please Join the next Leaderboard"
                        "1" -> "It seems leaderboard is not accepting multiple entries. Please join the next leaderboard."
                        else -> "Insufficient Balance."
                    },
                    positive = "Ok",
                    negative = ""
                )
                gameViewModel.acknowledgeEventProcessed()
            }

            "turntimer" -> {
                serverLogger("turntimer received", gameViewModel.gameId)
                // The Triple holds player, time left and total time, and the last two must parse
                // as integers.
                val details = event.data as Triple<String, String, String>
                gameViewModel.setActiveTurnPlayer(details.first)
                if (!isUserOptedShow) playerViews.showTurnTimer(
                    details.first, details.second.toInt(), details.third.toInt()
                )
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("turntimer executed", gameViewModel.gameId)
            }

            "discardack" -> {
                serverLogger("discardack received", gameViewModel.gameId)
                binding.apply {
                    rlShowDisplay.visibility = View.GONE
                    ivShowDisplay.visibility = View.GONE
                }
                playAudio(R.raw.discard_card)
                // A card held for a show goes back into its original group at its original index
                // before the discard is handled, and then the show state is reset.
                if (isUserOptedShow && gameViewModel.showCard != null) {
                    binding.rlCardsArea.removeView(gameViewModel.showCard)
                    gameViewModel.addCardInGroup(
                        groupId = gameViewModel.showCard!!.groupIndex,
                        cardPosition = gameViewModel.showCard!!.cardIndex,
                        cardName = gameViewModel.showCard!!.cardName
                    )
                    gameViewModel.showCard = null
                    isUserOptedShow = false
                }
                // Set on every acknowledged discard of our own, whichever branch below runs.
                isOurDiscard = true
                playerViews.cancelAllPlayerTimers()
                val discards = event.data as CardPicksDrops
                serverLogger(
                    "$playerName discarded ${discards.discardCard}", gameViewModel.gameId
                )
                binding.ivGroupRight.visibility = View.GONE
                binding.ivGroupLeft.visibility = View.GONE
                // After a wrong show, the hand is not searched for the discarded card. The open
                // deck image is replaced and the turn moves on straight away.
                if (gameViewModel.playerStatus == "wrong_show") {
                    serverLogger(
                        "turn changed to: ${discards.activePlayer} in wrong show case",
                        gameViewModel.gameId
                    )
                    binding.ivOpenDeck.setImageResource(
                        resources.getIdentifier(
                            discards.discardCard, "drawable", packageName
                        )
                    )
                    gameViewModel.setActiveTurnPlayer(discards.activePlayer)
                    handleOurTurn()
                    playerViews.showTurnTimer(
                        playerName = gameViewModel.activeTurn.activePlayer,
                        time = gameViewModel.activeTurn.activePlayerTime,
                        totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                    )
                    handlingControlButtons()
                    gameViewModel.sendPlayerDiscards()
                    gameViewModel.acknowledgeEventProcessed()
                    serverLogger(
                        "discardack processed in wrong show case", gameViewModel.gameId
                    )
                } else {
                    // When the first selected card carries the discarded name, the match also
                    // requires the same cardIndex and groupIndex, so only the exact copy the
                    // player picked is removed even if the hand holds two cards with that name.
                    // Otherwise the first card with that name is used.
                    val droppedCard = gameViewModel.getCardViews().filter {
                        if (gameViewModel.getSelectedCards().size > 0 && gameViewModel.getSelectedCards()[0].view.cardName == discards.discardCard) {
                            (it.cardName == gameViewModel.getSelectedCards()[0].view.cardName && it.cardIndex == gameViewModel.getSelectedCards()[0].cardIndex && it.groupIndex == gameViewModel.getSelectedCards()[0].groupIndex)
                        }
                        else it.cardName == discards.discardCard
                    }
                    if (droppedCard.isNotEmpty()) {
                        gameViewModel.removeCardFromGroup(
                            droppedCard.first().groupIndex, droppedCard.first().cardName
                        )
                    }
                    // The selection is cleared only after droppedCard has been computed, because
                    // the filter above reads the first selected card.
                    gameViewModel.getSelectedCards().clear()
                    // A card dragged onto the open deck is already there, so the open deck image
                    // is set directly with no flying animation.
                    if (isCardDraggedToOpen) {
                        isCardDraggedToOpen = false
                        binding.ivOpenDeck.setImageResource(
                            resources.getIdentifier(
                                discards.discardCard, "drawable", packageName
                            )
                        )
                        serverLogger(
                            "turn changed to: ${discards.activePlayer} in dragged",
                            gameViewModel.gameId
                        )
                        gameViewModel.setActiveTurnPlayer(discards.activePlayer)
                        handleOurTurn()
                        playerViews.showTurnTimer(
                            playerName = gameViewModel.activeTurn.activePlayer,
                            time = gameViewModel.activeTurn.activePlayerTime,
                            totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                        )
                        handlingControlButtons()
                        gameViewModel.sendPlayerDiscards()
                        gameViewModel.acknowledgeEventProcessed()
                        serverLogger(
                            "discardack processed in dragged", gameViewModel.gameId
                        )
                    } else {
                        // With a matching card in hand, the card flies from its hand position to
                        // the centre of the open deck. The turn handover and the acknowledgement
                        // wait for the animation's completion callback.
                        if (droppedCard.isNotEmpty()) {
                            disableButton(binding.tvSortButton, "Sort", R.drawable.ic_blue_button)
                            createCard(
                                cardName = discards.discardCard,
                                startPosition = droppedCard.first().position!!.first to droppedCard.first().position!!.second,
                                endPosition = (binding.rlOpenDeck.x + (binding.rlOpenDeck.width / 2f) - (cardWidth / 2f)) to (binding.rlOpenDeck.y + (binding.rlOpenDeck.height / 2f) - (cardHeight / 2f)),
                                scaleFrom = 1f to 1f,
                                scaleTo = GameDimens.scaleTo to GameDimens.scaleTo,
                                function = {
                                    binding.ivOpenDeck.setImageResource(
                                        resources.getIdentifier(
                                            discards.discardCard,
                                            "drawable",
                                            packageName
                                        )
                                    )
                                    serverLogger(
                                        "turn changed to: ${discards.activePlayer}",
                                        gameViewModel.gameId
                                    )
                                    gameViewModel.setActiveTurnPlayer(discards.activePlayer)
                                    handleOurTurn()
                                    playerViews.showTurnTimer(
                                        playerName = gameViewModel.activeTurn.activePlayer,
                                        time = gameViewModel.activeTurn.activePlayerTime,
                                        totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                                    )
                                    handlingControlButtons()
                                    gameViewModel.sendPlayerDiscards()
                                    gameViewModel.acknowledgeEventProcessed()
                                    serverLogger(
                                        "discardack processed", gameViewModel.gameId
                                    )
                                }
                            )
                        } else {
                            serverLogger(
                                "turn changed to: ${discards.activePlayer} in no dragged no card present",
                                gameViewModel.gameId
                            )
                            gameViewModel.setActiveTurnPlayer(discards.activePlayer)
                            handleOurTurn()
                            playerViews.showTurnTimer(
                                playerName = gameViewModel.activeTurn.activePlayer,
                                time = gameViewModel.activeTurn.activePlayerTime,
                                totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                            )
                            handlingControlButtons()
                            gameViewModel.sendPlayerDiscards()
                            gameViewModel.acknowledgeEventProcessed()
                            serverLogger(
                                "discardack processed in no dragged no card present",
                                gameViewModel.gameId
                            )
                        }
                    }
                }
                serverLogger("discardack executed", gameViewModel.gameId)
            }

            "deck" -> {
                serverLogger("deck started", gameViewModel.gameId)
                val player = event.data as String
                serverLogger("$player picked from deck", gameViewModel.gameId)
                // The target is the player's view position plus half of our own player root's size
                // minus half a card, so the card ends centred over the avatar. The same offsets
                // are used for every player. For example, a 200 px root and a 60 px card give
                // position + 100 - 30 = position + 70.
                createCard(
                    cardName = "deck_close_card",
                    startPosition = binding.rlCloseDeck.x to binding.rlCloseDeck.y,
                    endPosition = playerViews.getPlayerView(player)!!.position!!.first + (binding.rlMyPlayer.root.width / 2f) - (cardWidth / 2f) to playerViews.getPlayerView(
                        player
                    )!!.position!!.second + (binding.rlMyPlayer.root.height / 2f) - (cardHeight / 2f),
                    scaleFrom = 1f to 1f,
                    scaleTo = 0.2f to 0.2f,
                    isAnimated = "opponent",
                    function = {
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("deck executed", gameViewModel.gameId)
            }

            "open" -> {
                serverLogger("open started", gameViewModel.gameId)
                val (player, card) = event.data as Pair<String, String>
                serverLogger("$player picked $card from open", gameViewModel.gameId)
                if (playerViews.isOurCardPicked(player, card)) binding.root.context.vibrate(
                    50
                ) { }
                // The open deck shows the discard now on top. When there are no discards, or the
                // last entry is empty, the placeholder background is shown instead.
                if (gameViewModel.getDiscardedCards().size > 0 && gameViewModel.getDiscardedCards().last()
                        .isNotEmpty()
                ) {
                    binding.ivOpenDeck.setImageResource(
                        resources.getIdentifier(
                            gameViewModel.getDiscardedCards().last(), "drawable", packageName
                        )
                    )
                } else {
                    binding.ivOpenDeck.setImageResource(R.drawable.game_open_card_bg)
                }
                createCard(
                    cardName = card,
                    startPosition = binding.rlOpenDeck.x to binding.rlOpenDeck.y,
                    endPosition = playerViews.getPlayerView(player)!!.position!!.first + (binding.rlMyPlayer.root.width / 2f) - (cardWidth / 2f) to playerViews.getPlayerView(
                        player
                    )!!.position!!.second + (binding.rlMyPlayer.root.height / 2f) - (cardHeight / 2f),
                    scaleFrom = 1f to 1f,
                    scaleTo = 0.2f to 0.2f,
                    isAnimated = "opponent",
                    function = {
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("open executed", gameViewModel.gameId)
            }

            "show" -> {
                serverLogger("show received", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                val drops = event.data as CardPicksDrops
                serverLogger(
                    "${drops.discardPlayerName} placed show with card: ${drops.discardCard}",
                    gameViewModel.gameId
                )
                // Both coordinates are forced non-null, so the show card needs a view with a
                // position for discardPlayerName.
                showAnimation(
                    endPoint = playerViews.getPlayerView(drops.discardPlayerName)?.position?.first!! to playerViews.getPlayerView(
                        drops.discardPlayerName
                    )?.position?.second!!,
                    cardName = drops.discardCard,
                    isAnimated = "opponent",
                    function = {
                        playerViews.updatePlayerStatus(drops.discardPlayerName, "show")
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("show executed", gameViewModel.gameId)
            }

            "openack" -> {
                serverLogger("openack started", gameViewModel.gameId)
                val card = event.data as String
                serverLogger("$playerName picked $card from open", gameViewModel.gameId)
                disableButton(binding.tvSortButton, "Sort", R.drawable.ic_blue_button)
                // Picking a card clears any pending communication text and any auto-drop choice
                // made before the pick.
                currentCommunication = ""
                gameViewModel.setUserOptedAutoDrop(false)
                isUserOptedDrop = false
                gameViewModel.getSelectedCards().clear()
                playAudio(R.raw.picked_from_open)
                if (gameViewModel.getDiscardedCards().size > 0 && gameViewModel.getDiscardedCards().last().isNotEmpty()) {
                    binding.ivOpenDeck.setImageResource(
                        resources.getIdentifier(
                            gameViewModel.getDiscardedCards().last(), "drawable", packageName
                        )
                    )
                } else {
                    binding.ivOpenDeck.setImageResource(R.drawable.game_open_card_bg)
                }
                // The picked card lands one cardDistance to the right of the last card view in the
                // hand. This expects the hand to contain at least one card view, and every card
                // view to have a position.
                createCard(
                    cardName = card,
                    startPosition = binding.rlOpenDeck.x to binding.rlOpenDeck.y,
                    endPosition = gameViewModel.getCardViews()[gameViewModel.getCardViews().size - 1].position!!.first + cardDistance to gameViewModel.getCardViews()[gameViewModel.getCardViews().size - 1].position!!.second,
                    function = {
                        playerViews.updatePlayerDiscards(
                            player = playerName, hasDiscard = false
                        )
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("openack executed", gameViewModel.gameId)
            }

            "deckack" -> {
                serverLogger("deckack started", gameViewModel.gameId)
                val card = event.data as String
                serverLogger("$playerName picked $card from deck", gameViewModel.gameId)
                disableButton(binding.tvSortButton, "Sort", R.drawable.ic_blue_button)
                currentCommunication = ""
                gameViewModel.setUserOptedAutoDrop(false)
                isUserOptedDrop = false
                gameViewModel.getSelectedCards().clear()
                playAudio(R.raw.picked_from_deck)
                // The hand sees the closed-deck back image here, not the face of the picked card,
                // although the card name is logged above.
                createCard(
                    cardName = "deck_close_card",
                    startPosition = binding.rlCloseDeck.x to binding.rlCloseDeck.y,
                    endPosition = gameViewModel.getCardViews()[gameViewModel.getCardViews().size - 1].position!!.first + cardDistance to gameViewModel.getCardViews()[gameViewModel.getCardViews().size - 1].position!!.second,
                    function = {
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("deckack executed", gameViewModel.gameId)
            }

            "meme" -> {
                val data = event.data as String
                playMeme(data)
                gameViewModel.acknowledgeEventProcessed()
            }

            "wrongshow" -> {
                serverLogger("wrongshow received", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                binding.ivShowCard.visibility = View.GONE
                // The payload holds colon-separated fields: 0 is the player, 1 is table points, 2
                // and 3 are our current count and skill points, and 4 is the skill points shown on
                // the player's seat. At least five fields are expected.
                val scores = (event.data as String).split(":")
                serverLogger("${scores.first()} placed wrong show", gameViewModel.gameId)
                playerViews.updatePlayerScore(
                    playerName = scores.first(),
                    tablePoints = scores[1],
                    skillPoints = scores[4].toDouble().toDecimalFormat(),
                )
                playerViews.updatePlayerStatus(scores.first(), "wrong_show")
                // Only our own wrong show updates the header counters and collapses the hand.
                if (scores.first() == playerName) {
                    binding.tvCurrentCount.text = scores[2].toDouble().toDecimalFormat()
                    binding.tvSkillPts.text = scores[3].toDouble().toDecimalFormat()
                    showCollapseAnimation()
                }
                // Leaderboard games redraw the race track. Other games redraw the slabs.
                if (gameViewModel.gameInfo.isLeaderboard) {
                    renderRaceTrack()
                } else {
                    renderSlabs()
                }
                handlingControlButtons()
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("wrongshow executed", gameViewModel.gameId)
            }

            "startResponse" -> {
                serverLogger("startResponse received", gameViewModel.gameId)
                val response = event.data as StartResponse
                // The previous round is reset and all card views removed before dealing. The turn
                // starts only once distribution has finished, and the event is acknowledged then.
                resetGame()
                binding.tvCenterText.visibility = View.GONE
                binding.ivMenu.visibility = View.VISIBLE
                binding.rlCardsArea.removeAllViews()
                playerViews.hideTossWinner()
                distributeCards(response) {
                    playerViews.cancelAllPlayerTimers()
                    serverLogger("turn changed to: ${response.activePlayer}", gameViewModel.gameId)
                    gameViewModel.setActiveTurnPlayer(response.activePlayer)
                    handleOurTurn()
                    playerViews.showTurnTimer(
                        playerName = gameViewModel.activeTurn.activePlayer,
                        time = gameViewModel.activeTurn.activePlayerTime,
                        totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                    )
                    handlingControlButtons()
                    gameViewModel.acknowledgeEventProcessed()
                }
                serverLogger("startResponse executed", gameViewModel.gameId)
            }

            "nextactive" -> {
                serverLogger("nextactive received", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                val drops = event.data as CardPicksDrops
                serverLogger("turn changed to: ${drops.activePlayer}", gameViewModel.gameId)
                gameViewModel.setActiveTurnPlayer(drops.activePlayer)
                handleOurTurn()
                playerViews.showTurnTimer(
                    playerName = gameViewModel.activeTurn.activePlayer,
                    time = gameViewModel.activeTurn.activePlayerTime,
                    totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                )
                handlingControlButtons()
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("nextactive executed", gameViewModel.gameId)
            }

            "tossResponse" -> {
                serverLogger("tossResponse received", gameViewModel.gameId)
                val response = event.data as PlayerToss
                resetGame()
                binding.tvCenterText.visibility = View.GONE
                playerViews.showTossWinner(response.tossWinner)
                for (player in response.tossCards) {
                    // Our own toss card sits half a card height above our position. Opponents'
                    // cards sit half a card width to the right and 25 dp below theirs.
                    val coordinates: Pair<Float, Float> =
                        if (player.playerName == playerName) {
                            (playerViews.getPlayerView(player.playerName)!!.position!!.first.toFloat()
                                    to ((playerViews.getPlayerView(player.playerName)!!.position!!.second.toFloat()) - (cardHeight / 2f)))
                        } else {
                            (playerViews.getPlayerView(player.playerName)!!.position!!.first.toFloat() + (cardWidth / 2)) to (playerViews.getPlayerView(
                                player.playerName
                            )!!.position!!.second.toFloat() + (25.dpToPx()))
                        }
                    CardView(
                        binding.rlCardsArea,
                        player.cardName,
                        0,
                        0,
                        cardWidth - (cardWidth / 15),
                        cardHeight - (cardHeight / 15),
                        (GameDimens.width / 2).toFloat() to (GameDimens.height / 2).toFloat(),
                        coordinates,
                        objectAnimation = { },
                        listener = { }
                    ).also {
                        binding.rlPlayArea.addView(
                            it
                        )
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("tossResponse executed", gameViewModel.gameId)

            }

            "gameInfo" -> {
                serverLogger("game info received", gameViewModel.gameId)
                (event.data as GameInfo).apply {
                    // Pool games show players, "P" and the pool type, so 6 players and pool type
                    // 101 give "6P101". Points games hide the pool count.
                    if (gameType == "pool") {
                        binding.tvGameType.text =
                            "${players}P$poolType"
                        // The game type passed to the player views uses the "real" prefixed names,
                        // unlike the raw gameType checked here.
                        playerViews.updateGameType("realpool", isLeaderboard)
                        binding.tvPoolCount.text =
                            "$poolType ${resources.getString(R.string.pool)}"
                    } else if (gameType == "stake") {
                        binding.tvGameType.text = resources.getString(R.string.points).toString()
                        playerViews.updateGameType("realstake", isLeaderboard)
                        binding.tvPoolCount.visibility = View.GONE
                    }
                    if (isLeaderboard) {
                        binding.rlHeaderSklPtsInfo.visibility = View.VISIBLE
                        binding.tvRoundType.visibility = View.VISIBLE
                    } else {
                        binding.tvRoundType.visibility = View.GONE
                        binding.rlHeaderSklPtsInfo.visibility = View.GONE
                    }
                    // Rounds are formatted and then padded by padSingleDigit. The bet amount is
                    // formatted and prefixed with the rupee symbol.
                    binding.tvRoundType.text = ":R${padSingleDigit(this.rounds.toDouble().toDecimalFormat())}"
                    binding.tvBetAmount.text = ":${resources.getString(R.string.rupee_icon)}${this.betAmount.toDecimalFormat()}"
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("game info executed", gameViewModel.gameId)
            }

            "roundsCount" -> {
                serverLogger("roundsCount received", gameViewModel.gameId)
                val data = event.data as String
                binding.tvCurrentRound.text = data
                // The header keeps the raw value, while the counter drops leading zeros: "03"
                // shows as "R-3".
                binding.tvRoundCounter.text = "R-${data.trimStart('0')}"
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("roundsCount executed", gameViewModel.gameId)
            }

            "dropped" -> {
                serverLogger("dropped received", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                val drops = event.data as CardPicksDrops
                serverLogger("${drops.discardPlayerName} dropped", gameViewModel.gameId)
                gameViewModel.setActiveTurnPlayer(drops.activePlayer)
                serverLogger("turn changed to: ${drops.activePlayer}", gameViewModel.gameId)
                handleOurTurn()
                playerViews.showTurnTimer(
                    playerName = gameViewModel.activeTurn.activePlayer,
                    time = gameViewModel.activeTurn.activePlayerTime,
                    totalTime = gameViewModel.activeTurn.activePlayerTotalTime
                )
                // For drops, the discardCard field carries the player's table points rather than a
                // card name.
                playerViews.updatePlayerScore(
                    playerName = drops.discardPlayerName,
                    tablePoints = drops.discardCard,
                    skillPoints = drops.skillPoints.toDecimalFormat()
                )
                playerViews.updatePlayerStatus(drops.discardPlayerName, status = "drop")
                // The table count and skill point headers change only when the drop is our own.
                if (drops.discardPlayerName == playerName) {
                    binding.tvCurrentCount.text = drops.currentTableCount.toDecimalFormat()
                    binding.tvSkillPts.text = drops.currentTableSkillPoints.toDecimalFormat()
                }
                handlingControlButtons()
                // Our own drop clears the communication text, redraws the standings and then shows
                // the slabs message, in that order.
                if (drops.discardPlayerName == playerName) {
                    currentCommunication = ""
                    if (gameViewModel.gameInfo.isLeaderboard) {
                        renderRaceTrack()
                    } else {
                        renderSlabs()
                    }
                    handlingCommunicationChannel("slabs:", 0)
                }
                if (drops.discardPlayerName == playerName) showCollapseAnimation()
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("dropped executed", gameViewModel.gameId)
            }

            "discard" -> {
                serverLogger("discard started", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                val drops = event.data as CardPicksDrops
                serverLogger(
                    "${drops.discardPlayerName} discarded ${drops.discardCard}",
                    gameViewModel.gameId
                )
                binding.apply {
                    rlShowDisplay.visibility = View.GONE
                    ivShowDisplay.visibility = View.GONE
                }
                playAudio(R.raw.discard_card)
                // The card starts centred on the discarding player's avatar at 0.2 scale and ends
                // centred on the open deck at GameDimens.scaleTo. The player's discard marker is
                // cleared only when the animation ends.
                createCard(
                    cardName = drops.discardCard,
                    startPosition = (playerViews.getPlayerView(drops.discardPlayerName)!!.position!!.first + (binding.rlMyPlayer.root.width / 2f) - (cardWidth / 2f)) to (playerViews.getPlayerView(
                        drops.discardPlayerName
                    )!!.position!!.second + (binding.rlMyPlayer.root.height / 2f) - (cardHeight / 2f)),
                    endPosition = (binding.rlOpenDeck.x + (binding.rlOpenDeck.width / 2f) - (cardWidth / 2f)) to (binding.rlOpenDeck.y + (binding.rlOpenDeck.height / 2f) - (cardHeight / 2f)),
                    scaleFrom = 0.2f to 0.2f,
                    scaleTo = GameDimens.scaleTo to GameDimens.scaleTo,
                    isAnimated = "opponent",
                    function = {
                        playerViews.updatePlayerDiscards(
                            player = drops.discardPlayerName, hasDiscard = false
                        )
                        gameViewModel.acknowledgeEventProcessed()
                    }
                )
                serverLogger("discard executed", gameViewModel.gameId)
            }

            "playerDiscards" -> {
                serverLogger("playerdiscards received", gameViewModel.gameId)
                val discards = event.data as MutableList<PlayerDiscards>
                for (player in discards) {
                    playerViews.updatePlayerDiscards(
                        player.playerName, player.discards, player.discardIndices
                    )
                    if (player.playerName == playerName) {
                        // The picked count is the number of discard indices, and it is zero when
                        // either list is empty.
                        if (player.discards.isEmpty()) {
                            binding.tvPickedCount.text = "0"
                        } else {
                            serverLogger(
                                "picked cards size: ${player.discardIndices.size}",
                                gameViewModel.gameId
                            )
                            when (player.discardIndices.isEmpty()) {
                                true -> binding.tvPickedCount.text = "0"
                                false -> binding.tvPickedCount.text =
                                    "${player.discardIndices.size}"
                            }
                        }
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("playerdiscards executed", gameViewModel.gameId)
            }

            "showintr" -> {
                val playerId = event.data as String
                serverLogger("showint received for player: $playerId", gameViewModel.gameId)
                playerViews.updatePlayerStatus(playerId, "show")
                // Controls are refreshed after a 1000 ms delay, while the acknowledgement is sent
                // right away.
                timeOut(1000) {
                    handlingControlButtons()
                }
                gameViewModel.acknowledgeEventProcessed()
                serverLogger("showintr executed", gameViewModel.gameId)
            }

            "showack" -> {
                serverLogger("${playerName} placed show", gameViewModel.gameId)
                playerViews.cancelAllPlayerTimers()
                binding.ivGroupRight.visibility = View.GONE
                binding.ivGroupLeft.visibility = View.GONE
                if (gameViewModel.showCard != null) {
                    // The show card flies to the right edge, one card width in and one card height
                    // above the vertical centre of the device. The completion callback does
                    // nothing.
                    showAnimation(
                        endPoint = (GameDimens.deviceWidth - cardWidth).toFloat() to GameDimens.deviceHeight / 2f - (cardHeight).toFloat(),
                        cardName = gameViewModel.showCard!!.cardName,
                        isAnimated = "ours",
                        function = { }
                    )
                } else {
                    // When no show card is held, the hand is submitted straight away and the
                    // selection is cleared before the controls are refreshed.
                    gameViewModel.submitCards()
                    gameViewModel.getSelectedCards().clear()
                    handlingControlButtons()
                    gameViewModel.acknowledgeEventProcessed()
                }
                serverLogger("showack executed", gameViewModel.gameId)
            }

            "gameSocketStatus" -> {
                val status = event.data as String
                if (status == "connecting") {
                    handlingCommunicationChannel("connecting:", 0)
                } else if (status == "connected") {
                    handlingCommunicationChannel("", 0)
                } else if (status.startsWith("disconnected")) {
                    binding.ivNetworkBar.setImageResource(R.drawable.signal_0)
                } else if (status.startsWith("speed")) {
                    // The status has the form "speed:<type>". HIGH, MEDIUM and AVG map to four,
                    // three and two bars, and any other value shows one bar.
                    val speed = status.split(":")[1]
                    if (speed == GameClient.SpeedChangeType.HIGH.toString()) {
                        binding.ivNetworkBar.setImageResource(R.drawable.signal_4)
                    } else if (speed == GameClient.SpeedChangeType.MEDIUM.toString()) {
                        binding.ivNetworkBar.setImageResource(R.drawable.signal_3)
                    } else if (speed == GameClient.SpeedChangeType.AVG.toString()) {
                        binding.ivNetworkBar.setImageResource(R.drawable.signal_2)
                    } else {
                        binding.ivNetworkBar.setImageResource(R.drawable.signal_1)
                    }
                }
                gameViewModel.acknowledgeEventProcessed()
            }

            else -> {}
        }
        // Socket status events are not written to this final log line, while every other protocol
        // is.
        if (protocol != "gameSocketStatus") serverLogger("executed event in game activity: ${event.eventName}", gameViewModel.gameId)
    }
}
