/*
 * Runs a deals-style rummy table over Socket.IO: joining, reconnecting, fetching the hand, editing
 * card groups locally and sending game actions such as pick, discard, show, drop, auto-drop, cut
 * and rematch, plus REST calls for deposits and leaderboards. Card-group edits run on a background
 * thread through the companion functions. Those functions read and write the model's shared
 * cardGroups and selectedCards, publish the result and then call syncCards. Setting tableId
 * registers the table's three socket listeners, so joinTable and restoreGameState assign it only
 * after a successful reply. Requests that need gameInfo.gameDetails._id assume a game has been
 * restored or started first.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.Pair
import kotlin.Triple

/**
 * The companion functions take the model as a parameter, so background work reaches table state
 * only through that reference.
 */
class DealsGameViewModel(socketIO: SocketIoInstance) : GameViewModel(socketIO) {

    companion object {

        /**
         * Moves every selected card into one new group, sorted by suite and then by position in
         * cardFaces, and drops any group this leaves empty. The new group goes first or last
         * depending on addLeftPriority. Example: groups [[A,B],[C]] with B at (0,1) and C at (1,0)
         * selected become [[A]] after removal, then [[B,C],[A]] with left priority.
         */
        private fun runAddGroup(model: DealsGameViewModel, addLeftPriority: Boolean) {
            try {
                val cards = model.cardGroups.data
                if (cards != null) {
                    // A Gson round trip builds new lists and Card objects, so edits stay off the
                    // published groups until the final assignment.
                    val dup = getGson().fromJson<MutableList<MutableList<Card>>>(cards.toJson())
                    if (model.selectedCards.isNotEmpty()) {
                        val sorted = ArrayList<Card>()
                        val groupedByIndex = LinkedHashMap<Int, ArrayList<Card>>()
                        for (card in model.selectedCards) {
                            // Selected cards carry groupIndex and cardIndex into the current
                            // layout; an index out of range throws and is handled by the catch
                            // below.
                            val selectedCard = dup[card.groupIndex][card.cardIndex]
                            sorted.add(selectedCard)
                            // Cards are collected per group first and removed afterwards, because
                            // removing during the lookup would shift later cardIndex values in the
                            // same group.
                            if (groupedByIndex[card.groupIndex] == null)
                                groupedByIndex[card.groupIndex] = ArrayList()
                            groupedByIndex[card.groupIndex]!!.add(selectedCard)
                        }
                        // A faceValue missing from cardFaces gives index -1, so that card sorts
                        // ahead of the others in its suite.
                        val newGroup = sorted.sortedWith(compareBy<Card>({ it.suite }, { cardFaces.indexOf(it.faceValue) })).toMutableList()
                        for (pair in groupedByIndex) {
                            for (card in pair.value)
                                // List.remove drops the first element equal to the card, not one
                                // chosen by position.
                                dup[pair.key].remove(card)
                        }
                        // Groups emptied by the move are filtered out, so a source group whose
                        // cards were all selected disappears.
                        val newGroups = ArrayList(dup.filter { it.isNotEmpty() }.toMutableList())
                        if (addLeftPriority)
                            newGroups.add(0, newGroup)
                        else
                            newGroups.add(newGroups.size, newGroup)
                        // The count includes the new group, so five existing non-empty groups plus
                        // the new one is still allowed.
                        if (newGroups.size > 6) {
                            model.gameFragment?.gameAlert(
                                model.getString(R.string.oops),
                                model.getString(R.string.cannot_create_more_than_6_groups),
                                model.getString(R.string.ok),
                                ""
                            ) { _, _ ->
                                model.selectedCards.clear()
                                // The pending edit in newGroups is dropped; the layout is rebuilt
                                // from getValidGroups once the alert is confirmed.
                                model.cardGroups.data = model.getValidGroups()
                                model.cardGroups.notify()
                                model.syncCards()
                            }
                        } else {
                            model.selectedCards.clear()
                            model.cardGroups.data = newGroups
                            model.cardGroups.notify()
                        }
                    }
                }
                // Sync runs whenever no exception occurs, even with no selection or null groups;
                // in the alert case it runs now and again after the alert is confirmed.
                model.syncCards()
            } catch (e: Exception) {
                // Any failure, such as a stale index, falls back to re-sorting and refreshing the
                // groups, without a sync.
                model.sortCards()
                model.cardGroups.notify()
            }
        }

        /**
         * Discards exactly one card, and only when the flattened hand holds 14 cards; otherwise
         * onDiscarded gets null at once. cardToDiscard, when given, replaces the selected card.
         * The groups change locally only after the server confirms.
         */
        private fun runDiscardCard(model: DealsGameViewModel, cardToDiscard: SelectedCard?, onDiscarded: ((Pair<View, Card>?) -> Unit)?) {
            run {
                // When there are no groups, the run block returns and onDiscarded is never
                // invoked.
                val cards = model.cardGroups.data ?: return@run
                if ((model.selectedCards.size == 1) && (model.flattedCard.size == 14)) {
                    val leftMostSelected = cardToDiscard ?: model.selectedCards[0]
                    val dup = getGson().fromJson<MutableList<MutableList<Card>>>(cards.toJson())
                    val card = dup[leftMostSelected.groupIndex].removeAt(leftMostSelected.cardIndex)
                    // meldCards holds the short forms of the hand left after removal, with empty
                    // groups filtered out. Example: discarding KS from [[5H,6H],[KS]] sends
                    // [["5H","6H"]].
                    val data = jsonObjectOf(
                        "tableId" to model.tableId,
                        "userId" to model.userId,
                        "userUniqueId" to model.userId,
                        "gameId" to model.gameInfo.gameDetails._id,
                        "event" to "discardCard",
                        "discardCard" to card.shortForm,
                        "meldCards" to listOf(*dup.map { it.map { card -> card.shortForm }.toMutableList() }.toTypedArray()).filter { it.isNotEmpty() }.toJsonTree()
                    )
                    val callback: (AnyModel?) -> Unit = {
                        if (it?.success != true)
                            onDiscarded?.invoke(null)
                        else {
                            model.selectedCards.clear()
                            // The unfiltered copy is published here, so a group emptied by the
                            // discard stays as an empty list in the local layout.
                            model.cardGroups.data = dup
                            model.cardGroups.notify()
                            // The caller gets the selected card's view together with the removed
                            // card, so it can locate the card on screen.
                            onDiscarded?.invoke(Pair(leftMostSelected.view, card))
                        }
                    }
                    val key = "gameAction"
                    model.emit(key, data, callback = callback)
                } else
                    onDiscarded?.invoke(null)
            }
        }

        /**
         * Moves one card within the live groups directly, not on a copy. The callback gets the
         * group and the index the card actually landed at, 60 ms after the layout is refreshed and
         * synced.
         */
        private fun runShiftCardInGroups(
            sourceGroup: Int,
            sourceCard: Int,
            destinationGroup: Int,
            destinationCard: Int,
            callback: (Pair<Int, Int>) -> Unit,
            model: DealsGameViewModel
        ) {
            // Dropping a card back on its own slot changes nothing; the callback runs at once with
            // no refresh or sync.
            if ((sourceGroup == destinationGroup) && (sourceCard == destinationCard))
                return callback(Pair(destinationGroup, destinationCard))
            // A one-element array holds the index actually used, written inside the run block.
            val actualDestinationCard = intArrayOf(0)
            val groups = model.cardGroups.data
            groups?.run {
                // The card is removed before insertion, so later indices in the same group shift
                // down by one. Example: moving A from 0 to 2 in [A,B,C] gives [B,C] and then
                // [B,C,A]. If the target index is 3, add(3) throws on a list of two and the card
                // goes in at 2.
                val movedCard = (this[sourceGroup] as MutableList<Card>).removeAt(sourceCard)
                try {
                    (this[destinationGroup] as MutableList<Card>).add(destinationCard, movedCard)
                    actualDestinationCard[0] = destinationCard
                } catch (e: Exception) {
                    (this[destinationGroup] as MutableList<Card>).add(destinationCard - 1, movedCard)
                    actualDestinationCard[0] = destinationCard - 1
                }
            }
            model.selectedCards.clear()
            val validGroups = model.getValidGroups()
            // When the group count still matches getValidGroups, only a notify is needed for the
            // in-place change; otherwise the valid groups replace the data.
            if (((model.cardGroups.value as? MutableList<*>)?.size ?: -1) == validGroups.size)
                model.cardGroups.notify()
            else
                model.cardGroups.data = validGroups
            model.syncCards()
            model.socketIO.socketHandler.postDelayed({
                callback(Pair(destinationGroup, actualDestinationCard[0]))
            }, 60)
        }

        /**
         * Sends the whole hand as meldCards under submitCards when type equals the submit string,
         * and under declareShow for any other type. onShow always gets a (0, 0) pair, plus the
         * discarded card on success or null on failure.
         */
        private fun runShow(model: DealsGameViewModel, type: String, onShow: (Pair<Float, Float>, Card?) -> Unit) {
            var discard: Card? = null
            run {
                val cards = model.cardGroups.data ?: return@run
                val dup = getGson().fromJson<MutableList<MutableList<Card>>>(cards.toJson())
                // type is compared with localized strings, so callers must pass exactly the text
                // from those resources.
                val key = when (type) {
                    model.getString(R.string.submit) -> "submitCards"
                    else -> "declareShow"
                }
                val data = jsonObjectOf(
                    "tableId" to model.tableId,
                    "userId" to model.userId,
                    "userUniqueId" to model.userId,
                    "gameId" to model.gameInfo.gameDetails._id
                )
                when {
                    // A single selected card in a full hand is discarded along with the show
                    ((model.selectedCards.size == 1) && (model.flattedCard.size == 14)) -> {
                        val leftMostSelected = model.selectedCards[0]
                        discard = dup[leftMostSelected.groupIndex].removeAt(leftMostSelected.cardIndex)
                        data.addProperty("discardCard", discard!!.shortForm)
                    }
                    (type == (model.getString(R.string.confirm) + "\n" + model.getString(R.string.show))) -> {
                        // For the confirm-show text without a single-card discard, cardForShow
                        // supplies the discard; if it is null nothing is sent and onShow is never
                        // called.
                        if (model.cardForShow == null) return@run
                        data.addProperty("discardCard", model.cardForShow!!.shortForm)
                    }
                }
                // Unlike the discard payload, empty groups are kept in meldCards here.
                data.add("meldCards", listOf(*dup.map { it.map { card -> card.shortForm }.toMutableList() }.toTypedArray()).toJsonTree())
                // discard is read when the reply arrives; it stays null unless the single-card
                // branch ran.
                val callback: (AnyModel?) -> Unit = {
                    if (it?.success != true)
                        onShow(Pair(0F, 0F), null)
                    else
                        onShow(Pair(0F, 0F), discard)
                }
                model.emit(key, data, callback = callback)
            }
        }
    }

