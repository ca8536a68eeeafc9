/*
 * Drives one player's seat at a card table: it keeps the player's card groups, sends each game
 * action to the server over the socket through emit, and turns the replies into live-data updates
 * for the screen. Assigning tableId is the entry point for incoming traffic. Unless gameEnded
 * already holds a value, it queues listeners for table players, game events and server events, and
 * joinTable and restoreGameState both assign it after a successful reply. cardGroups and
 * selectedCards are shared by the grouping, discard and show methods, and most of those methods
 * clear the selection after changing groups. poolId is filled only by a successful non-watch
 * joinTable, and planId must be assigned from outside before conformRejoin runs.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.SplitRequest
import com.quareren.rummy.ui.game.model.SplitUser
import com.quareren.rummy.utils.missingElements
import timeutils.remainingMillis

class KOGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    /**
     * Read only by conformRejoin. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var planId: String
    /**
     * Assigned from tableDetails.poolId in joinTable. playAgainWithSameUser, conformRejoin and
     * getPoolLeaderboard send it, so they need a successful non-watch join first.
     */
    lateinit var poolId: String
    /**
     * Cleared by resetGame. Nothing else in this class reads or writes it.
     */
    var previousOpennedCard: Card? = null
    /**
     * Holds the last successful reconnect or game-state reply. It is stored before tableId is
     * reassigned, so it is already set when the listener registrations are queued.
     */
    var reconnectResponse: ReconnectGame? = null
    var rematchMillisInFuture: Long = 0
    /**
     * Becomes true only when an ACCEPT rematch request succeeds with isRematchRequest set. An
     * accept without that flag sets it back to false.
     */
    var rematchRequestedByMe: Boolean = false
    var showSubmitted = false
    var systemDropped: Boolean = false
    /**
     * Sent as refTxnId with joinTable, leaveTable and every restoreGameState request.
     */
    var refTxnId: String = ""
    var opponentName: String = ""
    var shownByUserUniqueId: String = ""
    var splitUsers: List<SplitUser> = emptyList()

    val discardCardFromUser = MutableInstantLiveData(Card("", ""))

    val _poolUsers = MutableInstantLiveData<List<PoolUsers>>()
    val poolUsers: InstantLiveData<List<PoolUsers>> = _poolUsers
    val _rejoin = MutableInstantLiveData<Rejoin>()
    val rejoin: InstantLiveData<Rejoin> = _rejoin
    val _splitRequest = MutableInstantLiveData<SplitRequest>()
    val splitRequest: InstantLiveData<SplitRequest> = _splitRequest
    val _split = MutableInstantLiveData<String>()
    val split: InstantLiveData<String> = _split
    val _isWatchMode = MutableInstantLiveData(false)
    val isWatchMode: InstantLiveData<Boolean> = _isWatchMode
    val _newGameDetails = MutableInstantLiveData<JsonElement>()
    val newGameDetails: InstantLiveData<JsonElement> = _newGameDetails
    val _showTime = MutableInstantLiveData<Long>()
    val showTime: InstantLiveData<Long> = _showTime

    val _systemPickAndDiscardedCard = MutableInstantLiveData<Card>()
    val systemPickAndDiscardedCard: InstantLiveData<Card> =
        _systemPickAndDiscardedCard

    /**
     * Posted by discardCard after the server accepts the discard. It carries the group index, the
     * card index and the removed card, with the indices taken from before the removal.
     */
    val _discardCardAt = MutableInstantLiveData<Triple<Int, Int, Card>>()
    val discardCardAt: InstantLiveData<Triple<Int, Int, Card>> = _discardCardAt

    val _opponentCardPicked = MutableInstantLiveData<Pair<String, String>>()
    val opponentCardPicked: InstantLiveData<Pair<String, String>> =
        _opponentCardPicked

    val _opponentDiscardedCard = MutableInstantLiveData<Pair<String, String>>()
    val opponentDiscardedCard: InstantLiveData<Pair<String, String>> =
        _opponentDiscardedCard

    /**
     * The first value is a "SHOW" or "HIDE" flag. getMyCards and updateLeaderBoard turn "SHOW"
     * into "HIDE" and keep the second value unchanged.
     */
    val _cutCards = MutableInstantLiveData<Pair<String, String>>()
    val cutCards: InstantLiveData<Pair<String, String>> = _cutCards

    val _openedCard = MutableInstantLiveData<Card>()
    val openedCard: InstantLiveData<Card> = _openedCard

    var openedCards: List<String> = emptyList()

    val _showMsg = MutableInstantLiveData<String>()
    val showMsg: MutableInstantLiveData<String> = _showMsg
    val _poolLeaderboard = MutableInstantLiveData<PoolLeaderboard.Info>()
    val poolLeaderboard: InstantLiveData<PoolLeaderboard.Info> = _poolLeaderboard

    /**
     * Registers the listeners again on every assignment, including the ones made from joinTable
     * and restoreGameState callbacks.
     */
    override var tableId: String = ""
        set(value) {
            // The new id is stored before the gameEnded check, so an ended game still records the
            // table but registers nothing.
            field = value
            if (gameEnded.value != null) {
                return
            }
            executeOnBackground(TablePlayersEventRegistration(this, "tablePlayers", this))
            executeOnBackground(TableEventRegistration(this, "gameEvent", this))
            executeOnBackground(OnEventRunnable(this, "serverEvent", this))
        }

    /**
     * Appends the card to the last group, so at least one group must exist. resetGame keeps one
     * empty group for this reason. The layout is then rebuilt through getValidGroups, and the
     * selection is dropped.
     */
    override fun addCardFromDeck(card: Card) {
        executeOnBackground {
            val data = cardGroups.data as List<MutableList<Card>>?
            if (data != null) {
                data[data.size - 1].add(card)
                selectedCards.clear()
                cardGroups.data = getValidGroups()
            }
        }
    }

    // Moves the selected cards into a new group, placed first or last.
    fun addGroup(atStart: Boolean) {
        // Works on a gson round-trip copy of the groups. If an index turns out stale, the live
        // layout is left untouched and the catch block re-sorts it instead.
        executeOnBackground {
            try {
                val data = cardGroups.data
                if (data != null) {
                    val groups = gson.fromJson<List<MutableList<Card>>>(data.toJson())
                    if (!selectedCards.isEmpty()) {
                        val newGroup = ArrayList<Card>()
                        // The key is the source group index, and the value holds the cards to take
                        // out of that group. LinkedHashMap keeps the groups in the order they were
                        // first seen.
                        val removedCards = LinkedHashMap<Int, MutableList<Card>>()
                        for (selected in selectedCards) {
                            val card = groups[selected.groupIndex][selected.cardIndex]
                            newGroup.add(card)
                            if (removedCards[selected.groupIndex] == null) {
                                removedCards[selected.groupIndex] = ArrayList()
                            }
                            removedCards[selected.groupIndex]!!.add(card)
                        }
                        // The cards are ordered by suite, then by faceValue, whatever order they
                        // were selected in.
                        val sortedGroup = newGroup
                            .sortedWith(compareBy<Card>({ it.suite }, { it.faceValue }))
                            .toMutableList()
                        for ((groupIndex, cards) in removedCards) {
                            for (card in cards) {
                                groups[groupIndex].remove(card)
                            }
                        }
                        // Groups emptied by the move are dropped before the new group is placed.
                        // For example, groups [[A,B],[C]] with B and C selected and atStart false
                        // become [[A],[B,C]].
                        val newGroups = groups.filter { !it.isEmpty() }.toMutableList()
                        if (atStart) {
                            newGroups.add(0, sortedGroup)
                        } else {
                            newGroups.add(newGroups.size, sortedGroup)
                        }
                        // More than six groups are refused. The selection and the layout stay as
                        // they were, and dismissing the alert only redraws.
                        if (newGroups.size > 6) {
                            gameFragment?.gameAlert(
                                getString(R.string.oops),
                                getString(R.string.cannot_create_more_than_6_groups),
                                getString(R.string.ok),
                                ""
                            ) { _, dialog ->
                                dialog.dismiss()
                                cardGroups.notify()
                            }
                        } else {
                            selectedCards.clear()
                            cardGroups.data = newGroups
                            cardGroups.notify()
                        }
                    }
                }
                // Runs after both branches and also when nothing was selected, so the server is
                // synced even when the layout did not change.
                syncCards()
            } catch (e: Exception) {
                sortCards()
                cardGroups.notify()
            }
        }
    }

    fun discardCard(
        selectedCard: SelectedCard? = null,
        callback: ((Pair<View, Card>?) -> Unit)? = null
    ) {
        // The vibration fires on the calling thread, before any checks. It is skipped only when no
        // fragment is attached.
        if (gameFragment != null) {
            val context = gameFragment!!.context!!
            context.vibrate(50L) {}
        }
        executeOnBackground {
            val data = cardGroups.data
            if (data != null) {
                // A discard needs exactly one selected card and a 14-card hand. When selectedCard
                // is passed, it replaces selectedCards[0] but the one-selection rule still
                // applies.
                if (selectedCards.size == 1 && flattedCard.size == 14) {
                    val cardToDiscard = selectedCard ?: selectedCards[0]
                    // The card is removed from a copy, so the local layout is left as it was. Only
                    // the indices posted on success tell the screen what left the hand.
                    val groups = gson.fromJson<List<MutableList<Card>>>(data.toJson())
                    val discarded = groups[cardToDiscard.groupIndex].removeAt(cardToDiscard.cardIndex)
                    val params = jsonObject(
                        "tableId" to tableId,
                        "userId" to userId,
                        "userUniqueId" to userId,
                        "gameId" to gameInfo.gameDetails._id,
                        "event" to "discardCard",
                        "discardCard" to discarded.shortForm,
                        "meldCards" to groups
                            .map { group -> group.map { it.shortForm } }
                            .filter { !it.isEmpty() }
                            .toJsonTree()
                    )
                    // The callback always gets null, whether or not the server accepts. When
                    // cardGroups.data is null, the callback is never called.
                    emit<AnyModel>("gameAction", params) { model ->
                        if (model != null && model.success) {
                            _discardCardAt.data = Triple(cardToDiscard.groupIndex, cardToDiscard.cardIndex, discarded)
                        }
                        callback?.invoke(null)
                    }
                } else {
                    callback?.invoke(null)
                }
            }
        }
    }

    // Classifies a group as pure/valid sequence, set or invalid, using the joker card.
    private fun getGroupValidation(cards: List<Card>): SetTypes {
        // Groups with fewer than 3 or more than 12 cards are NOTHING, without looking at their
        // cards.
        val size = cards.size
        if (3 <= size && size < 13) {
            // Printed jokers and cards sharing the joker card's face value count as jokers. When
            // the joker card is itself a printed joker, aces count as jokers too.
            val nonJokers = cards.filter {
                it.faceValue != "joker" &&
                    it.faceValue != jokerCard.faceValue &&
                    (jokerCard.faceValue != "joker" || it.faceValue != "a")
            }
            // A group made only of jokers is accepted as a valid sequence.
            if (nonJokers.isEmpty()) {
                return SetTypes.VALID_SEQUENCE
            }
            val jokerCount = cards.size - nonJokers.size
            // Unlike nonJokers, this list leaves out printed jokers. It holds only cards that act
            // as jokers through the joker card's face value, or aces when that card is a printed
            // joker.
            val wildJokers = cards.filter {
                it.faceValue == jokerCard.faceValue ||
                    (jokerCard.faceValue == "joker" && it.faceValue == "a")
            }
            val hasJoker = nonJokers.size != cards.size
            val suites = nonJokers.map { it.suite }
            val uniqueSuites = suites.toSet().size == suites.size
            val suite = nonJokers[0].suite
            val faceValue = nonJokers[0].faceValue
            var sameSuite = true
            var sameFaceValue = true
            for (card in nonJokers) {
                if (suite != card.suite) {
                    sameSuite = false
                }
                if (faceValue != card.faceValue) {
                    sameFaceValue = false
                }
            }
            // Each face value maps to the first order in cardRules. A face value missing from
            // cardRules throws here.
            val orders = nonJokers.map { cardRules[it.faceValue]!!.order[0].toInt() }.toMutableList()
            val missing = missingElements(orders)
            // A run needs distinct orders, and no more gaps than there are jokers to fill them.
            // For example, orders 5, 6 and 8 with one joker pass when missingElements reports a
            // single element.
            var isSequence = if (missing.isEmpty()) {
                orders.toSet().size == orders.size
            } else {
                orders.toSet().size == orders.size && missing.size <= jokerCount
            }
            if (!isSequence) {
                // Retry with the ace counted as the high card.
                val aceIndex = orders.indexOf(1)
                if (aceIndex != -1) {
                    orders[aceIndex] = 14
                    val missingWithHighAce = missingElements(orders)
                    isSequence = if (missingWithHighAce.isEmpty()) {
                        orders.toSet().size == orders.size
                    } else {
                        orders.toSet().size == orders.size && missingWithHighAce.size <= jokerCount
                    }
                }
            }
            return if (!hasJoker && sameSuite && isSequence) {
                SetTypes.PURE_SEQUENCE
            } else if (hasJoker && sameSuite && isSequence) {
                // A wild joker in the run's own suite may be standing as its natural card. It is
                // put back among the natural cards, and the run is checked again without jokers.
                if (!wildJokers.isEmpty() && nonJokers[0].suite == wildJokers[0].suite) {
                    val allOrders = listOf(nonJokers, wildJokers).flatten()
                        .map { cardRules[it.faceValue]!!.order[0].toInt() }
                        .toMutableList()
                    var noGaps = missingElements(allOrders).isEmpty()
                    if (!noGaps) {
                        val aceIndex = allOrders.indexOf(1)
                        if (aceIndex != -1) {
                            allOrders[aceIndex] = 14
                            noGaps = missingElements(allOrders).isEmpty()
                        }
                    }
                    // For example, with the joker card a 7, the group 5, 6, 7 of one suite gives
                    // orders 5, 6, 7 with no gaps and 3 distinct values, so it is PURE_SEQUENCE. A
                    // printed joker in the group breaks the count match, so the group stays
                    // VALID_SEQUENCE.
                    if (noGaps && allOrders.toSet().size == cards.size) SetTypes.PURE_SEQUENCE
                    else SetTypes.VALID_SEQUENCE
                } else {
                    SetTypes.VALID_SEQUENCE
                }
            } else {
                // A set needs every non-joker to share one face value and no suite to repeat.
                // Jokers fill the remaining places.
                if (sameFaceValue && uniqueSuites) SetTypes.SET else SetTypes.INVALID_SEQUENCE
            }
        }
        return SetTypes.NOTHING
    }

    fun getMyCards() {
        // Before the game starts, the method falls back to a reconnect through getActiveGames. A
        // user in watch mode, or one with no table details, only gets the cards-received flag
        // cleared.
        if (isGameStarted()) {
            val details = userTableDetails
            if (details != null && !details.inWatchMode) {
                val params = jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id
                )
                emit<AnyModel>("getUserGameCards", params) { model ->
                    var openedCardShortForm: String? = null
                    if (model != null && model.success) {
                        _onCardsReceived.data = false
                        // Every card from the server goes into a single group, in server order,
                        // replacing any local grouping.
                        cardGroups.data = mutableListOf(
                                model.info["userContestDetails"]["userCards"].array
                                    .map { card -> Card.fromShortForm(card.string) }
                                    .toMutableList()
                            )
                        try {
                            // When no opened card has been posted yet, the error is swallowed and
                            // the turn is built with a null opened card.
                            openedCardShortForm = _openedCard.data!!.shortForm
                        } catch (e: Exception) {
                        }
                        val playerTimer = model.info["userContestDetails"]["playerTimer"].asLong
                        val playerGraceTimer = model.info["userContestDetails"]["playerGraceTimer"].asLong
                        val playerTurn = gameInfo.gameDetails.playerTurn
                        var turnCount = 0
                        try {
                            // turnCount is optional and stays 0 when it is absent. The timer
                            // fields that follow are read without a guard, so a missing one throws
                            // inside the callback.
                            turnCount = model.info["userContestDetails"]["turnCount"].asInt
                        } catch (e: Exception) {
                        }
                        val maxPlayerTurnTime = model.info["userContestDetails"]["maxPlayerTurnTime"].asInt
                        val maxGraceTime = model.info["userContestDetails"]["maxGraceTime"].asInt
                        _playerTurn.data = PlayerTurn(
                                emptyList(),
                                openedCardShortForm,
                                playerTimer,
                                playerGraceTimer,
                                playerTurn,
                                null,
                                "",
                                turnCount,
                                maxPlayerTurnTime,
                                maxGraceTime
                            )
                    } else {
                        gameFragment?.showSnack(
                            model?.description ?: getString(R.string.err_in_fetching_user_cards)
                        )
                    }
                    // This runs whether or not the cards were fetched.
                    if (_cutCards.data != null) {
                        if (_cutCards.data!!.first == "SHOW") {
                            _cutCards.data = Pair("HIDE", _cutCards.data!!.second)
                        }
                    }
                }
            } else {
                _onCardsReceived.data = false
            }
        } else {
            getActiveGames(tableId)
        }
    }

    fun rejoinUser(rejoin: Rejoin) {
        // When this user is among the rejoining users, the screen gets the rejoin offer. Otherwise
        // it gets a waiting message with the seconds left, found by integer division, so 15500 ms
        // shows as 15.
        val index = rejoin.rejoinUsers.indexOfFirst { it.userUniqueId == userId }
        if (index != -1) {
            _rejoin.data = rejoin
        } else {
            _showMsg.data = getString(R.string.waiting_for_players_to_join) + " " +
                    remainingMillis(System.currentTimeMillis(), rejoin.playerTimer) / 1000 + " " +
                    getString(R.string.secs)
        }
    }

    fun restoreGameState(event: String, tableId: String, gameId: String) {
        val params = jsonObject(
            "tableId" to tableId,
            "gameId" to gameId,
            "userId" to userId,
            "refTxnId" to refTxnId,
            "userUniqueId" to userId
        )
        // A null response is dropped silently, while a failed one shows its description.
        emit<ReconnectGame>(event, params) { response ->
            if (response != null && response.success) {
                reconnectResponse = response
                // The assignment goes through the tableId setter, so the listeners are queued
                // again for this table.
                this@KOGameViewModel.tableId = tableId
            } else if (response != null) {
                gameFragment?.showSnack(response.description)
            }
        }
    }

    fun split(users: List<SplitUser>) {
        val players = _leaderboardPlayers.data
        val user = users.firstOrNull { it.userUniqueId == userId }
        // Nothing is written unless this user appears in the split and the leaderboard has loaded.
        // Players missing from the leaderboard are skipped.
        if (user != null && players != null) {
            for (splitUser in users) {
                val player = players.firstOrNull { it.userUniqueId == splitUser.userUniqueId }
                if (player != null) {
                    player.splitAmount = splitUser.splitAmount.toDecimalFormat()
                }
            }
            // The posted text is a currency prefix followed by this user's splitAmount as
            // received, not formatted with toDecimalFormat.
            _split.data = "\u20b9" + user.splitAmount
        }
        // The notify runs even when nothing was changed.
        _leaderboardPlayers.notify()
    }

    fun updateLeaderBoard(element: JsonElement) {
        try {
            val leaderboardDetails = element["leaderboardDetails"]
            // A field may arrive as JSON text or as a parsed object or array. Text is turned into
            // a tree first, and if that fails, the raw element is parsed directly.
            val leaderboard: List<LeaderboardPlayer> = try {
                gson.fromJson(
                    if (!leaderboardDetails.isJsonObject && !leaderboardDetails.isJsonArray)
                        leaderboardDetails.string.toJsonTree()
                    else leaderboardDetails
                )
            } catch (e: Exception) {
                gson.fromJson(leaderboardDetails)
            }
            val poolUsersJson = element["poolUsers"]
            // poolUsers is parsed twice: here as leaderboard rows that provide points and status,
            // and below as PoolUsers for the screen.
            val poolPlayers: List<LeaderboardPlayer> = try {
                gson.fromJson(
                    if (!poolUsersJson.isJsonObject && !poolUsersJson.isJsonArray)
                        poolUsersJson.string.toJsonTree()
                    else poolUsersJson
                )
            } catch (e: Exception) {
                gson.fromJson(poolUsersJson)
            }
            // A PoolUsers parse failure is only logged, so the merged leaderboard is still posted.
            try {
                val poolUsersElement = element["poolUsers"]
                val users: List<PoolUsers> = try {
                    gson.fromJson(
                        if (!poolUsersElement.isJsonObject && !poolUsersElement.isJsonArray)
                            poolUsersElement.string.toJsonTree()
                        else poolUsersElement
                    )
                } catch (e: Exception) {
                    gson.fromJson(poolUsersElement)
                }
                _poolUsers.data = users
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (_cutCards.data != null) {
                if (_cutCards.data!!.first == "SHOW") {
                    _cutCards.data = Pair("HIDE", _cutCards.data!!.second)
                }
            }
            // Pool points and status are copied, as strings, onto the leaderboard rows with a
            // matching userUniqueId. Rows without a match keep their own values.
            for (player in leaderboard) {
                val poolPlayer = poolPlayers.firstOrNull { it.userUniqueId == player.userUniqueId }
                if (poolPlayer != null) {
                    player.poolPoints = poolPlayer.totalPoints.toString()
                    player.poolStatus = poolPlayer.status.toString()
                }
            }
            // Any earlier failure skips this post, so the previous leaderboard stays on screen.
            _leaderboardPlayers.data = leaderboard
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    fun autoDrop(isEnable: Boolean) {
        val params = jsonObject(
            "gameId" to gameInfo.gameDetails._id,
            "tableId" to tableId,
            "autoDrop" to isEnable,
            "userId" to userId,
            "userUniqueId" to userId
        )
        emit<BaseModel>("autoDropGame", params) { model ->
            if (model != null && model.success) {
                // Disabling clears the drop state to null, and does not post a disabled pair.
                _dropEnabled.data = if (isEnable) Pair(Droptype.AUTO_DROPPED, isEnable) else null
            } else {
                // When the server gives no description, the message is built from the error prefix
                // plus the enabling or disabling text.
                gameFragment?.showSnack(
                    model?.description
                        ?: (getString(R.string.error_in) + getString(
                            if (isEnable) R.string.enabling_auto_drop else R.string.disabling_auto_drop
                        ))
                )
            }
        }
    }

    fun confirmSplit(status: String, callback: () -> Unit) {
        val params = jsonObject(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "status" to status,
            "gameId" to gameInfo.gameDetails._id
        )
        // The callback runs only on success. A null reply shows the rejoin error text.
        emit<AnyModel>("confirmSplit", params) { model ->
            if (model == null) {
                gameFragment?.showSnack(getString(R.string.err_in_rejoin))
            } else if (model.success) {
                callback()
            } else {
                gameFragment?.showSnack(model.description)
            }
        }
    }

    fun conformRejoin(callback: () -> Unit) {
        // This is a REST call, not a socket emit. It needs planId and poolId to be assigned.
        apiServicesGamePools.tableRejoin(
            jsonObject(
                "tableId" to tableId,
                "planId" to planId,
                "poolId" to poolId
            )
        ).execute(activity) {
            // The callback runs whenever the activity is still running, even when the rejoin
            // failed. The snack shows after it.
            if (activity.isRunning()) {
                callback()
                if (!it.success) {
                    gameFragment?.showSnack(it.description)
                }
            }
        }
    }

    fun cutCards() {
        val params = jsonObject(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        // No reply is handled, so failures are not reported.
        emit<AnyModel>("gameCutCards", params)
    }

    fun drop(dropAndGo: Boolean) {
        val params = jsonObject(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "dropAndGo" to dropAndGo,
            "gameId" to gameInfo.gameDetails._id
        )
        emit<AnyModel>("dropGame", params) { model ->
            if (model != null && model.success) {
                // The pair marks which kind of drop the server accepted.
                _dropEnabled.data = if (dropAndGo) Pair(Droptype.DROP_AND_GO, true)
                    else Pair(Droptype.DROPPED, true)
            } else {
                gameFragment?.showSnack(model?.description ?: "Error in drop game")
            }
        }
    }

    override fun getActiveGames(tableId: String) {
        // The empty game id asks the server to reconnect by table alone.
        restoreGameState("reconnectGame", tableId, "")
    }

    override fun joinTable(tableId: String) {
        // This assignment queues the listeners before the join is even sent.
        this.tableId = tableId
        val params = jsonObject(
            "tableId" to tableId,
            "userUniqueId" to userId,
            "refTxnId" to refTxnId,
            "userId" to userId
        )
        emit<JoinTable>("joinTable", params) { table ->
            if (table != null && table.success) {
                // userTableDetails is stored before the watch-mode check, so later calls such as
                // getMyCards see it.
                userTableDetails = table.info.userTableDetails
                amountType = table.info.userTableDetails.amountType
                if (userTableDetails!!.inWatchMode) {
                    // A watcher only loads the table's game state, and poolId and the live table
                    // details stay untouched.
                    restoreGameState("getGameState", tableId, table.info.tableDetails.gameId)
                } else {
                    _tableDetails.data = table.info.tableDetails
                    if (!userTableDetails!!.inWatchMode && table.info.gameTrigger != null) {
                        _gameTrigger.data = table.info.gameTrigger
                    }
                    // A null poolId throws here.
                    poolId = table.info.tableDetails.poolId!!
                    runOnMain {
                        _isWatchMode.data = table.info.userTableDetails.inWatchMode
                    }
                    // This second assignment queues the listeners again, after the table details
                    // have been posted.
                    this@KOGameViewModel.tableId = tableId
                }
            } else {
                // A failed join falls back to a reconnect, using the tableId from the fragment's
                // intent. It throws when no fragment is attached.
                getActiveGames(gameFragment!!.intent["tableId"].string)
            }
        }
    }

    override fun leaveTable(callback: () -> Unit) {
        val params = jsonObject(
            "tableId" to tableId,
            "refTxnId" to refTxnId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        // The game id is added only when a game is running. If reading it fails, the error is
        // logged and the leave is sent without it.
        if (isGameStarted()) {
            try {
                params["gameId"] = gameInfo.gameDetails._id
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        emit<BaseModel>("leaveTable", params, callback = KOLeaveTableResultCallback(callback, this))
    }

    fun pickCard(from: String, callback: (Card) -> Unit) {
        if (gameFragment != null) {
            val context = gameFragment!!.context!!
            // The vibration fires before the sync, on the calling thread.
            context.vibrate(50L) {}
        }
        // The local card layout is synced before the pick is sent. On success the callback receives
        // the card, which then joins the hand's last group.
        syncCards {
            val params = jsonObject(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id,
                "event" to "pickCard",
                "pickFrom" to from
            )
            // The pile named by from and the caller's callback go to KOPickCardResultCallback,
            // which handles the reply.
            emit<AnyModel>("gameAction", params, callback = KOPickCardResultCallback(this, from, callback))
        }
    }

    /**
     * The defaults send an ACCEPT that was not started by this user.
     */
    fun playAgainWithSameUser(status: String = "ACCEPT", isRematchRequest: Boolean = false) {
        val params = jsonObject(
            "tableId" to tableId,
            "poolId" to poolId,
            "userId" to userId,
            "userUniqueId" to userId,
            "status" to status
        )
        emit<AnyModel>("confirmRematch", params) { model ->
            if (model != null && model.success) {
                if (status == "ACCEPT") {
                    rematchRequestedByMe = isRematchRequest
                }
            } else if (model != null) {
                gameFragment?.showSnack(model.description)
            }
        }
    }

    fun resetGame(resetCards: Boolean = true) {
        showSubmitted = false
        if (resetCards) {
            // One empty group is kept, not zero, so addCardFromDeck always has a last group to
            // append to.
            cardGroups.data = mutableListOf(ArrayList())
        }
        isuserFirstTurnCompleted = false
        previousOpennedCard = null
        _dropEnabled.data = null
        _show.data = null
        cardForShow = null
        selectedCards.clear()
        _opponentShowCard.data = null
    }

    fun shiftCardInGroups(
        fromGroup: Int,
        fromIndex: Int,
        toGroup: Int,
        toIndex: Int,
        callback: (Pair<Int, Int>) -> Unit
    ) {
        executeOnBackground {
            // A drop back onto the same spot answers at once, without syncing.
            if (fromGroup == toGroup && fromIndex == toIndex) {
                callback(Pair(toGroup, toIndex))
            } else {
                var usedCardPosition = 0
                // Unlike addGroup, this mutates the live group lists in place.
                val data = cardGroups.data as List<MutableList<Card>>?
                if (data != null) {
                    // For example, when a card moves into a group of 3 with toIndex 4, the first
                    // insert throws, and the card is appended at index 3 instead.
                    val card = data[fromGroup].removeAt(fromIndex)
                    try {
                        data[toGroup].add(toIndex, card)
                        usedCardPosition = toIndex
                    } catch (e: Exception) {
                        // Target index is past the end of the group; insert one position earlier.
                        val position = toIndex - 1
                        data[toGroup].add(position, card)
                        usedCardPosition = position
                    }
                }
                selectedCards.clear()
                val groups = getValidGroups()
                val value = cardGroups.value
                // When the group count is unchanged, the in-place edit is already in the data, so
                // only a redraw is sent. Otherwise the rebuilt groups replace it.
                if (value != null && value.size == groups.size) {
                    cardGroups.notify()
                } else {
                    cardGroups.data = groups
                }
                syncCards()
                // The callback gets the position the card actually landed on, 60 ms later on the
                // socket handler. When data was null, that position is 0.
                socketIO.socketHandler.postDelayed({
                    callback(Pair(toGroup, usedCardPosition))
                }, 60L)
            }
        }
    }

    fun show(type: String, callback: (Pair<Float, Float>?, Card) -> Unit) {
        executeOnBackground {
            var discardedCard: Card? = null
            val data = cardGroups.data
            if (data != null) {
                val groups = gson.fromJson<List<MutableList<Card>>>(data.toJson())
                // The submit label sends submitCards. Any other type sends declareShow.
                val event = if (type == getString(R.string.submit)) "submitCards" else "declareShow"
                val params = jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id
                )
                // With one card selected and 14 in hand, that card is removed from the copy and
                // sent as the discard.
                if (selectedCards.size == 1 && flattedCard.size == 14) {
                    val selected = selectedCards[0]
                    discardedCard = groups[selected.groupIndex].removeAt(selected.cardIndex)
                    params["discardCard"] = discardedCard!!.shortForm
                } else if (type == getString(R.string.confirm) + "\n" + getString(R.string.show)) {
                    if (cardForShow == null) {
                        return@executeOnBackground
                    }
                    params["discardCard"] = cardForShow!!.shortForm
                }
                // Unlike discardCard, empty groups are kept in meldCards here.
                params["meldCards"] = groups.map { group -> group.map { it.shortForm } }.toJsonTree()
                // discardedCard stays null unless a card was removed above.
                emit<AnyModel>(event, params, callback = ShowSubmitLambda(type, this, discardedCard, callback))
            }
        }
    }

    /**
     * Brings the end-of-game scorecard back by re-sending the current show state to the table.
     */
    fun resetScreenToScorecard() {
        _show.notify()
    }

    /**
     * Hides the winning fireworks once the next game is announced (any first value but 0 hides
     * them).
     */
    fun hideWinningAmountPopup() {
        winningFireworksLD.data = Pair(8, null)
    }

    fun getPoolLeaderboard(callback: ((PoolLeaderboard.Info) -> Unit)? = null) {
        // Nothing is requested before the game starts, so the callback never runs in that case.
        if (isGameStarted()) {
            val params = jsonObject(
                "tableId" to tableId,
                "gameId" to gameInfo.gameDetails._id,
                "poolId" to poolId
            )
            emit<PoolLeaderboard>("poolLeaderboard", params) { leaderboard ->
                if (leaderboard == null) {
                    gameFragment?.showSnack(getString(R.string.err_in_getting_leaderboard))
                } else if (leaderboard.success) {
                    // A callback takes the info instead of the live data, so poolLeaderboard is
                    // updated only when no callback is given.
                    if (callback == null) {
                        _poolLeaderboard.data = leaderboard.info
                    } else {
                        callback(leaderboard.info)
                    }
                } else {
                    gameFragment?.showSnack(leaderboard.description)
                }
            }
        }
    }
}
