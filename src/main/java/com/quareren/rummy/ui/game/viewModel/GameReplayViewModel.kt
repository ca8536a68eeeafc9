/*
 * Replays recorded rummy deals one event at a time and publishes each step through LiveData fields
 * that the screen observes. getGames loads and sorts the deals, then getGameSummary fetches one
 * deal's summary and event log, and resetGame builds every player's starting hand. executeEvents
 * handles one event, then schedules itself on the shared replayHandler with a delay that depends
 * on the event type. When the events run out, it shows the leaderboard and moves to the next deal.
 * jumpToTurn rebuilds hands, statuses and the open card up to a turn, cancels pending steps and
 * restarts the loop there.
 */
package com.quareren.rummy.ui.game.viewModel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.getData
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.setData
import com.quareren.rummy.ui.game.model.GameEvents
import com.quareren.rummy.ui.game.model.GameSummary
import com.quareren.rummy.ui.game.model.Games
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.viewModel.GameReplayViewModel.CardsAnim.MOTION
import com.quareren.rummy.ui.game.viewModel.GameReplayViewModel.CardsAnim.NONE

class GameReplayViewModel : BaseViewModel() {
    /**
     * A Handler built with no Looper argument uses the calling thread's Looper. Every delayed step
     * goes through it, so removeCallbacksAndMessages(null) in jumpToTurn can cancel the whole
     * pending chain.
     */
    private val replayHandler = Handler()
    /**
     * Used as the point of view when this user appears in the deal's summary; otherwise the toss
     * winner is used.
     */
    val userId = retrieveString("USER_ID")

    /**
     * Index of the next event to run. executeEvents advances it before handling an event, so while
     * a case runs it already points at the following event.
     */
    var currentGameEventIndex = 0
    var turnCount = 1

    lateinit var gameSummary: GameSummary
    lateinit var gameEvents: MutableList<GameEvents.Event>
    /**
     * The player whose hand is pushed to cardGroups; hand updates for other players are not shown.
     */
    lateinit var currentPointOfViewPlayer: Player
    lateinit var currentTurnPlayer: Player
    lateinit var jokerCard: Card
    /**
     * Top card of the open pile as the replay tracks it; null when it cannot be worked out from
     * the events.
     */
    var openCard: Card? = null

    val gameSummaryLL = MutableLiveData<GameSummary>()
    val playersLL = MutableLiveData<List<Player>>()
    val leaderboardPlayersLL = MutableLiveData<List<LeaderboardPlayer>>()
    val playerTurn = MutableLiveData<String>()
    val playerDropped = MutableLiveData<String>()
    val playerInValidShow = MutableLiveData<String>()
    val pickFromDeck = MutableLiveData<Card>()
    val pickFromOpen = MutableLiveData<Card>()
    val discardCard = MutableLiveData<Card>()
    val showDeclared = MutableLiveData<Card>()
    val openCardLD = MutableLiveData<Card>()
    val endGame = MutableLiveData<Boolean>()

    /**
     * getGameSummary strips a trailing "rummy" from this value to build the API path, and
     * resetGame fills poolPoints for any value other than "points".
     */
    var format = ""
    var flattedCard = listOf<Card>()
    /**
     * Each setData on cardGroups first flattens the groups into flattedCard; for example,
     * [[a,b],[c]] becomes [a,b,c].
     */
    val cardGroups = CardsMutableLiveData {
        flattedCard = it
    }

    var currentTurn = ""
    var currentPointOfView = ""

    var games: List<Games.Info> = emptyList()
    /**
     * Starts at -1 so that the pre-increment in getGames loads index 0, and the one in
     * executeEvents moves to the next deal.
     */
    var currentGame = -1