    /**
     * Assigned by joinTable or restoreGameState; playAgainWithSameUser and getPoolLeaderboard read
     * it and throw UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var poolId: String
    var leaderboardDisplayed: Boolean = false
    /**
     * Set to !single by playAgainWithSameUser when an ACCEPT request succeeds.
     */
    var rematchRequestedByMe: Boolean = false
    /**
     * Cleared by resetGame.
     */
    var showSubmitted: Boolean = false
    /**
     * Sent with both joinTable and leaveTable.
     */
    var refTxnId: String = ""
    var rematchMillisInFuture: Long = 0
    var opponentName: String = ""
    var shownByUserUniqueId: String = ""
    var previousOpennedCard: Card? = null
    val discardCardFromUser = MutableInstantLiveData(Card("", ""))
    val _poolUsers = MutableInstantLiveData<List<PoolUsers>>()
    val _newGameDetails = MutableInstantLiveData<JsonElement>()
    val _systemPickAndDiscardedCard = MutableInstantLiveData<Card>()
    val _discardCardAt = MutableInstantLiveData<Triple<Int, Int, Card>>()
    val _opponentCardPicked = MutableInstantLiveData<Pair<String, String>>()
    val _opponentDiscardedCard = MutableInstantLiveData<Pair<String, String>>()
    val _cutCards = MutableInstantLiveData<Pair<String, String>>()
    val _openedCard = MutableInstantLiveData<Card>()
    /**
     * Filled by restoreGameState from discardCards, or as a one-element list holding openCard when
     * discardCards is null.
     */
    var openedCards = listOf<String>()
    val _showMsg = MutableInstantLiveData<String>()
    val _showTime = MutableInstantLiveData<Long>()
    /**
     * Read-only views of the underscored sources; showMsg is the one exposed with its mutable
     * type.
     */
    val newGameDetails: InstantLiveData<JsonElement> = _newGameDetails
    val systemPickAndDiscardedCard: InstantLiveData<Card> = _systemPickAndDiscardedCard
    val discardCardAt: InstantLiveData<Triple<Int, Int, Card>> = _discardCardAt
    val opponentCardPicked: InstantLiveData<Pair<String, String>> = _opponentCardPicked
    val opponentDiscardedCard: InstantLiveData<Pair<String, String>> = _opponentDiscardedCard
    val cutCards: InstantLiveData<Pair<String, String>> = _cutCards
    val openedCard: InstantLiveData<Card> = _openedCard
    val showMsg: MutableInstantLiveData<String> = _showMsg
    val showTime: InstantLiveData<Long> = _showTime
    val poolUsers: InstantLiveData<List<PoolUsers>> = _poolUsers
    val _poolLeaderboard = MutableInstantLiveData<PoolLeaderboard.Info>()
    val poolLeaderboard: InstantLiveData<PoolLeaderboard.Info> = _poolLeaderboard
    /**
     * Holds the latest restoreGameState reply, including failed or null ones.
     */
    var reconnectResponse: ReconnectGame? = null
    /** True once the rematch opponent has left the table; the exit countdown is then hidden. */
    val opponentLeft = MutableInstantLiveData(false)

