/*
 * Runs a tournament rummy table on top of GameViewModel. It holds the player's card groups and
 * many one-shot live values that the game screen observes. It talks to the server over the socket
 * with emit/on, and to REST services for rejoin, tournament info and active games. Assigning
 * tableId registers the socket listeners, so joinTable sets it before emitting. Card actions build
 * JSON from tableId, userId and the current game id, then pass the reply to callback objects that
 * receive this model. Rejoin data from server events lands in rejoinedUsers and rejoineTill, and
 * rejoin() then stamps it onto the leaderboard players.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.internal.Ref

import android.content.Intent
import android.util.Log
import android.view.View
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.GlobalSocketViewModel
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.RejoinUser
import com.quareren.rummy.ui.game.model.RejoinedUsers
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.model.TournamentDetails
import com.quareren.rummy.ui.game.model.TournamentResponse
import com.quareren.rummy.ui.game.model.TournamentSideInfo
import com.quareren.rummy.ui.game.view.getCardRule
import com.quareren.rummy.utils.missingElements

class TournamentsGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {
    /**
     * Starts as false; the afterUpdate hook does nothing.
     */
    val _isWatchMode = MutableInstantLiveData<Boolean>(false, afterUpdate = { })
    val isWatchMode: InstantLiveData<Boolean> = _isWatchMode
    /**
     * Read by rejoin(): when true, the local player's rejoinUser is cleared before any rejoin list
     * is checked. Within this class only markNotRejoinEligible sets it.
     */
    var iAmNotEligibleForRejoin = false
    val _newGameDetails =
        MutableInstantLiveData<JsonElement?>(null)
    val newGameDetails: InstantLiveData<JsonElement?> = _newGameDetails
    val _showTime = MutableInstantLiveData<Long?>(null)
    val showTime: InstantLiveData<Long?> = _showTime
    val _systemPickAndDiscardedCard = MutableInstantLiveData<Card?>(null)
    val systemPickAndDiscardedCard: InstantLiveData<Card?> = _systemPickAndDiscardedCard
    val _discardCardAt =
        MutableInstantLiveData<Triple<Int, Int, Card>?>(null)
    val discardCardAt: InstantLiveData<Triple<Int, Int, Card>?> = _discardCardAt
    val _opponentCardPicked =
        MutableInstantLiveData<Pair<String, String>?>(null)
    val opponentCardPicked: InstantLiveData<Pair<String, String>?> = _opponentCardPicked
    val _opponentDiscardedCard =
        MutableInstantLiveData<Pair<String, String>?>(null)
    val opponentDiscardedCard: InstantLiveData<Pair<String, String>?> = _opponentDiscardedCard
    val _cutCards = MutableInstantLiveData<Pair<String, String>?>(null)
    val cutCards: InstantLiveData<Pair<String, String>?> = _cutCards
    val _openedCard = MutableInstantLiveData<Card?>(null)
    val openedCard: InstantLiveData<Card?> = _openedCard
    var openedCards: List<String> = emptyList()
    val _rejoin = MutableInstantLiveData<Rejoin?>(null)
    val rejoin: InstantLiveData<Rejoin?> = _rejoin
    val _gameComplete = MutableInstantLiveData<Boolean?>(null)
    val gameComplete: InstantLiveData<Boolean?> = _gameComplete
    val discardCardFromUser = MutableInstantLiveData(Card("", ""))
    val _showMsg = MutableInstantLiveData<String?>(null)
    val showMsg: MutableInstantLiveData<String?> = _showMsg
    lateinit var globalSocketVM: GlobalSocketViewModel
    var showSubmitted = false
    var tournamentDetails: TournamentDetails? = null
    /**
     * Copied from Rejoin.playerTimer by rejoinUser. It is used as a millisecond timestamp there,
     * since currentTimeMillis is subtracted from it, and it is passed into every RejoinUser that
     * rejoin() builds.
     */
    var rejoineTill = 0L
    /**
     * Filled by the "rejoinUsers" server event. rejoin() checks its waitingUsers, rejoinedUsers
     * and droppedUsers lists in that order.
     */
    var rejoinedUsers: RejoinedUsers? = null
    var configDetails: TournamentConfig? = null
    var format = ""
    /**
     * Stored by restoreGameState whenever the server returns a non-null reply.
     */
    var reconnectResponse: ReconnectGame? = null
    var previousOpennedCard: Card? = null
    /**
     * Sent with joinTable, leaveTable and restoreGameState, so it must be set before those calls.
     */
    var joinId = ""
    /**
     * Sent with every tournament request (join, info, table lookup, rejoin, state restore).
     */
    var tournamentId = ""
    var rejoinMsg = ""

    /**
     * Written only by getPoolLeaderboard, and only when the leaderboard reply reports success.
     */
    private val _poolLeaderboard = MutableInstantLiveData<PoolLeaderboard.Info?>(null)
    val poolLeaderboard: InstantLiveData<PoolLeaderboard.Info?> = _poolLeaderboard

    var shownByUserUniqueId = ""

    /** Game ids whose discards were already fetched for the leaderboard, so each is asked once. */
    val gameDiscardsCalledForLeaderboard = mutableListOf<String>()

    /**
     * The setter always stores the id. While gameEnded has no value, it also registers the table
     * listeners. Once a game-ended message is set (elimination, declined rejoin or a dropped
     * rejoin), later assignments only store the id.
     */
    override var tableId: String = ""
        set(value) {
            field = value
            if (gameEnded.value != null)
                return
            // Table players and game events are read by runnables started off the main thread;
            // each runnable receives this model.
            executeOnBackground(SocketListenerRunnable(this, "tablePlayers", this))
            executeOnBackground(TournamentsGameEventRunnable(this, "gameEvent", this))
            // Server events are dispatched on their "event" string. A missing field gives null,
            // and that null or any unlisted name matches no branch and is ignored.
            on("serverEvent") { data: JsonObject ->
                when (data.get("event")?.asString) {
                    "rejoin" -> {
                        // The rejoin payload under "data" is parsed and handled at once, on the
                        // listener's thread.
                        TournamentsRejoinRunnable(this, gson.fromJson(data.get("data"), Rejoin::class.java)).run()
                    }
                    "restoreGameComplete" -> {
                        getMyCards()
                    }
                    "rejoinUsers" -> {
                        // After the rejoin lists are parsed, each leaderboard player is restamped.
                        // notify is needed because the players are changed in place, so the list
                        // object stays the same.
                        rejoinedUsers = gson.fromJson(data.get("rejoinList"), RejoinedUsers::class.java)
                        rejoin(_leaderboardPlayers.value)
                        _leaderboardPlayers.notify()
                    }
                }
            }
            // When the table goes back to waiting, the selection is dropped and the cards are
            // marked as not received.
            on("waitingTable") { _: JsonObject ->
                selectedCards.clear()
                _onCardsReceived.data = false
            }
            // Refill events for other players are ignored; only the local user's cards are fetched
            // again.
            on("refillInplay") { data: JsonObject ->
                if (data.get("userUniqueId")?.asString == userId) {
                    getMyCards()
                }
            }
        }

    /**
     * Clears the show, drop and selection state for each game. With isStartGame, the hand becomes
     * one empty group, which gives addCardFromDeck a last group to append to. Pass false to keep
     * the current groups.
     */
    fun resetGame(isStartGame: Boolean = true) {
        showSubmitted = false
        if (isStartGame) {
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

    /**
     * Sets the same eliminated message as rejectRejoin, so observers of gameEnded cannot tell the
     * two cases apart. Setting it also stops the tableId setter from registering listeners again.
     */
    fun markEliminated() {
        _gameEnded.data = getString(R.string.you_are_eliminated)
    }

    fun rejectRejoin() {
        _gameEnded.data = getString(R.string.you_are_eliminated)
    }

    /**
     * Restamps and notifies at once, so the local player's rejoin badge disappears without waiting
     * for the next rejoinUsers event.
     */
    fun markNotRejoinEligible() {
        iAmNotEligibleForRejoin = true
        rejoin(_leaderboardPlayers.value)
        _leaderboardPlayers.notify()
    }

    /**
     * Classifies a group of 3 to 12 cards; any other size gives NOTHING. Wild cards are those
     * matching jokerCard's face value, printed jokers, and aces when the wild card is itself a
     * joker. The non-wild cards must have distinct rule orders, and no more gaps than there are
     * wild cards, trying ace-low and then ace-high. A single suit gives PURE_SEQUENCE with no
     * wilds, and VALID_SEQUENCE with wilds unless the wilds complete it naturally. One value in
     * distinct suits gives SET. Everything else gives INVALID_SEQUENCE.
     */
    private fun getGroupValidation(group: List<Card>): SetTypes {
        if (group.size !in 3..12) {
            return SetTypes.NOTHING
        }
        // Removes the wild cards, leaving the natural ones. An all-wild group returns
        // VALID_SEQUENCE just below.
        val group2 = group.filter { c -> c.faceValue != "joker" && c.faceValue != jokerCard.faceValue && (jokerCard.faceValue != "joker" || c.faceValue != "a") }

        if (group2.isEmpty())
            return SetTypes.VALID_SEQUENCE

        // Number of wild cards that can fill gaps in the sequence.
        val noOfPossibleJCs = group.size - group2.size

        // Cards that are wild only because they match the wild face value, or aces when the wild
        // is a joker. Printed jokers are left out unless the wild card is itself a joker.
        val group3 = group.filter { c -> c.faceValue == jokerCard.faceValue || (jokerCard.faceValue == "joker" && c.faceValue == "a") }

        // Despite its name, this is true when at least one wild card was removed.
        val isSequence = group2.size != group.size

        val differentSuits = group2.map { it.suite }.distinct().size == group2.map { it.suite }.size

        val sameSuite = group2.all { c -> c.suite == group2[0].suite }
        val sameValue = group2.all { c -> c.faceValue == group2[0].faceValue }
        // Each natural card is ranked by the first order value from getCardRule; the ace branch
        // below expects an ace to give 1.
        val groupNumericOrders = group2.map { c -> getCardRule(c, cardRules).order[0] }
        val filterForAceAs14 = groupNumericOrders.toMutableList()
        val missingElements = missingElements(filterForAceAs14)
        // Requires distinct ranks, and no more entries from missingElements than there are wild
        // cards. For example, ranks 4 and 6 with one missing value and one wild card pass.
        val gameMissingElements = if (missingElements.isEmpty()) {
            filterForAceAs14.distinct().size == filterForAceAs14.size
        } else {
            filterForAceAs14.distinct().size == filterForAceAs14.size && missingElements.size <= noOfPossibleJCs
        }

        // retry with the ace counted as 14 (high ace)
        val gameMissingElements1 = if (!gameMissingElements) {
            // Only the first rank of 1 is raised to 14; this list is changed in place and reused
            // below.
            val i = filterForAceAs14.indexOf(1)
            if (i != -1) {
                filterForAceAs14[i] = 14
                val missingElements1 = missingElements(filterForAceAs14)
                if (missingElements1.isEmpty()) {
                    filterForAceAs14.distinct().size == filterForAceAs14.size
                } else {
                    filterForAceAs14.distinct().size == filterForAceAs14.size && missingElements1.size <= noOfPossibleJCs
                }
            } else {
                gameMissingElements
            }
        } else {
            gameMissingElements
        }

        // A group with no wild cards passes only as a pure sequence. If it fails, it can still be
        // a SET below.
        if (!isSequence && sameSuite && gameMissingElements1) {
            return SetTypes.PURE_SEQUENCE
        } else if (isSequence && sameSuite && gameMissingElements1) {
            // now we have to check remaining group has pure sequence
            if (group3.isNotEmpty() && group2[0].suite == group3[0].suite) {
                // Wilds of the same suit as the first natural card may be real cards in the run.
                // Example: the wild is a 5, and the group is 4♥ 5♥ 6♥. Adding the 5♥ back gives
                // ranks 4, 5, 6 with nothing missing, and 3 distinct ranks equal the group size,
                // so the group is PURE_SEQUENCE.
                val allCardsWithoutJCs = listOf(group2, group3).flatten()

                val allCardsWithoutJCsorder = allCardsWithoutJCs.map { c -> getCardRule(c, cardRules).order[0] }

                val filterForAceAs14 = allCardsWithoutJCsorder.toMutableList()
                val gameMissingElements = missingElements(filterForAceAs14).isEmpty()

                val gameMissingElements2 = if (!gameMissingElements) {
                    val i1 = filterForAceAs14.indexOf(1)
                    if (i1 != -1) {
                        filterForAceAs14[i1] = 14
                        missingElements(filterForAceAs14).isEmpty()
                    } else {
                        gameMissingElements
                    }
                } else {
                    gameMissingElements
                }
                // The distinct count must equal the full group size. A printed joker is never in
                // group3, so a group holding one always falls back to VALID_SEQUENCE.
                return if (gameMissingElements2 && filterForAceAs14.distinct().size == group.size)
                    SetTypes.PURE_SEQUENCE
                else
                    SetTypes.VALID_SEQUENCE
            } else {
                return SetTypes.VALID_SEQUENCE
            }
        } else if (sameValue && differentSuits) {
            // Reached when no sequence rule matched. Wild cards are allowed here; only the natural
            // cards must share a value and differ in suit.
            return SetTypes.SET
        }
        return SetTypes.INVALID_SEQUENCE
    }

    /**
     * Moves the selected cards into a new group, sorted by suit and then by rule order. The new
     * group goes first or last. Work is done on a JSON deep copy, so the live groups change only
     * when the copy is committed. More than 6 groups shows an alert through AddGroupDialogResult
     * and keeps both the groups and the selection. syncCards runs in every case that does not
     * throw.
     */
    fun addGroup(addAtStart: Boolean) {
        executeOnBackground {
            try {
                cardGroups.data?.let {
                    val cardGroups = gson.fromJson<MutableList<MutableList<Card>>>(it.toJson())
                    if (selectedCards.isNotEmpty()) {
                        val newGroup = ArrayList<Card>()
                        // Cards are collected per group first and removed afterwards. Removing
                        // while reading would shift the indices that the later selectedCards
                        // entries point to.
                        val removedCards = LinkedHashMap<Int, MutableList<Card>>()
                        for (selectedCard in selectedCards) {
                            val card = cardGroups[selectedCard.groupIndex][selectedCard.cardIndex]
                            newGroup.add(card)
                            if (removedCards[selectedCard.groupIndex] == null) {
                                removedCards[selectedCard.groupIndex] = ArrayList()
                            }
                            removedCards[selectedCard.groupIndex]!!.add(card)
                        }
                        val sortedGroup = newGroup.sortedWith(
                            compareBy<Card>({ c -> c.suite }, { c -> getCardRule(c, cardRules).order[0] })
                        ).toMutableList()
                        for ((groupIndex, cards) in removedCards) {
                            for (card in cards) {
                                // List.remove drops the first element equal to the card, so
                                // duplicate cards in a group lose only one copy each.
                                cardGroups[groupIndex].remove(card)
                            }
                        }
                        // Groups emptied by the move are dropped before the new group is inserted.
                        val groups = cardGroups.filter { group -> group.isNotEmpty() }.toMutableList()
                        if (addAtStart) {
                            groups.add(0, sortedGroup)
                        } else {
                            groups.add(groups.size, sortedGroup)
                        }
                        // For example, 6 groups plus the new one make 7, which triggers the alert.
                        if (groups.size > 6) {
                            gameFragment?.gameAlert(
                                getString(R.string.oops),
                                getString(R.string.cannot_create_more_than_6_groups),
                                getString(R.string.ok),
                                ""
                            , callback = AddGroupDialogResult(this))
                        } else {
                            selectedCards.clear()
                            this.cardGroups.data = groups
                            this.cardGroups.notify()
                        }
                    }
                }
                syncCards()
            } catch (e: Exception) {
                sortCards()
                cardGroups.notify()
            }
        }
    }

    /**
     * Turns automatic dropping on or off for this game. AutoDropResultHandler is given the
     * requested flag along with the reply.
     */
    fun autoDrop(enabled: Boolean) {
        executeOnBackground {
            emit(
                "autoDropGame",
                jsonObject(
                    "gameId" to gameInfo.gameDetails._id,
                    "tableId" to tableId,
                    "autoDrop" to enabled,
                    "userId" to userId,
                    "userUniqueId" to userId
                ), callback = AutoDropResultHandler(this, enabled)
            )
        }
    }

    /**
     * Asks the server to drop this player from the current game; DropCallback handles the reply.
     */
    fun drop() {
        executeOnBackground {
            emit(
                "dropGame",
                jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id
                ), callback = DropCallback(this)
            )
        }
    }

    /**
     * Appends the picked card to the last group, so at least one group must exist; an empty list
     * would throw. The hand is then rebuilt from getValidGroups.
     */
    override fun addCardFromDeck(card: Card) {
        cardGroups.data?.let {
            (it[it.size - 1] as MutableList<Card>).add(card)
            selectedCards.clear()
            cardGroups.data = getValidGroups()
        }
    }

    /**
     * Discards exactly one card, and only when the hand holds 14 cards. selectedCardGroup, when
     * given, overrides the current selection. With any other count or selection, showCard receives
     * null. With no card groups, nothing happens beyond the vibration. The card is removed from a
     * deep copy, and that copy is passed to the result callback.
     */
    fun discardCard(
        selectedCardGroup: SelectedCard? = null,
        showCard: ((Pair<View, Card>?) -> Unit)? = null
    ) {
        gameFragment?.let {
            it.context!!.vibrate(50L) { }
        }
        cardGroups.data?.let {
            if (selectedCards.size == 1 && (14 == flattedCard.size)) {
                val selectedCard = selectedCardGroup ?: selectedCards[0]
                val cardGroups = gson.fromJson<MutableList<MutableList<Card>>>(it.toJson())
                val discardedCard =
                    cardGroups[selectedCard.groupIndex].removeAt(selectedCard.cardIndex)

                val jsonObject = jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id,
                    "event" to "discardCard",
                    "discardCard" to discardedCard.shortForm,
                    "meldCards" to cardGroups.map { it1 ->
                        it1.map { it2 ->
                            it2.shortForm
                        }
                    }.filter { it3 -> it3.isNotEmpty() }.toJsonTree()
                )

                emit("gameAction", jsonObject, callback = TournamentsDiscardCardResultCallback(showCard, selectedCard, discardedCard, this, cardGroups))
            } else {
                showCard?.invoke(null)
            }
        }
    }

    /**
     * Fetches the hand only once a game has started, and never in watch mode, where the cards are
     * marked as not received. Before the game starts it falls back to getActiveGames. That emits
     * reconnectGame, which does not call getMyCards again, so the two cannot loop.
     */
    fun getMyCards() {
        if (isGameStarted()) {
            executeOnBackground {
                // A local snapshot keeps the null check and the watch-mode read on the same
                // object.
                val userTableDetails = userTableDetails
                if (userTableDetails != null && !userTableDetails.inWatchMode) {
                    emit(
                        "getUserGameCards",
                        jsonObject(
                            "tableId" to tableId,
                            "userId" to userId,
                            "userUniqueId" to userId,
                            "gameId" to if (isGameStarted()) gameInfo.gameDetails._id else ""
                        ),
                        callback = MyCardsCallback(this)
                    )
                } else {
                    _onCardsReceived.data = false
                }
            }
        } else {
            getActiveGames(tableId)
        }
    }

    /**
     * Sets each player's rejoinUser in place; the first rule that matches wins. An ineligible
     * local player always gets null. Waiting, rejoined and dropped players get WAITING, ACCEPT and
     * DECLINE, with the shared totalPoints and rejoineTill as the deadline. A dropped local player
     * is also marked eliminated. A null list changes nothing, and callers must notify.
     */
    fun rejoin(list: List<LeaderboardPlayer>?) {
        if (list != null) {
            for (player in list) {
                if (player.userUniqueId == userId && iAmNotEligibleForRejoin) {
                    player.rejoinUser = null
                } else if (rejoinedUsers?.waitingUsers?.contains(player.userUniqueId) == true) {
                    player.rejoinUser = RejoinUser(
                        player.userUniqueId, player.seatNo, "WAITING", rejoinedUsers!!.totalPoints,
                        player.userName, player.userUniqueId, rejoineTill
                    )
                } else if (rejoinedUsers?.rejoinedUsers?.contains(player.userUniqueId) == true) {
                    player.rejoinUser = RejoinUser(
                        player.userUniqueId, player.seatNo, "ACCEPT", rejoinedUsers!!.totalPoints,
                        player.userName, player.userUniqueId, rejoineTill
                    )
                } else if (rejoinedUsers?.droppedUsers?.contains(player.userUniqueId) == true) {
                    player.rejoinUser = RejoinUser(
                        player.userUniqueId, player.seatNo, "DECLINE", rejoinedUsers!!.totalPoints,
                        player.userName, player.userUniqueId, rejoineTill
                    )
                    if (player.userUniqueId == userId) {
                        _gameEnded.data = getString(R.string.you_are_eliminated)
                    }
                } else {
                    player.rejoinUser = null
                }
            }
        }
    }

    /**
     * If this user may rejoin, the Rejoin goes to the rejoin observers. Otherwise a waiting
     * message counts down the time left, using integer division. For example, a deadline 30,500 ms
     * ahead shows 30 secs.
     */
    fun rejoinUser(rejoin: Rejoin) {
        rejoineTill = rejoin.playerTimer
        if (rejoin.rejoinUsers.indexOfFirst { it.userUniqueId == userId } != -1) {
            _rejoin.data = rejoin
        } else {
            rejoinMsg = rejoin.rejoinDescription
            // remaining rejoin time in seconds
            _showMsg.data = 
                getString(R.string.waiting_for_players_to_join) + " " +
                        (rejoin.playerTimer - System.currentTimeMillis()) / 1000 + " " +
                        getString(R.string.secs)
            
        }
    }

    /**
     * Sends the tournament, join and game ids to restore a table after reconnecting. A null reply
     * is ignored. Only the getGameState event reloads the hand afterwards.
     */
    fun restoreGameState(event: String, tableId: String, gameId: String) {
        val isGameState = event == "getGameState"
        emit(
            event,
            jsonObject(
                "tableId" to tableId,
                "tournamentId" to tournamentId,
                "gameId" to gameId,
                "userId" to userId,
                "joinId" to joinId,
                "userUniqueId" to userId
            )
        ) { response: ReconnectGame? ->
            response ?: return@emit
            reconnectResponse = response
            if (isGameState) {
                getMyCards()
            }
        }
    }

    /**
     * Moves a card in the live groups, in place. The callback receives the position actually used,
     * 60 ms later on the socket handler. If the insert index is past the end, the card goes one
     * slot earlier. Example: moving card 0 of a 4-card group to index 4 leaves 3 cards, add(4)
     * throws, and the card lands at 3. With no groups, the position reported is 0.
     */
    fun shiftCardInGroups(
        fromGroupIndex: Int,
        fromCardIndex: Int,
        toGroupIndex: Int,
        toCardIndex: Int,
        callback: (Pair<Int, Int>) -> Unit
    ) {
        executeOnBackground {
            if (fromGroupIndex == toGroupIndex && fromCardIndex == toCardIndex) {
                callback(Pair(toGroupIndex, toCardIndex))
            } else {
                var usedCardPosition = 0
                cardGroups.data?.let {
                    val card = (it[fromGroupIndex] as MutableList<Card>).removeAt(fromCardIndex)
                    try {
                        (it[toGroupIndex] as MutableList<Card>).add(toCardIndex, card)
                        usedCardPosition = toCardIndex
                    } catch (e: Exception) {
                        (it[toGroupIndex] as MutableList<Card>).add(toCardIndex - 1, card)
                        usedCardPosition = toCardIndex - 1
                    }
                }
                selectedCards.clear()
                val validGroups = getValidGroups()
                // If the group count is unchanged, the same list is only renotified; otherwise the
                // rebuilt groups replace it.
                if (cardGroups.value?.size == validGroups.size) {
                    cardGroups.notify()
                } else {
                    cardGroups.data = validGroups
                }
                // Edge x positions of the card views are recorded, with 0 when there is no
                // fragment or no views.
                firstCardPosition = gameFragment?.cardViewsFlat?.firstOrNull()?.x ?: 0f
                lastCardPosition = gameFragment?.cardViewsFlat?.lastOrNull()?.x ?: 0f
                syncCards()
                socketIO.socketHandler.postDelayed({
                    callback(Pair(toGroupIndex, usedCardPosition))
                }, 60L)
            }
        }
    }

    /**
     * The submit label sends submitCards; any other type sends declareShow. With one card selected
     * and 14 held, that card is removed from a copy and sent as discardCard. With the confirm-show
     * label and no such selection, cardForShow is sent, or nothing is emitted if it is null.
     * Unlike discardCard, empty groups stay in meldCards.
     */
    fun show(type: String, callback: (Pair<Float, Float>?, Card) -> Unit) {
        executeOnBackground {
            // A mutable holder shared with the result callback. It stays null when no card was
            // removed from the hand.
            val discardedCard = Ref.ObjectRef<Card?>()
            cardGroups.data?.let {
                val cardGroups = gson.fromJson<MutableList<MutableList<Card>>>(it.toJson())
                val event = if (type == getString(R.string.submit)) "submitCards" else "declareShow"
                val jsonObject = jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id
                )
                if (selectedCards.size == 1 && flattedCard.size == 14) {
                    val selectedCard = selectedCards[0]
                    discardedCard.element = cardGroups[selectedCard.groupIndex].removeAt(selectedCard.cardIndex)
                    jsonObject["discardCard"] = discardedCard.element!!.shortForm
                } else if (type == getString(R.string.confirm) + "\n" + getString(R.string.show)) {
                    if (cardForShow == null) return@let
                    jsonObject["discardCard"] = cardForShow!!.shortForm
                }
                jsonObject["meldCards"] = cardGroups.map { group -> group.map { card -> card.shortForm } }.toJsonTree()
                emit(event, jsonObject, callback = TournamentsShowSubmitCallback(type, this, discardedCard, callback))
            }
        }
    }

    /**
     * Sends a table rejoin over REST. amountType is Tokens only when status equals "Tokens"; every
     * other value is sent as Cash. gameFragment must not be null. purchaseId comes from the first
     * jaxStatus entry, or is empty. While the activity runs, the callback fires whether or not the
     * request succeeds, and a failure also shows its description.
     */
    fun conformRejoin(status: String, callback: () -> Unit) {
        apiInterfaceTournaments.tableRejoin(
            jsonObject(
                "tableId" to tableId,
                "tournamentId" to tournamentId,
                "amountType" to if (status != "Tokens") "Cash" else "Tokens",
                "clubConfigId" to gameFragment!!.jaxConfigId,
                "purchaseId" to (gameFragment!!.jaxStatus?.data?.get(0)?.purchaseId ?: "")
            )
        ).execute(activity) {
            if (activity.isRunning()) {
                callback()
                if (!it.success) {
                    gameFragment?.showSnack(it.description)
                }
            }
        }
    }

    /**
     * Emits with no callback, so any reply is not handled here.
     */
    fun cutCards() {
        emit<JsonObject>(
            "gameCutCards",
            jsonObject(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id
            )
        )
    }

    /**
     * Tournament tables restore through reconnectGame with no game id, which stores the state but
     * does not fetch cards.
     */
    override fun getActiveGames(tableId: String) {
        restoreGameState("reconnectGame", tableId, "")
    }

    /**
     * Queries the user's active games over REST. OtherActiveGamesHandler receives the reply and
     * the original request, and decides between the two callbacks.
     */
    fun getOtherActiveGames(callback: (Intent, String) -> Unit, onNoActiveGames: () -> Unit) {
        val jsonObject = jsonObject("userId" to userId)
        apiServicesGame.getActiveGames(jsonObject).execute(activity, false) {
            OtherActiveGamesHandler(callback, this, jsonObject, onNoActiveGames).invoke(it)
        }
    }

    /**
     * Logs every reply, but delivers it only while the activity is still running.
     */
    fun getTournamentInfo(callback: (AnyModel) -> Unit) {
        apiInterfaceTournaments.getTournamentInfo(
            jsonObject("tournamentId" to tournamentId)
        ).execute(activity) {
            Log.i("getUpcomingTournaments", "getTournamentInfo: " + it.toJsonTree())
            if (activity.isActivityRunning()) {
                callback(it)
            }
        }
    }

    /**
     * tableId is assigned first, so the setter registers the listeners before the join request
     * goes out.
     */
    override fun joinTable(tableId: String) {
        this.tableId = tableId
        executeOnBackground {
            emit(
                "joinTable",
                jsonObject(
                    "tableId" to tableId,
                    "joinId" to joinId,
                    "userUniqueId" to userId,
                    "userId" to userId
                ),
                callback = JoinTableCallback(this)
            )
        }
    }

    /**
     * A null reply is dropped silently, and the callback is not called.
     */
    fun joinTournament(callback: (TournamentResponse) -> Unit) {
        emit(
            "joinTournament",
            jsonObject(
                "tournamentId" to tournamentId,
                "userUniqueId" to userId
            )
        ) { response: TournamentResponse? ->
            response ?: return@emit
            callback(response)
        }
    }

    /**
     * gameId is added only after the game has started. If reading it throws, the error is logged
     * and the leave request is still sent without it.
     */
    override fun leaveTable(callback: () -> Unit) {
        val jsonObject = jsonObject(
            "tableId" to tableId,
            "joinId" to joinId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        if (isGameStarted()) {
            try {
                jsonObject["gameId"] = gameInfo.gameDetails._id
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        emit("leaveTable", jsonObject, callback = TournamentsLeaveTableCallback(callback, this))
    }

    /**
     * Vibrates, then hands the pick request to syncCards as its block. pickFrom is the caller's
     * string, sent as given.
     */
    fun pickCard(from: String, callback: (Card) -> Unit) {
        gameFragment?.let {
            it.context!!.vibrate(50L) { }
        }
        syncCards {
            emit(
                "gameAction",
                jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id,
                    "event" to "pickCard",
                    "pickFrom" to from
                ), callback = PickCardSuccessCallback(this, from, callback)
            )
        }
    }

    /**
     * Like joinTournament, a null reply never reaches the callback.
     */
    fun tournamentInfo(callback: (TournamentSideInfo) -> Unit) {
        emit(
            "tournamentInfo",
            jsonObject("tournamentId" to tournamentId)
        ) { response: TournamentSideInfo? ->
            response ?: return@emit
            callback(response)
        }
    }

    /**
     * UserTournamentTableCallback receives both this model and the caller's callback to handle the
     * reply.
     */
    fun userTournamentTable(callback: (TournamentResponse) -> Unit) {
        emit(
            "userTournamentTable",
            jsonObject(
                "tournamentId" to tournamentId,
                "userUniqueId" to userId
            ), callback = UserTournamentTableCallback(this, callback)
        )
    }

    /**
     * Does nothing before the game starts, and the callback is then never called. A null reply or
     * a failed one shows a snack. On success the caller's callback, if any, runs first, and the
     * live value is then updated in both branches.
     */
    fun getPoolLeaderboard(callback: ((PoolLeaderboard.Info) -> Unit)? = null) {
        if (isGameStarted()) {
            val jsonObject = jsonObject(
                "tableId" to tableId,
                "gameId" to gameInfo.gameDetails._id
            )
            emit<PoolLeaderboard?>("poolLeaderboard", jsonObject) { leaderboard ->
                if (leaderboard == null) {
                    gameFragment?.showSnack(getString(R.string.err_in_getting_leaderboard))
                } else if (leaderboard.success) {
                    if (callback == null) {
                        _poolLeaderboard.data = leaderboard.info
                    } else {
                        callback(leaderboard.info)
                        _poolLeaderboard.data = leaderboard.info
                    }
                } else {
                    gameFragment?.showSnack(leaderboard.description)
                }
            }
        }
    }
}