    /**
     * Event types that jumpToTurn copies directly as a player's status. invalidShow is in the
     * list, but jumpToTurn maps it to "INVALID_SHOW" before this check.
     */
    val inActiveEvents = listOf("MIDDLE_DROP", "DROP", "AUTO_DROP", "invalidShow", "LEAVE_TABLE", "INACTIVE")
    fun executeEvents() {
        if (currentGameEventIndex < gameEvents.size) {
            val currentGameEvent = gameEvents[currentGameEventIndex++]
            // Look-ahead at the following event, or null at the end. Only the discard case reads
            // it, to merge into a following showDeclared or to shorten the pause before an
            // invalidShow.
            val event = if (currentGameEventIndex < gameEvents.size) gameEvents[currentGameEventIndex] else null

            // Pause before the next event, in milliseconds. A delay of 0 makes timeOut call
            // executeEvents synchronously, so runs of zero-delay events recurse on the same call
            // stack.
            var delay = 1000L
            when (currentGameEvent.eventType) {
                "MIDDLE_DROP", "DROP", "AUTO_DROP" -> {
                    // The event carries the player's hand at that moment, so the shown hand is
                    // replaced rather than edited.
                    currentTurnPlayer.meldCards = getMeldCards(currentGameEvent.userDetails!!.meldCards!!)
                    if (currentPointOfViewPlayer == currentTurnPlayer) {
                        cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
                    }

                    playerDropped.setData(currentGameEvent.userDetails.userUniqueId)
                    playersLL.value?.let { players ->
                        val player = players.find { it.userUniqueId == currentGameEvent.userDetails.userUniqueId }!!
                        player.status = currentGameEvent.eventType
                        val leaderboardPlayer = gameSummary.info.summary.find { p -> p.userUniqueId == player.userUniqueId }!!
                        // Points shown for the dropped player are start plus deal total from the
                        // summary; for example, 40 and 80 give 120. A player missing from the
                        // summary makes !! throw.
                        player.replayPoints = leaderboardPlayer.startTotalPoints + leaderboardPlayer.totalPoints
                        playersLL.notify()
                    }
                    delay = 2000
                }
                "playerTurn" -> {
                    turnCount = currentGameEvent.payload["data"]["turnCount"].asInt
                    playerTurn.setData(currentGameEvent.userDetails!!.userUniqueId)
                    delay = 2000
                }
                "pick" -> {
                    if (currentGameEvent.payload["data"]["pickFrom"].string == "deck") {
                        pickFromDeck.setData(Card.fromShortForm(currentGameEvent.payload["data"]["userPickedCard"].string))
                    } else {
                        // The open card left after this pick is the discard made before the last one
                        try {
                            // take(currentGameEventIndex) includes this pick event. With exactly
                            // one earlier discard, takeLast(2) returns a single item, so that
                            // discard becomes the open card. With none, [0] throws and openCard
                            // becomes null.
                            openCard = gameEvents.take(currentGameEventIndex).filter { it.eventType == "discard" }.takeLast(2)[0].let {
                                Card.fromShortForm(it.payload["data"]["discardCard"].string)
                            }
                        } catch (ex: Exception) {
                            openCard = null
                        }

                        log("openCardopenCardopenCard", openCard)
                        pickFromOpen.setData(Card.fromShortForm(currentGameEvent.payload["data"]["userPickedCard"].string))
                        openCardLD.value = openCard
                    }

                    // The hand is swapped one second later, so the pick animation plays before the
                    // event's hand (which now includes the picked card) appears.
                    timeOut(1000) {
                        currentTurnPlayer.meldCards = getMeldCards(currentGameEvent.userDetails!!.meldCards!!)
                        if (currentPointOfViewPlayer == currentTurnPlayer) {
                            cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
                        }
                    }
                    delay = 3000
                }
                "INACTIVE", "LEAVE_TABLE" -> {
                    playersLL.value?.let { players ->
                        players.find { it.userUniqueId == currentGameEvent.userDetails!!.userUniqueId }!!.status = currentGameEvent.eventType
                        playersLL.notify()
                    }
                    delay = 2000
                }
                "invalidShow" -> {
                    currentTurnPlayer.meldCards = getMeldCards(currentGameEvent.userDetails!!.meldCards!!)
                    if (currentPointOfViewPlayer == currentTurnPlayer) {
                        cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
                    }

                    playerInValidShow.setData(currentGameEvent.userDetails.userUniqueId)
                    playersLL.value?.let { players ->
                        players.find { it.userUniqueId == currentGameEvent.userDetails.userUniqueId }!!.status = "INVALID_SHOW"
                        playersLL.notify()
                    }
                    delay = 2000
                }
                "showDeclared" -> {
                    // The declared card is read from the top level of the payload, not from under
                    // "data" as in discard.
                    showDeclared.setData(Card.fromShortForm(currentGameEvent.payload["discardCard"].string))
                    if (currentPointOfViewPlayer == currentTurnPlayer) {
                        // The declaring player's final hand appears after one second, and only
                        // when that player is the point of view.
                        timeOut(1000) {
                            cardGroups.setData(getMeldCards(currentGameEvent.userDetails!!.meldCards!!) to NONE)
                        }
                    }

                    delay = 4000
                }
                "discard" -> {
                    openCard = Card.fromShortForm(currentGameEvent.payload["data"]["discardCard"].string)
                    // A discard right before showDeclared runs the showDeclared step at once and
                    // skips the discard animation. The return prevents scheduling a second chain,
                    // because the recursive call has already scheduled its own.
                    if (event?.eventType == "showDeclared") {
                        executeEvents()
                        return
                    }

                    if (event?.eventType == "invalidShow") delay = 1000 else delay = 3000

                    discardCard.setData(openCard!!)
                    timeOut(1000) {
                        // The event's stored hand still contains the discarded card, so one copy
                        // is removed before display.
                        currentTurnPlayer.meldCards = getMeldCards(removeDiscardedCard(currentGameEvent.userDetails!!.meldCards!!, currentGameEvent.payload["data"]["discardCard"].string))
                        if (currentPointOfViewPlayer == currentTurnPlayer) {
                            cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
                        }
                    }
                }
                "syncCards" -> {
                    // Every player's stored hand is refreshed, but only the point-of-view player
                    // sees a MOTION animation and a one-second pause; for others the next event
                    // runs immediately.
                    val meldCards = getMeldCards(currentGameEvent.userDetails!!.meldCards!!)
                    playersLL.value?.let { players ->
                        players.find { it.userUniqueId == currentGameEvent.userDetails.userUniqueId }!!.meldCards = meldCards
                    }
                    if (currentPointOfViewPlayer.userUniqueId == currentGameEvent.userDetails.userUniqueId) {
                        cardGroups.setData(meldCards to MOTION)
                        delay = 1000
                    } else delay = 0
                }
                else -> delay = 0
            }

            timeOut(delay) {
                executeEvents()
            }
        } else {
            // All events are done: the deal's leaderboard is shown, and five seconds later the
            // next deal loads or endGame fires.
            leaderboardPlayersLL.setData(gameSummary.info.summary)
            timeOut(5000) {
                if (++currentGame < games.size) {
                    getGameSummary(games[currentGame].gameUID!!)
                } else {
                    endGame.setData(true)
                }
            }
        }
    }