    /**
     * Appends to the last group of the live list, so it needs at least one group; resetGame keeps
     * one empty group for this reason. The selection is cleared, and the groups are replaced by
     * getValidGroups without a sync.
     */
    override fun addCardFromDeck(card: Card) {
        cardGroups.data?.apply {
            (this[size - 1] as MutableList<Card>).add(card)
            selectedCards.clear()
            cardGroups.data = getValidGroups()
        }
    }

    fun addGroup(addLeftPriority: Boolean) {
        executeOnBackground { runAddGroup(this@DealsGameViewModel, addLeftPriority) }
    }

    /**
     * On success _dropEnabled becomes an AUTO_DROPPED pair when enabling and null when disabling.
     * On failure the server's description is shown, or else the error prefix joined with the
     * enabling or disabling phrase, since elvis binds looser than plus.
     */
    fun autoDrop(autoDrop: Boolean) {
        val data = jsonObjectOf(
            "gameId" to gameInfo.gameDetails._id,
            "tableId" to tableId,
            "autoDrop" to autoDrop,
            "userId" to userId,
            "userUniqueId" to userId
        )
        val callback: (BaseModel?) -> Unit = {
            if (it?.success != true) {
                gameFragment?.showSnack(
                    it?.description
                        ?: context!!.getString(R.string.error_in) + if (autoDrop) context!!.getString(R.string.enabling_auto_drop) else context!!.getString(
                            R.string.disabling_auto_drop
                        )
                )
            } else
                _dropEnabled.data = if (autoDrop) Pair(Droptype.AUTO_DROPPED, autoDrop) else null
        }
        val key = "autoDropGame"
        emit(key, data, callback = callback)
    }