    /**
     * Converts short-form card strings into mutable groups of Card, keeping group order; for
     * example, [["x","y"],["z"]] gives two groups of two and one cards.
     */
    fun getMeldCards(melds: List<List<String>>): MutableList<MutableList<Card>> {
        return melds.map { meld -> meld.map { Card.fromShortForm(it) }.toMutableList() }.toMutableList()
    }

    fun getMelds(userUniqueId: String): List<List<String>> {
        // Any exception, such as a missing meldCards list or payload field, makes the player start
        // with an empty hand instead of stopping the replay.
        try {
            // Fallback order for the starting hand: the getUserGameCards event, else the first
            // pick's melds without the picked card, else the first discard's melds without the
            // discarded card. Events without userDetails are passed over.
            val userGameCards = gameEvents.find { it.userDetails?.userUniqueId == userUniqueId && it.eventType == "getUserGameCards" }
            if (userGameCards == null) {
                val firstPicked = gameEvents.find { it.userDetails?.userUniqueId == userUniqueId && it.eventType == "pick" }
                if (firstPicked == null) {
                    val firstDiscarded = gameEvents.find { it.userDetails?.userUniqueId == userUniqueId && it.eventType.startsWith("discard") }
                    return if (firstDiscarded == null) {
                        emptyList()
                    } else {
                        // The discard event's hand still holds the card about to be discarded, so
                        // that card is removed to recover the hand before the turn.
                        removeDiscardedCard(firstDiscarded.userDetails!!.meldCards!!, firstDiscarded.payload["data"]["discardCard"].string)
                    }
                }
                return removeDiscardedCard(firstPicked.userDetails!!.meldCards!!, firstPicked.payload["data"]["userPickedCard"].string)
            }

            return userGameCards.userDetails!!.meldCards!!
        } catch (ex: Exception) {
            ex.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Searches groups from last to first, taking the last match in each group. For melds
     * [["A","B"],["C","A"]] and "A" this returns 1 to 1. With duplicates, the last copy wins, and
     * -1 to -1 means the card was not found.
     */
    fun identifyDiscardedCard(melds: List<List<String>>, discardCard: String): Pair<Int, Int> {
        melds.indices.reversed().forEach { mIndex ->
            val index = melds[mIndex].lastIndexOf(discardCard)

            if (index != -1) {
                return mIndex to index
            }
        }

        return -1 to -1
    }

    fun jumpToTurn(turn: Int) {
        var isPrevious = true
        // Turn 1 maps to index 0 and a full reset. Other turns map to the first playerTurn event
        // with that turnCount, and -1 when the turn never happened, in which case nothing is
        // changed.
        val indexToJump = if (turn == 1) 0 else gameEvents.indexOfFirst { it.eventType == "playerTurn" && it.payload["data"]["turnCount"].asInt == turn }
        when (indexToJump) {
            0 -> {
                currentPointOfViewPlayer = resetGame().find { it.userUniqueId == currentPointOfView }!!
                cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
            }
            -1 -> isPrevious = false
            else -> {
                // Includes the target playerTurn event itself. Each player's state comes from
                // their latest event in this slice, and players with no event in it keep their
                // current hand and status.
                val seqEvents = gameEvents.take(indexToJump + 1)
                playersLL.getData()?.forEach { player ->
                    val lastEvent = seqEvents.findLast {
                        it.userDetails?.userUniqueId == player.userUniqueId
                    } ?: return@forEach

                    player.meldCards = getMeldCards(if (lastEvent.eventType == "discard") removeDiscardedCard(lastEvent.userDetails!!.meldCards!!, lastEvent.payload["data"]["discardCard"].string) else lastEvent.userDetails!!.meldCards!!)
                    // invalidShow becomes "INVALID_SHOW", other inactive types are copied as they
                    // are, and anything else counts as ACTIVE again, so a rewind can revive a
                    // player.
                    player.status = if (lastEvent.eventType == "invalidShow") "INVALID_SHOW" else if (inActiveEvents.contains(lastEvent.eventType)) lastEvent.eventType else "ACTIVE"
                }

                playersLL.notify()
                // The open card becomes the last discard up to the jump point. If there was none,
                // openCard keeps whatever value it already had.
                val lastEvent = seqEvents.findLast {
                    it.eventType == "discard"
                }

                if (lastEvent != null) {
                    openCard = Card.fromShortForm(lastEvent.payload["data"]["discardCard"].string)
                }
            }
        }

        if (isPrevious) {
            // Cancels the running chain; otherwise the old and the new loop would both call
            // executeEvents on the shared index.
            replayHandler.removeCallbacksAndMessages(null)

            openCardLD.value = openCard
            // The index is set inside the callback, so the replay resumes at the playerTurn event
            // itself and plays its turn announcement again; a full reset waits two seconds first.
            timeOut(if (indexToJump == 0) 2000 else 0) {
                currentGameEventIndex = indexToJump
                executeEvents()
            }
        }
    }

    /**
     * Returns a copy with at most one copy of the card removed, namely the one
     * identifyDiscardedCard finds. If the card is absent, the copy comes back unchanged.
     */
    fun removeDiscardedCard(melds: List<List<String>>, discardCard: String): MutableList<MutableList<String>> {
        // Each group is copied, so the passed-in meld cards (an event's stored hand) keep the card.
        val toRet = melds.map { it.toMutableList() }
        val (mIndex, index) = identifyDiscardedCard(melds, discardCard)

        if (mIndex != -1)
            toRet[mIndex].removeAt(index)
        return toRet.toMutableList()
    }

    fun resetGame(): List<Player> {
        // The open card starts as the discard whose discardedBy is "system", if one exists.
        gameSummary.info.discardsData.entrySet().find { el -> el.value["discardedBy"].string == "system" }?.let {
            openCard = Card.fromShortForm(it.value["card"].string)
        }
        currentTurn = gameSummary.info.gameDetails.tossWonPlayer
        // Players are ordered by seat, and each starting hand is flattened into a single group.
        // For example, [[a],[b,c]] becomes [[a,b,c]].
        val players = gameSummary.info.summary.sortedBy { it -> it.seatNo }.map { it2 ->
            if (format != "points") {
                // In non-points formats the shown pool score is start plus deal total, as a
                // string; for example, 20 and 35 give "55".
                it2.poolPoints = (it2.startTotalPoints + it2.totalPoints).toString()
            }
            Player(
                    it2._id,
                    gameSummary.info.gameDetails._id,
                    it2.seatNo,
                    gameSummary.info.gameDetails.tableId,
                    userName = it2.userName,
                    userUniqueId = it2.userUniqueId,
                    tossCard = it2.tossCard,
                    status = "ACTIVE",
                    userProfilePic = it2.userProfilePic,
                    meldCards = getMeldCards(mutableListOf(getMelds(it2.userUniqueId).flatten())),
                    replayPoints = it2.startTotalPoints)
        }

        // The turn starts with the toss winner. first throws if no player has that id, and then
        // playersLL is never set.
        return players.first { it.userUniqueId == currentTurn }.let {
            currentTurnPlayer = it
            playersLL.setData(players)
            players
        }
    }

    /**
     * A delay of 0 runs the callback at once on the calling thread, does not catch its exceptions,
     * and returns true. Otherwise it returns postDelayed's result. A delayed callback that throws
     * is only printed, and when that callback was executeEvents, no further step is scheduled.
     */
    fun timeOut(delay: Long, callback: () -> Unit): Boolean {
        return if (delay == 0L) {
            callback()
            true
        } else replayHandler.postDelayed({
            try {
                callback()
            } catch (ex: Exception) {
                ex.printTrace()
            }
        }, delay)
    }

    fun getGameSummary(gameId: String) {
        // Makes two calls in sequence: the summary, then the events. A failed summary shows an
        // alert and closes the activity; a failed events call does nothing.
        apiInterfaceReplay.summary(format.removeSuffix("rummy"), gameId).execute { gameSummary: GameSummary ->
            if (gameSummary.success) {
                apiInterfaceReplay.events(format.removeSuffix("rummy"), gameId).execute { events: GameEvents ->
                    if (events.success) {
                        try {
                            // Resets the position so that a new deal starts from its first event
                            // at turn 1.
                            currentGameEventIndex = 0
                            turnCount = 1
                            gameEvents = events.info.toMutableList()
                            // Only the first gameCutCards event is removed from the replay.
                            gameEvents.find { event -> event.eventType == "gameCutCards" }?.let { it1 ->
                                gameEvents.remove(it1)
                            }

                            this@GameReplayViewModel.gameSummary = gameSummary
                            // A missing openJoker makes !! throw, which the catch below prints,
                            // and the deal is not set up further.
                            jokerCard = Card.fromShortForm(gameSummary.info.gameDetails.openJoker!!)
                            gameSummary.info.discardsData.entrySet().find { el -> el.value["discardedBy"].string == "system" }?.let {
                                openCard = Card.fromShortForm(it.value["card"].string)
                            }

                            currentTurn = gameSummary.info.gameDetails.tossWonPlayer

                            currentPointOfView = if (gameSummary.info.summary.find { it.userUniqueId == userId } == null) {
                                currentTurn
                            } else userId

                            gameSummaryLL.setData(gameSummary)
                            resetGame().also { players ->
                                currentPointOfViewPlayer = players.find { it.userUniqueId == currentPointOfView }!!
                            }

                            // The point-of-view hand appears after six seconds, while the toss
                            // winner's turn is announced at once.
                            timeOut(6000) {
                                cardGroups.setData(currentPointOfViewPlayer.meldCards to NONE)
                            }
                            playerTurn.setData(currentTurn)
                        } catch (ex: java.lang.Exception) {
                            ex.printTrace()
                        }
                    }
                }
            } else {
                activity?.let { it2 ->
                    it2.gameAlert(context!!.getString(R.string.replay_not_available), context!!.getString(R.string.replay_not_available), context!!.getString(R.string.ok)) { _, d ->
                        d.dismiss()
                        activity?.finish()
                    }
                }
            }
        }
    }

    /**
     * On success the deals are sorted by currentDeal and the first one is loaded. An empty list
     * shows an alert and closes the activity. On failure with a non-empty list nothing happens.
     */
    fun getGames(gameDetails: JsonObject) {
        apiInterfaceReplay.getGames(gameDetails).execute {
            if (it.success) {
                if (it.info.isEmpty()) {
                    activity?.let { it2 ->
                        it2.gameAlert("No preview available", "No preview available", activity!!.getString(R.string.ok), "") { _, dialog ->
                            dialog.dismiss()
                            activity?.finish()
                        }
                    }
                } else {
                    games = it.info.sortedBy { it.currentDeal }
                    getGameSummary(games[++currentGame].gameUID!!)
                }
            } else {
                if (it.info.isEmpty()) {
                    activity?.let { it2 ->
                        it2.gameAlert("No preview available", "No preview available", activity!!.getString(R.string.ok), "") { _, dialog ->
                            dialog.dismiss()
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * postValue reaches observers later on the main thread, so the last value is also kept in
     * internalData for getData to return at once. The flatten callback runs synchronously before
     * posting, and a null value gives an empty list.
     */
    class CardsMutableLiveData(val callback: (List<Card>) -> Unit) : MutableLiveData<Pair<List<List<Card>>, CardsAnim>>() {
        private var internalData: Pair<List<List<Card>>, CardsAnim>? = null

        fun setData(data: Pair<List<List<Card>>, CardsAnim>?) {
            this.internalData = data
            this.callback.invoke(internalData?.first?.flatten()
                    ?: emptyList())
            super.postValue(internalData)
        }

        fun getData() = internalData
    }

    /**
     * The replay code uses NONE for plain hand updates and MOTION for the point-of-view player's
     * syncCards events.
     */
    enum class CardsAnim {
        NONE,
        FADE,
        MOTION
    }
}