    fun cutCards() {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        val key = "gameCutCards"
        // The reply is not handled; no local state changes here.
        emit<AnyModel>(key, data)
    }

    fun discardCard(cardToDiscard: SelectedCard? = null, onDiscarded: ((Pair<View, Card>?) -> Unit)? = null) {
        // A 50 ms vibration runs on the caller's thread before the discard moves to the
        // background.
        gameFragment?.apply { context!!.vibrate(50) {} }
        executeOnBackground { runDiscardCard(this@DealsGameViewModel, cardToDiscard, onDiscarded) }
    }

    fun drop() {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "userUniqueId" to userId,
            "gameId" to gameInfo.gameDetails._id
        )
        // A successful drop marks the player as DROPPED; a failure only shows a message and leaves
        // _dropEnabled as it was.
        val callback: (AnyModel?) -> Unit = {
            if (it?.success != true) gameFragment?.showSnack(it?.description ?: getString(R.string.err_in_drop_game))
            else _dropEnabled.data = Droptype.DROPPED to true
        }
        val key = "dropGame"
        emit(key, data, callback = callback)
    }

    override fun getActiveGames(tableId: String) {
        // Reconnects through the reconnectGame event with an empty gameId, so the server resolves
        // the game from the table alone.
        restoreGameState("reconnectGame", tableId, gameId = "")
    }

    /**
     * Takes one of three paths: before the game starts it reconnects instead, in watch mode or
     * with no user details it only clears _onCardsReceived, and otherwise it requests the user's
     * cards. A null userTableDetails counts as watch mode because the check compares with false.
     */
    fun getMyCards() {
        if (isGameStarted()) {
            if (userTableDetails?.inWatchMode == false) {
                val data = jsonObjectOf(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id
                )
                val callback: (AnyModel?) -> Unit = {
                    if (it != null && it.success) {
                        _onCardsReceived.data = false
                        // The fetched hand is placed in a single group; regrouping happens later
                        // on the device.
                        cardGroups.data = mutableListOf(
                            it.info["userContestDetails"]["userCards"].array
                                .map { card -> Card.fromShortForm(card.string) }
                                .toMutableList()
                        )
                        // The turn is rebuilt from the reply's timers, the current open card's
                        // short form, or null when none is set, and a turnCount that defaults to 0
                        // when missing.
                        _playerTurn.data = PlayerTurn(
                            emptyList(),
                            try {
                                _openedCard.data!!.shortForm
                            } catch (e: Exception) {
                                null
                            },
                            it.info["userContestDetails"]["playerTimer"].asLong,
                            it.info["userContestDetails"]["playerGraceTimer"].asLong,
                            gameInfo.gameDetails.playerTurn,
                            null,
                            "",
                            try {
                                it.info["userContestDetails"]["turnCount"].asInt
                            } catch (e: Exception) {
                                0
                            },
                            it.info["userContestDetails"]["maxPlayerTurnTime"].asInt,
                            it.info["userContestDetails"]["maxGraceTime"].asInt
                        )
                    } else {
                        gameFragment?.showSnack(it?.description ?: getString(R.string.err_in_fetching_user_cards))
                    }
                    if (_cutCards.data != null) {
                        if (_cutCards.data!!.first == "SHOW") {
                            _cutCards.data = "HIDE" to _cutCards.data!!.second
                        }
                    }
                }
                val key = "getUserGameCards"
                emit(key, data, callback = callback)
            } else
                _onCardsReceived.data = false
        } else
            getActiveGames(tableId)
    }

    /**
     * Each assignment stores the value and, unless gameEnded already holds a value, registers
     * listeners for tablePlayers, gameEvent and serverEvent that hand each message to its handler
     * with this model.
     */
    override var tableId: String = ""
        set(value) {
            field = value
            if (gameEnded.value != null) return
            // Listen for the table's socket events
            on<AnyModel>("tablePlayers") { DealsTablePlayersHandler(it, this).invoke() }
            on<AnyModel>("gameEvent") { DealsGameViewModelEventHandler(it, this).invoke() }
            on<AnyModel>("serverEvent") { DealsServerEventHandler(it, this).invoke() }
        }

    /**
     * On failure it falls back to reconnecting with the tableId from the fragment's intent, so
     * gameFragment must be set. Watch-mode users restore through getGameState. Players get table
     * details, trigger and poolId stored, and a closed-table alert when status is "1".
     */
    override fun joinTable(tableId: String) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userUniqueId" to userId,
            "refTxnId" to refTxnId,
            "userId" to userId
        )
        val callback: (JoinTable?) -> Unit = { table ->
            if (table == null || !table.success) {
                getActiveGames(gameFragment!!.intent["tableId"].string)
            } else {
                userTableDetails = table.info.userTableDetails
                amountType = table.info.userTableDetails.amountType
                if (this.userTableDetails!!.inWatchMode)
                    restoreGameState("getGameState", tableId, table.info.tableDetails.gameId)
                else {
                    _tableDetails.data = table.info.tableDetails
                    if (table.info.gameTrigger != null)
                        _gameTrigger.data = table.info.gameTrigger
                    poolId = table.info.tableDetails.poolId!!
                    // The alert is posted to the main thread because it shows a dialog.
                    runOnMain {
                        if (table.info.tableDetails.status == "1") {
                            gameFragment?.gameAlert(
                                getString(R.string.table_closed), getString(R.string.please_try_again_later),
                                getString(R.string.ok), ""
                            ) { _, _ -> gameFragment?.activity?.finish() }
                        }
                    }
                    // Assigned last so the listeners start only after poolId and table details are
                    // in place.
                    this.tableId = tableId
                }
            }
        }
        val key = "joinTable"
        emit(key, data, callback = callback)
    }

    /**
     * callback runs when any reply arrives, whether or not it reports success.
     */
    override fun leaveTable(callback: () -> Unit) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "userId" to userId,
            "refTxnId" to refTxnId,
            "userUniqueId" to userId
        )
        // gameId is added only for a started game; if reading it throws, the error is logged and
        // the request still goes out without it.
        if (isGameStarted())
            try {
                data.addProperty("gameId", gameInfo.gameDetails._id)
            } catch (e: Exception) {
                e.printTrace()
            }
        val key = "leaveTable"
        emit<AnyModel>(key, data) { callback() }
    }

    fun pickCard(from: String, callback: (Card) -> Unit) {
        gameFragment?.apply { context!!.vibrate(50) {} }
        // The current layout is synced before the pick, so the server holds the latest groups when
        // it answers. On success the callback receives the card, which then joins the hand through
        // the server's meldCards.
        syncCards {
            val data = jsonObjectOf(
                "tableId" to tableId,
                "userId" to userId,
                "userUniqueId" to userId,
                "gameId" to gameInfo.gameDetails._id,
                "event" to "pickCard",
                "pickFrom" to from
            )
            val key = "gameAction"
            emit<AnyModel>(key, data, callback = PickCardResultCallback(this, from, callback))
        }
    }

    /**
     * callback runs only on success; failures are silent.
     */
    fun planLeaderBoard(planId: String, callback: ((List<LeaderboardInfo>) -> Unit)? = null) {
        apiServicesGameDeals.planLeaderBoard(jsonObjectOf("planId" to planId)).execute {
            if (it.success) callback?.invoke(it.info)
        }
    }

    /**
     * Statuses other than ACCEPT leave rematchRequestedByMe untouched; single=true records an
     * accepted rematch as not requested by this user.
     */
    fun playAgainWithSameUser(status: String = "ACCEPT", single: Boolean = false) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "poolId" to poolId,
            "userId" to userId,
            "userUniqueId" to userId,
            "status" to status
        )
        val key = "confirmRematch"
        emit<AnyModel>(key, data) {
            if (it?.success == true && status == "ACCEPT")
                rematchRequestedByMe = !single
        }
    }

    /**
     * With discard=false the current hand stays; otherwise it becomes one empty group, which
     * addCardFromDeck still needs to append to.
     */
    fun resetGame(discard: Boolean = true) {
        showSubmitted = false
        if (discard)
            cardGroups.data = mutableListOf(mutableListOf<Card>())
        isuserFirstTurnCompleted = false
        previousOpennedCard = null
        opponentLeft.data = false
        _dropEnabled.data = null
        _show.data = null
        cardForShow = null
        selectedCards.clear()
        _opponentShowCard.data = null
    }

    /**
     * Restores a table from the server reply and keeps the response even when it fails. On
     * success, tables in REMATCH or REMATCH-PROGRESS stop before any state changes. The order
     * matters: gameInfo is assigned before tableId and getMyCards, because both isGameStarted and
     * the card request read it.
     */
    fun restoreGameState(eventName: String, tableId: String, gameId: String) {
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameId,
            "userId" to userId,
            "userUniqueId" to userId
        )
        val key = eventName
        emit<ReconnectGame>(key, data) { response ->
            reconnectResponse = response
            if (response?.success == true) {
                val info = response.info
                // A table waiting on a rematch is restored by the rematch events instead.
                if (info.tableDetails.status == "REMATCH" || info.tableDetails.status == "REMATCH-PROGRESS") return@emit
                // The entry in tableUsers matching this user wins; info.userTableDetails is the
                // fallback.
                userTableDetails = info.tableUsers.firstOrNull { it.userUniqueId == userId } ?: info.userTableDetails
                amountType = info.userTableDetails.amountType
                userAction.value = info.deposit_status
                info.tableDetails.poolId?.let { poolId = it }
                _tableDetails.data = info.tableDetails
                info.poolUsers?.let { _poolUsers.data = it }
                // A running game brings back the joker, the open pile and the seats; the hand
                // itself is fetched again below.
                info.gameDetails?.let { details ->
                    currentDealCount.postValue(details.currentDeal)
                    gameInfo = GameInfo(details, info.tableUsers, info.inplayAmounts, info.rejoinCounts)
                    if (details.openJoker.isNotEmpty()) jokerCard = Card.fromShortForm(details.openJoker)
                    // With no discard list, the pile is just the single open card.
                    openedCards = details.discardCards ?: listOf(details.openCard)
                    if (details.openCard.isNotEmpty()) _openedCard.data = Card.fromShortForm(details.openCard)
                    RefreshPlayersFromReconnect(this, response).invoke()
                }
                onReconnect.postValue("")
                // Assigning tableId here registers the socket listeners for the restored table.
                this.tableId = tableId
                if (isGameStarted()) getMyCards()
            }
        }
    }

    /**
     * groupIndex and cardIndex locate the card to move; shiftAt and shftCardIndex give the target
     * group and position.
     */
    fun shiftCardInGroups(
        groupIndex: Int,
        cardIndex: Int,
        shiftAt: Int,
        shftCardIndex: Int,
        callback: (Pair<Int, Int>) -> Unit
    ) {
        executeOnBackground {
            runShiftCardInGroups(
                groupIndex,
                cardIndex,
                shiftAt,
                shftCardIndex,
                callback,
                this@DealsGameViewModel
            )
        }
    }

    fun show(type: String, onShow: (Pair<Float, Float>, Card?) -> Unit) {
        executeOnBackground { runShow(this@DealsGameViewModel, type, onShow) }
    }

    /**
     * Deducts the given amount through the userdeposit call; callback gets whatever execute passes
     * to its block.
     */
    fun takeSubscriptionForTheGame(
        tableId: String,
        poolId: String,
        gameId: String,
        amount: Double,
        callback: ((BaseModel) -> Unit)? = null
    ) {
        apiServicesGameDeals
            .userdeposit(
                jsonObjectOf(
                    "userid" to userId,
                    "tableId" to tableId,
                    "poolId" to poolId,
                    "gameId" to gameId,
                    "amount" to amount,
                    "useraction" to "deduct"
                )
            )
            .execute { callback?.invoke(it) }
    }

    /**
     * leaderboardDetails and poolUsers may arrive as JSON objects or arrays, or as a string value
     * that is first converted with toJsonTree; if that fails, the element is parsed directly. Each
     * leaderboard player's poolPoints is then copied from the matching pool user's totalPoints.
     * Example: u1 with totalPoints 80 in poolUsers gets poolPoints "80". Any failure is logged and
     * the published leaderboard stays unchanged.
     */
    fun updateLeaderBoard(data: JsonElement) {
        try {
            val leaderboardPlayers = data.get("leaderboardDetails").run {
                try {
                    getGson().fromJson<List<LeaderboardPlayer>>(if (isJsonObject || isJsonArray) this else string.toJsonTree())
                } catch (e: Exception) {
                    getGson().fromJson<List<LeaderboardPlayer>>(this)
                }
            }

            val poolUsers = data.get("poolUsers").run {
                try {
                    getGson().fromJson<List<LeaderboardPlayer>>(if (isJsonObject || isJsonArray) this else string.toJsonTree())
                } catch (e: Exception) {
                    getGson().fromJson<List<LeaderboardPlayer>>(this)
                }
            }

            // A cut-cards banner showing SHOW is switched to HIDE once the leaderboard arrives.
            if (_cutCards.data != null) {
                if (_cutCards.data!!.first == "SHOW") {
                    _cutCards.data = "HIDE" to _cutCards.data!!.second
                }
            }

            for (user in leaderboardPlayers) {
                val userFound: LeaderboardPlayer? = poolUsers.firstOrNull { it.userUniqueId == user.userUniqueId }
                // Players missing from poolUsers keep the poolPoints they already had.
                if (userFound != null) user.poolPoints = userFound.totalPoints.toString()
            }

            _leaderboardPlayers.data = leaderboardPlayers
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    fun userDepositInfo(tableId: String, poolId: String, gameId: String) {
        apiServicesGameDeals
            .userDepositInfo(
                jsonObjectOf(
                    "userid" to userId,
                    "tableId" to tableId,
                    "poolId" to poolId,
                    "gameId" to gameId
                )
            )
            .execute {
                // A failed lookup resets deposit_amount to 0.0 rather than keeping the old value.
                if (it.success)
                    deposit_amount = it.info.userDepositAmount
                else
                    deposit_amount = 0.0
            }
    }

    /**
     * Does nothing before the game starts. On success, the result goes to _poolLeaderboard when no
     * callback is given, and otherwise only to the callback. A null reply or a failure shows a
     * message instead.
     */
    fun getPoolLeaderboard(callback: ((PoolLeaderboard.Info) -> Unit)? = null) {
        if (!isGameStarted())
            return
        val data = jsonObjectOf(
            "tableId" to tableId,
            "gameId" to gameInfo.gameDetails._id,
            "poolId" to poolId,
        )
        val callback1: (PoolLeaderboard?) -> Unit = {
            if (it == null) {
                gameFragment?.showSnack(context!!.getString(R.string.err_in_getting_leaderboard))
            } else if (it.success) {
                if (callback == null)
                    _poolLeaderboard.data = it.info
                else
                    callback.invoke(it.info)
            } else {
                gameFragment?.showSnack(it.description)
            }
        }
        val key = "poolLeaderboard"
        emit(key, data, callback = callback1)
    }

}
