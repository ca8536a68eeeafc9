/*
 * Keeps the client-side state of one rummy table: our card groups, round fields, leaderboard
 * entries, skill-point slabs and rebuy settings, and turns it into socket messages and screen
 * events. The hand lives in _cardGroups as a list of mutable lists. The sorting, grouping, drag,
 * add and remove methods change those lists in place and republish them, and syncCards and
 * submitCards serialise them for the server. Screen events go through a queue that hands out one
 * event at a time and waits for acknowledgeEventProcessed before the next. Our own leaderboard
 * entry is found by user name, and among several entries by games played.
 */
package com.quareren.rummy.game.viewmodel

import android.graphics.Point
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.network.socket.GameClient
import com.quareren.rummy.common.utils.InstantLiveData
import com.quareren.rummy.common.utils.MutableInstantLiveData
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.game.data.ActiveTurn
import com.quareren.rummy.game.data.GameInfo
import com.quareren.rummy.game.data.Player
import com.quareren.rummy.game.data.PlayerDiscards
import com.quareren.rummy.game.data.PlayerToss
import com.quareren.rummy.game.data.ResultItem
import com.quareren.rummy.game.data.ResultResponse
import com.quareren.rummy.game.data.RoundWiseSP
import com.quareren.rummy.game.data.RoundWiseSPResponse
import com.quareren.rummy.game.data.SelectedCard
import com.quareren.rummy.game.data.SkillPointGroup
import com.quareren.rummy.game.data.SkillPointItem
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.profile.data.Meme
import com.quareren.rummy.profile.data.MemesResponse
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes the ApiService used for the memes, skill-point table and round-wise skill-point requests.
 * The socket client is not created here; connectToGame creates it.
 */
class GameViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * One queued notification for the screen. It carries a name such as "prizePool", "playerList",
     * "lbranks", "result" or "gameend", and an untyped payload that the receiver must cast
     * according to the name.
     */
    class Event(var eventName: String = "", var data: Any)

    /**
     * Receiver of queued events. processNextEvent hands nothing out while this is null, so events
     * wait in eventQueue until a callback is set.
     */
    private var callback: ((Event) -> Unit)? = null

    /**
     * Setting a callback does not flush events that are already waiting. They go out on the next
     * addEvent or acknowledgeEventProcessed.
     */
    fun setCallback(callback: ((Event) -> Unit)?) {
        this.callback = callback
    }

    private val eventQueue: Queue<Event> = LinkedList()
    /**
     * True from the moment an event is handed to the callback until acknowledgeEventProcessed is
     * called. If the receiver never acknowledges, every later event stays queued.
     */
    private var isProcessing = false

    private fun addEvent(eventName: String, data: Any) {
        eventQueue.offer(Event(eventName, data))
        processNextEvent()
    }

    private fun processNextEvent() {
        // Delivers at most one event per call. The callback runs on the caller's thread, so an
        // acknowledge made inside it re-enters here and hands out the next event before the first
        // invoke has returned.
        if (!isProcessing && eventQueue.isNotEmpty() && callback != null) {
            isProcessing = true
            val event = eventQueue.poll() ?: return
            callback?.invoke(event)
        }
    }


    // Marks the current event as handled and moves on to the next one
    fun acknowledgeEventProcessed() {
        isProcessing = false
        processNextEvent()
    }

    fun getCallback(): ((Event) -> Unit)? {
        return callback
    }


    private var memes: List<Meme> = arrayListOf()
    fun getMemes(): List<Meme> {
        return memes
    }

    fun setMemes(memes: List<Meme>) {
        this.memes = memes
    }

    /**
     * Replaced by getRoundWiseSkillPoints on success. It holds the full response list, or in
     * leaderboard mode only the rows of our own entry.
     */
    private var roundWiseSP: List<RoundWiseSP> = arrayListOf()
    fun getRoundWiseSP(): List<RoundWiseSP> {
        return roundWiseSP
    }

    fun setRoundWiseSP(roundWiseSP: List<RoundWiseSP>) {
        this.roundWiseSP = roundWiseSP
    }


    /**
     * Cards the user has picked, each with the index of the group it was taken from.
     * makeSeparateGroup and validateNoOfGroups remove cards through that index, so the indices
     * must still match _cardGroups when those methods run.
     */
    private val selectedCards = mutableListOf<SelectedCard>()
    fun getSelectedCards(): List<SelectedCard> {
        // Returns the backing list itself behind a read-only type, so callers see later changes
        // and clears.
        return selectedCards
    }


    fun getMemes(
        callback: ((MemesResponse) -> Unit)? = null
    ) {
        // Caches the response in memes before the optional callback runs, so getMemes() already
        // returns the new list inside it. No failure handler is passed.
        executeApiCall(apiService::getMemes, {

            this.memes = it.memes
            callback?.invoke(it)

        })
    }

    fun getRoundWiseSkillPoints(
        subscriptionId: String,
        isLeaderboard: Boolean,
        onSuccess: ((RoundWiseSPResponse) -> Unit)? = null,
        onFailure: ((BaseResponse) -> Unit)? = null
    ) {
        // onSuccess runs before roundWiseSP is replaced, so reading getRoundWiseSP() inside it
        // gives the previous list.
        executeApiCall({ apiService.getRoundWiseSkillPoints(subscriptionId) }, {
            serverLogger("getRoundWiseSkillPoints success")
            onSuccess?.invoke(it)
            if (isLeaderboard) {
                serverLogger("getRoundWiseSkillPoints isLeaderboard true size: ${it.roundWiseSps.size}")
                val lbMember = getOurPlayerRank()
                serverLogger("getRoundWiseSkillPoints lbMember ${lbMember.userName} entryNumber: ${lbMember.entryNumber}")
                // When our entry is not found (blank user name) or the response has no rows,
                // roundWiseSP keeps its old value. Otherwise only rows with our entryNumber stay:
                // rows with entry numbers 1, 2, 1 and our entry 1 keep the first and third.
                if (lbMember.userName.isNotEmpty() && it.roundWiseSps.isNotEmpty()) {
                    roundWiseSP = it.roundWiseSps.filter { sp -> sp.entryNumber == lbMember.entryNumber }
                        .toMutableList()
                    serverLogger("getRoundWiseSkillPoints lbMember ${lbMember.userName} roundWiseSps: ${it.roundWiseSps.size}")
                }
            } else {
                serverLogger("getRoundWiseSkillPoints isLeaderboard false size: ${it.roundWiseSps.size}")
                roundWiseSP = it.roundWiseSps
            }
        }, {
            serverLogger("getRoundWiseSkillPoints failed")
            onFailure?.invoke(it)
        })
    }

    fun getEntryWiseRounds(response: RoundWiseSPResponse, lbMember: LbMember): List<RoundWiseSP> {
        // Applies the same entry filter as the leaderboard branch above, but for any given member
        // and without touching roundWiseSP.
        return response.roundWiseSps.filter { it.entryNumber == lbMember.entryNumber }.toMutableList()
    }

    /**
     * When true, handleOurPlayerTurn sends a drop message once our turn starts. resetGame sets it
     * back to false.
     */
    var isUserOptedAutoDrop = false
    /**
     * Our user name, read once when the view model is built. Every "is this player us" comparison
     * below uses it.
     */
    private val playerName = getUserString("USER_NAME")

    var gameState = ""
    var psTimer = "0"
    private var gPsTimer = "0"


    var gameInfo = GameInfo()
    var gameId = ""
    var prizePool = ""
    private var playerList: List<Player> = arrayListOf()
    private var tossResponse = PlayerToss()
    /**
     * Parsed up to the first '/' as the round number, so "3/5" gives 3. connectToGame needs this
     * part to be a whole number. The full text also goes into the entry-id key and into messages
     * from the four-argument sendMessage.
     */
    var roundsCount = ""
    var totalRoundsCount = ""
    var dealer = ""
    var turnCount = ""
    var playerStatus = ""
    var jokerCard = ""
    var openCard = ""
    var showCardS = ""
    var cards = ""
    var activeTurn = ActiveTurn()
    var playerDiscards: List<PlayerDiscards> = arrayListOf()
    var lbMembers: List<LbMember> = arrayListOf()
    /**
     * Pairs of skill-point threshold and prize text. getSkillSlabs and defineSlabStatus search it
     * with indexOfFirst and treat the last pair as the top slab, so both assume it is ordered by
     * threshold.
     */
    private var skillPointSlabs: List<Pair<Double, String>> = arrayListOf()
    fun getSkillPointSlabs(): List<Pair<Double, String>> {
        return skillPointSlabs
    }

    fun setSkillPointSlabs(skillPointSlabs: List<Pair<Double, String>>) {
        this.skillPointSlabs = skillPointSlabs
    }

    private var resultResponse = ResultResponse()

    fun getSkillSlabs(): List<Pair<Double, String>> {
        // Only pool games with more than three slabs get a window. Every other case returns the
        // full list unchanged.
        if (gameInfo.gameType == "pool") {
            if (skillPointSlabs.size > 3) {
                val skillPoints = getPlayerSkillPoints()
                // Index of the first slab whose threshold is above our points. With thresholds
                // 0,10,20,30,40,50 and 25 points, this gives 3.
                var startingIndex = skillPointSlabs.indexOfFirst {
                    skillPoints < it.first
                }
                // No match means our points are at or above every threshold, and that case maps to
                // size, the top position.
                if (startingIndex == -1 || skillPoints > skillPointSlabs.last().first) {
                    startingIndex = skillPointSlabs.size
                }
                // Points below the first threshold give 0, which is treated like 1 so the window
                // never starts before slab 1.
                if (startingIndex == 0) {
                    startingIndex += 1
                }

                val result = mutableListOf<Pair<Double, String>>()
                // The window always opens with a zero entry labelled "0", whatever the first slab
                // is.
                result.add(Pair(0.0, "0"))

                // At the bottom the window is slabs 1 to 3. With the thresholds above, 5 points
                // give 10,20,30. The size check above guarantees these exist.
                if (startingIndex == 1) {
                    result.addAll(skillPointSlabs.slice(1..3))
                } else if (startingIndex == skillPointSlabs.size) {
                    // At the top the window is the last three slabs, so 60 points give 30,40,50.
                    result.addAll(
                        skillPointSlabs.slice(
                            skillPointSlabs.size - 3 until skillPointSlabs.size
                        )
                    )
                } else {
                    // Otherwise the window runs from the slab below to the slab above, so 25
                    // points give 20,30,40. When startingIndex is the last index, the window stops
                    // at the end of the list.
                    if (startingIndex + 1 < skillPointSlabs.size) result.addAll(
                        skillPointSlabs.slice(
                            startingIndex - 1..startingIndex + 1
                        )
                    )
                    else result.addAll(
                        skillPointSlabs.slice(
                            startingIndex - 1 until skillPointSlabs.size
                        )
                    )
                }
                // The top slab is appended unless the window already ends on it. So 25 points
                // return 0,20,30,40,50, and 60 points return 0,30,40,50.
                if (result.last().first != skillPointSlabs.last().first) {
                    result.add(skillPointSlabs.last())
                }

                return result
            } else {
                return skillPointSlabs
            }
        } else {
            return skillPointSlabs
        }
    }
    // autoReBuyAmount,autoReBuyStatus,autoreBuyCount
    private var autoReBuyStatus = Triple(false, false, false)
    /**
     * Only the third flag of this triple is read in this class, by defineSlabStatus.
     */
    fun getAutoReBuyStatus(): Triple<Boolean, Boolean, Boolean> {
        return autoReBuyStatus
    }

    fun setAutoReBuyStatus(autoReBuyStatus: Triple<Boolean, Boolean, Boolean>) {
        this.autoReBuyStatus = autoReBuyStatus
    }

    private var autoReBuyAmount = 0.0
    fun getAutoReBuyAmount(): Double {
        return autoReBuyAmount
    }

    fun setAutoReBuyAmount(autoReBuyAmount: Double) {
        this.autoReBuyAmount = autoReBuyAmount
    }

    private var autoReBuyAmountNew = 0.0
    fun getAutoReBuyAmountNew(): Double {
        return autoReBuyAmountNew
    }

    fun setAutoReBuyAmountNew(autoReBuyAmount: Double) {
        this.autoReBuyAmountNew = autoReBuyAmount
    }

    /**
     * A count above zero lets defineSlabStatus pick status 2 or 4 for a player above the top slab.
     * A count of zero gives status 0 there.
     */
    private var autoReBuyCount = 0
    fun getAutoReBuyCount(): Int {
        return autoReBuyCount
    }

    fun setAutoReBuyCount(autoReBuyCount: Int) {
        this.autoReBuyCount = autoReBuyCount
    }

    private var resetReBuyCount = 0
    fun getResetReBuyCount(): Int {
        return resetReBuyCount
    }

    fun setResetReBuyCount(autoReBuyCount: Int) {
        this.resetReBuyCount = autoReBuyCount
    }

    private var resetRebuyAmount = 0.0
    fun getResetRebuyAmount(): Double {
        return resetRebuyAmount
    }

    fun setResetRebuyAmount(autoReBuyAmount: Double) {
        this.resetRebuyAmount = autoReBuyAmount
    }

    private var zeroCommissionSaveAmount = 0.0
    fun getZeroCommissionSaveAmount(): Double {
        return zeroCommissionSaveAmount
    }

    fun setZeroCommissionSaveAmount(zeroCommissionAmount: Double) {
        this.zeroCommissionSaveAmount = zeroCommissionAmount
    }

    private var zeroCommissionBuyAmount = 0.0
    fun getZeroCommissionBuyAmount(): Double {
        return zeroCommissionBuyAmount
    }

    fun setZeroCommissionBuyAmount(zeroCommisionBuyAmount: Double) {
        this.zeroCommissionBuyAmount = zeroCommisionBuyAmount
    }


    /**
     * Set by defineSlabStatus. For the prize pool, 0 uses the top slab's text, 1 and 3 use the
     * minimum multiplier, 2 uses the maximum, and any other value uses the partial multiplier.
     */
    private var slabStatus = 0
    fun getSlabStatus(): Int {
        return slabStatus
    }

    fun setSlabStatus(slabStatus: Int) {
        this.slabStatus = slabStatus
    }

    /**
     * Each multiplier is multiplied by gameInfo.betAmount in defineSlabStatus to produce the prize
     * pool text.
     */
    private var minSlabsMultiplier = 0.0
    fun getMinSlabsMultiplier(): Double {
        return minSlabsMultiplier
    }

    fun setMinSlabsMultiplier(minSlabsMultiplier: Double) {
        this.minSlabsMultiplier = minSlabsMultiplier
    }

    private var maxSlabsMultiplier = 0.0
    fun getMaxSlabsMultiplier(): Double {
        return maxSlabsMultiplier
    }

    fun setMaxSlabsMultiplier(maxSlabsMultiplier: Double) {
        this.maxSlabsMultiplier = maxSlabsMultiplier
    }

    private var partialSlabsMultiplier = 0.0
    fun getPartialSlabsMultiplier(): Double {
        return partialSlabsMultiplier
    }

    fun setPartialSlabsMultiplier(partialSlabsMultiplier: Double) {
        this.partialSlabsMultiplier = partialSlabsMultiplier
    }

    fun getRaceTrackMembers(): List<LbMember> {
        try {
            val ourPlayerFilter = lbMembers.filter { it.userName == playerName }
            serverLogger("getRaceTrackMembers our players size: ${ourPlayerFilter.size}")
            ourPlayerFilter.sortedBy { it.gamesPlayed }
            // With one entry under our name, that entry is used. With several, the games-played
            // rule of getOurPlayerRank applies. With none, last() throws NoSuchElementException
            // and the catch returns an empty list.
            var ourPlayer = if (ourPlayerFilter.size == 1) {
                ourPlayerFilter[0]
            } else {
                val sortedPlayers = ourPlayerFilter.sortedBy { it.gamesPlayed }
                serverLogger("getRaceTrackMembers our players last entry games played: ${sortedPlayers.last().gamesPlayed}")
                if (sortedPlayers.last().gamesPlayed > 0) {
                    sortedPlayers.last()
                } else {
                    sortedPlayers[sortedPlayers.size - 2]
                }
            }

            val sortedMembers = arrangeRaceTrackMembers(ourPlayer)
            return sortedMembers
        } catch (e: Exception) {
            e.printStackTrace()
            return mutableListOf()
        }
    }

    /**
     * Builds the race-track list: our entry, then up to two entries ranked just above it, and
     * always the rank-1 member last. Our rank 7 gives ranks 7,6,5,1, rank 3 gives 3,2,1, and rank
     * 1 gives only the first rank-1 member. A missing rank is skipped, and ties take the first
     * match in lbMembers.
     */
    private fun arrangeRaceTrackMembers(lbMember: LbMember?): List<LbMember> {

        val result = mutableListOf<LbMember>()
        when (lbMember?.rank) {
            1 -> {
            }

            2 -> {
                lbMember?.let {
                    result.add(it)
                }
            }

            3 -> {
                lbMember?.let {
                    result.add(it)
                }
                lbMembers.firstOrNull { it.rank == 2 }?.let {
                    result.add(it)
                }
            }

            4 -> {
                lbMember?.let {
                    result.add(it)
                }
                lbMembers.firstOrNull { it.rank == 3 }?.let {
                    result.add(it)
                }
                lbMembers.firstOrNull { it.rank == 2 }?.let {
                    result.add(it)
                }
            }

            else -> {

                lbMember?.let {
                    result.add(it)
                }
                // The any check guarantees a match before firstOrNull, which keeps the !! below
                // from meeting null.
                if (lbMember != null && lbMembers.any { it.rank == lbMember.rank - 1 }) {
                    lbMembers.firstOrNull { it.rank == lbMember.rank - 1 }.let {
                        result.add(it!!)
                    }
                }
                if (lbMember != null && lbMembers.any { it.rank == lbMember.rank - 2 }) {
                    lbMembers.firstOrNull { it.rank == lbMember.rank - 2 }.let {
                        result.add(it!!)
                    }
                }

            }
        }
        lbMembers.firstOrNull { it.rank == 1 }?.let {
            result.add(it)
        }

        return result
    }

    /**
     * Takes totalSkillPoints from the first player in playerList whose name is ours. Returns 0.0
     * when we are not in the list.
     */
    private fun getPlayerSkillPoints(): Double {
        val joinedPlayers = playerList
        joinedPlayers.forEach { pl ->
            if (pl.playerName == playerName) {
                return pl.totalSkillPoints
            }
        }
        return 0.0
    }

    /**
     * Returns a blank LbMember when there are no members or none of them is ours.
     */
    private fun getOurPlayerRank(): LbMember {
        var ourPlayer = LbMember()
        if (lbMembers.isNotEmpty()) {
            serverLogger("getOurPlayerRank lb members not empty")

            val ourPlayerFilter = lbMembers.filter { it.userName == playerName }
            serverLogger("getOurPlayerRank our players size: ${ourPlayerFilter.size}")
            if (ourPlayerFilter.size == 1) {
                ourPlayer = ourPlayerFilter[0]
            } else if (ourPlayerFilter.isNotEmpty()) {
                // Several entries are sorted by games played, ascending. The last one is taken if
                // it has played a game. Otherwise all have played none and the second-to-last is
                // used. Games 1,0,3 pick the entry with 3, and 0,0 pick the first entry.
                val sortedPlayers = ourPlayerFilter.sortedBy { it.gamesPlayed }
                serverLogger("getOurPlayerRank our players last entry games played: ${sortedPlayers.last().gamesPlayed}")
                if (sortedPlayers.last().gamesPlayed > 0) {
                    ourPlayer = sortedPlayers.last()
                } else {
                    ourPlayer = sortedPlayers[sortedPlayers.size - 2]
                }
            }
        }
        return ourPlayer
    }

    /**
     * Returns one (name, rank) pair per player in playerList, or an empty list when lbMembers is
     * empty. A player without any leaderboard entry gets rank "0".
     */
    fun getRanks(): List<Pair<String, String>> {
        val ranks = mutableListOf<Pair<String, String>>()
        for (player in playerList) {
            if (lbMembers.isNotEmpty()) {
                serverLogger("getRanks lb members not empty for ${player.playerName}")
                val playerEntries = lbMembers.filter { it.userName == player.playerName }
                serverLogger("getRanks our player ${player.playerName} size: ${playerEntries.size}")
                if (playerEntries.isNotEmpty()) {
                    if (playerEntries.size == 1) {
                        ranks.add(Pair(playerEntries[0].userName, playerEntries[0].rank.toString()))
                    } else {
                        val sortedEntries = playerEntries.sortedBy { it.gamesPlayed }
                        // With several entries, the entry with the most games played among those
                        // whose skillPoints equal the player's totalSkillPoints is chosen. If none
                        // match, the entry with the most games played overall is used. The match
                        // is an exact Double comparison.
                        if (sortedEntries.lastOrNull { player.totalSkillPoints == it.skillPoints } != null) {
                            ranks.add(
                                Pair(
                                    sortedEntries.last { player.totalSkillPoints == it.skillPoints }.userName,
                                    sortedEntries.last { player.totalSkillPoints == it.skillPoints }.rank.toString()
                                )
                            )
                        } else {
                            ranks.add(Pair(sortedEntries.last().userName, sortedEntries.last().rank.toString()))
                        }
                    }
                } else {
                    serverLogger("getRanks player list is empty for ${player.playerName}")
                    ranks.add(Pair(player.playerName, "0"))
                }
            }
        }
        return ranks
    }


    private val _draggedCardPoint = MutableInstantLiveData<Point>()
    val draggedCardPoint: InstantLiveData<Point> = _draggedCardPoint
    fun setDraggedCardPoint(draggedCardPoint: Point) {
        _draggedCardPoint.postValue(draggedCardPoint)
    }

    /**
     * Exposes the mutable holder itself, so callers can set it without going through
     * setDraggedCardPoint.
     */
    fun get_draggedCardPoint(): MutableInstantLiveData<Point> {
        return _draggedCardPoint
    }

    private var gameClient: GameClient? = null
    /**
     * Logs every outgoing message with gameId, then hands it to the socket client. Before
     * connectToGame has created the client, the message is only logged.
     */
    fun sendMessage(message: String) {
        serverLogger("Game socket sending : $message", gameId)
        gameClient?.sendMessage(message)
    }

    fun sendPlayerDiscards(){
        // The format is playerdiscards#<gameId>:<table id>. When no JoinTable is set, string
        // interpolation writes "null" as the id.
        sendMessage("playerdiscards#${gameId}:${joinTable?.id}")
    }

    fun closeSocket() {
        serverLogger("Closing game socket", gameId)
        gameClient?.closeSocket()
    }

    private var joinTable: JoinTable? = null

    fun getJoinTable(): JoinTable? {
        return joinTable
    }

    fun setJoinTable(joinTable: JoinTable?) {
        this.joinTable = joinTable
    }

    /**
     * Returns true while no socket client exists. Otherwise it returns what the client reports for
     * reconnection attempts reached.
     */
    fun getReconnectionStatus(): Boolean {
        if (gameClient != null) {
            return gameClient?.getReconnectionAttemptsReached()!!
        }
        return true
    }

    fun connectToGame() {
        // Creates the socket client on the IO dispatcher and connects it. It uses our user id,
        // gameId, the round number from roundsCount, the entry id stored under gameId plus
        // roundsCount, and the table and config ids. getConfigId must not return null here.
        viewModelScope.launch(Dispatchers.IO) {
            gameClient = GameClient(Execute.EXECUTE_GAMESERVER)
            gameClient?.connect(
                userUUID = getUserString(USER_ID),
                gameUUID = gameId,
                roundsNo = roundsCount.substringBefore("/").toInt(),
                entryUUID = getUserString(ENTRYID + gameId + roundsCount),
                table_id = getTableId(),
                config_id = getConfigId()!!
            ) { event, items ->
                when {
                    event == OPEN_EVENT -> {
                        // On open, unless the last '~'-separated part of the payload is
                        // "pingpong", "connected" goes straight to the client without logging. For
                        // pool tables a pstimer request follows through sendMessage, which does
                        // log it.
                        if (items.first.split('~').lastOrNull() != "pingpong") {
                            gameClient?.sendMessage("connected")
                            if (joinTable?.gameType == "pool") sendMessage("pstimer#$gameId")
                        }
                    }

                    // Error events are only written to the debug log.
                    event.startsWith("error") -> {
                        Log.d("#####", items.second.toString())
                    }

                }
            }
        }
    }

    private var resultEndJob: Job? = null

    /**
     * Cancels any running countdown, waits duration one-second steps, then closes the socket. So 5
     * closes after about five seconds, and zero or a negative value closes at once.
     */
    private fun startCountdown(duration: Long) {
        resultEndJob?.cancel()
        resultEndJob = viewModelScope.launch {
            var remaining = duration
            while (remaining > 0) {
                delay(1000)
                remaining--
            }
            Log.d("#####", "closing game")
            closeSocket()
        }
    }

    private fun cancelTimer() {
        resultEndJob?.cancel()
    }

    /**
     * Closes the socket and stops any countdown when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        closeSocket()
        cancelTimer()
    }

    /**
     * Its name is sent as the show card by syncCards when finalSubmit is true.
     */
    var showCard: CardView? = null

    /**
     * Holds our hand as ordered groups of card codes. Most methods below mutate these inner lists
     * in place and then reassign or post the same object, so anyone holding the list sees the
     * changes.
     */
    private var _cardGroups = MutableInstantLiveData<MutableList<MutableList<String>>>()
    val cardGroups: MutableInstantLiveData<MutableList<MutableList<String>>> = _cardGroups

    //UI
    private var cardViews: List<CardView> = arrayListOf()

    fun getCardViews(): List<CardView> {
        return cardViews
    }

    fun setCardViews(cardViews: List<CardView>) {
        this.cardViews = cardViews
    }

    var activeTurnPlayer = ""
    var discardedCards: List<String> = arrayListOf()

    var isDropEnabled = true
    var maxAllowedDrop = -1
    var prizePoolNew = ""

    fun defineSlabStatus() {

        // Runs only when the number before '/' in roundsCount is greater than the one in
        // totalRoundsCount. Text that is not a number counts as 0, so "6/6" against "5" runs and
        // "5" against "5" does nothing.
        if ((roundsCount.substringBefore("/").trim().toIntOrNull() ?: 0) >
            (totalRoundsCount.substringBefore("/").trim().toIntOrNull() ?: 0)
        ) {


            // skillPointSlabs must not be empty here, because last() is read on every path.
            val playerSkillPoints = getPlayerSkillPoints()

            // get the above or approx slab
            var slabIndex = skillPointSlabs.indexOfFirst {
                playerSkillPoints < it.first
            }

            //check is above max slab
            if (playerSkillPoints > skillPointSlabs.last().first) {
                slabIndex = skillPointSlabs.size
            }

            // Example with thresholds 0,10,20,30 and the third rebuy flag false. 5 points give
            // index 1 and status 1. 15 points give index 2, between slabs, and status 1. 40 points
            // give index 4 (size), status 4 if autoReBuyCount is above 0, else 0. With the flag
            // true, the first two cases give 0 and the last gives 2.
            val slabStatus = if (slabIndex <= 1) { // on or below min slab
                if (autoReBuyStatus.third) {
                    0
                } else {
                    1
                }
            } else if (slabIndex == skillPointSlabs.size) {
                // above max slab
                if (autoReBuyCount > 0) {
                    if (autoReBuyStatus.third) {
                        2 //max
                    } else {
                        4
                    }
                } else {
                    0
                }
            } else { // in between min and max slabs
                if (autoReBuyStatus.third) {
                    0 //NA
                } else {
                    1
                }
            }
            // Only 0, 1, 2 and 4 come out of this method. The case 3 below serves values set
            // through setSlabStatus.
            this.slabStatus = slabStatus

            if (slabStatus != 0) {
                // With betAmount 100 and minSlabsMultiplier 1.5, status 1 gives 150.0 passed
                // through toDecimalFormat.
                prizePool = when (slabStatus) {
                    1, 3 -> {
                        (gameInfo.betAmount * minSlabsMultiplier).toDecimalFormat()
                    }

                    2 -> {
                        (gameInfo.betAmount * maxSlabsMultiplier).toDecimalFormat()
                    }

                    else -> {
                        (gameInfo.betAmount * partialSlabsMultiplier).toDecimalFormat()
                    }
                }
                addEvent("prizePool", prizePool)
            } else {
                // Status 0 takes the top slab's prize text as it is. Either way, prizePool is
                // queued as a "prizePool" event.
                prizePool = skillPointSlabs.last().second
                addEvent("prizePool", prizePool)
            }
        }
    }

    private val _skillPointsLiveData = MutableLiveData<List<SkillPointItem>>()
    val skillPointsLiveData: LiveData<List<SkillPointItem>>
        get() = _skillPointsLiveData

    fun getSkillpointsByApi() {
        executeApiCall(
            apiService::getSkillPointsInfoTable,
            {
                // Assigns value directly, which LiveData allows only on the main thread.
                _skillPointsLiveData.value = it.data
                Log.d("#####", it.toString())
            }
        ) {
            Log.d("#####", it.toString())
        }
    }

    //processing

    private fun getCardsString(): String {
        val cardsString = _cardGroups.value?.filter { it.isNotEmpty() }?.let { validGroups ->
            validGroups.fold("") { acc, group ->
                if (acc.isBlank()) {
                    group.joinToString(",")
                } else {
                    "$acc@${group.joinToString(",")}"
                }
            }
        } ?: ""
        log("Game View Model", "sorted groups: $cardsString")
        return cardsString
    }

    private fun getCardsStringWithStar(): String {
        // Same join as getCardsString but with '*' between groups. This is the form that
        // processCardGroups parses back.
        val cardsString = _cardGroups.value?.filter { it.isNotEmpty() }?.let { validGroups ->
            validGroups.fold("") { acc, group ->
                if (acc.isBlank()) {
                    group.joinToString(",")
                } else {
                    "$acc*${group.joinToString(",")}"
                }
            }
        } ?: ""
        log("Game View Model", "sorted groups with star: $cardsString")
        return cardsString
    }

    fun processCardGroups(cards: String) {
        // Splits groups on '*' and cards on ','. Groups that are empty or all blank are dropped,
        // so "a,b**c" gives [[a,b],[c]].
        val cardGroups = cards.split("*").mapNotNull { group ->
            group.split(",").toMutableList().takeIf { it.isNotEmpty() && !it.all { card -> card.isBlank() } }
        }.toMutableList()
        runOnMain {
            // A string with a single group is regrouped by sortCards from the original text. Two
            // or more groups are kept as the server sent them.
            if (cardGroups.size == 1) {
                sortCards(cards)
            } else {
                _cardGroups.value = cardGroups
            }
        }
    }

    fun sortCards(cards: String) {
        // Groups cards by their first character in the order s, h, d, c, each sorted by plain
        // string order. All "jo" entries form the first group. So "d2,s9,jo,s3" gives
        // [[jo],[s3,s9],[d2]].
        val priority = listOf('s', 'h', 'd', 'c')

        val cardList = cards.split(",")
        // An empty string leaves the current groups unchanged. Cards whose first character is not
        // s, h, d or c never reach the result, because it is built from the priority list.
        if (cards.isEmpty()) return

        // Step 1: Separate "jo" cards
        val jokerCards = cardList.filter { it == "jo" }.toMutableList()

        // Step 2: Group non-"jo" cards by their first character
        val grouped = cardList.filter { it != "jo" }.groupBy { it.first() }.mapValues { entry ->
            entry.value.sortedWith { card1, card2 ->
                card1.compareTo(card2)
            }
        }

        // Step 3: Sort groups based on custom priority [s, h, d, c]
        val sortedGroups = grouped.toSortedMap(compareBy { priority.indexOf(it) })

        // Step 4: Prepare the result in the order: s, h, d, c
        val result = priority.mapNotNull { sortedGroups[it]?.toMutableList() }.toMutableList()

        // Step 5: Add "jo" cards
        if (jokerCards.isNotEmpty()) {
            result.add(0, jokerCards.toMutableList()) // Add jokerCards as a new group
        }

        result.forEachIndexed { index, group ->
            log("Game View Model","group $index: ${group.joinToString(",")}")
        }

        runOnMain {
            _cardGroups.value = result
        }


    }

    fun sortWithinGroups() {
        // Sorts each group in place by string order and moves every "jo" to the end, so [jo,c9,c4]
        // becomes [c4,c9,jo]. It then reassigns the same list.
        val groupList = _cardGroups.value
        groupList?.forEachIndexed { index, group ->
            // Step 1: Separate "jo" into the last position
            val cardsWithoutJo = group.filter { it != "jo" }
            val joCards = group.filter { it == "jo" }

            // Step 2: Sort the rest of the cards
            val sortedCards = cardsWithoutJo.sortedWith { a, b ->
                a.compareTo(b)
            }

            // Combine sorted cards with "jo" at the end
            groupList[index] = (sortedCards + joCards).toMutableList()
        }

        // Finally update the live data
        _cardGroups.value = groupList
    }

    fun makeSeparateGroup(position: String) {
        try {
            // Moves every selected card into one new group, placed last for "right" and first for
            // any other position. Groups left empty stay in the list. remove takes the first card
            // with a matching name.
            val mutableGroups = _cardGroups.value

            val updatedGroup = mutableListOf<String>()

            selectedCards.forEach {
                mutableGroups?.get(it.groupIndex)?.remove(it.view.cardName)
                updatedGroup.add(it.view.cardName)
            }


            // Step 2: Update the cardGroups
            if (position == "right") {
                mutableGroups?.add(updatedGroup)
            } else {
                mutableGroups?.add(0, updatedGroup)
            }


            selectedCards.clear()
            _cardGroups.value = mutableGroups
        } catch (e: Exception) {
            // On any exception the selection is cleared and the groups are republished as they
            // stand, including any removals already made.
            frameCrash("making group $position", e)
            selectedCards.clear()
            _cardGroups.value = _cardGroups.value
        }

    }


    fun validateNoOfGroups(position: String): Boolean {
        // Dry run of makeSeparateGroup on copies of the groups. It returns true when the result,
        // with empty groups dropped, has at most six groups. Five untouched groups give six and
        // true, six give seven and false. It returns false when there are no groups.
        return _cardGroups.value?.let { lists ->
            // Step 1: Convert the list of lists into a mutable structure

            val mutableGroup = lists.map { it.toMutableList() }.toMutableList()

            // Step 2: Prepare a new mutable group for selected cards
            val updatedGroup = mutableListOf<String>()

            // Step 3: Remove selected cards from their original groups and add to updatedGroup
            selectedCards.forEach { selectedCard ->
                mutableGroup[selectedCard.groupIndex].remove(selectedCard.view.cardName)
                updatedGroup.add(selectedCard.view.cardName)
            }

            if (position == "right") {
                mutableGroup.add(updatedGroup)
            } else {
                mutableGroup.add(0, updatedGroup)
            }

            mutableGroup.removeAll { it.isEmpty() }

            mutableGroup.size <= 6

        } ?: false
    }

    /**
     * Clears only the selection and the auto-drop choice. Card groups and table fields keep their
     * values.
     */
    fun resetGame(value: Boolean = false) {
        selectedCards.clear()
        isUserOptedAutoDrop = false
    }

    private fun getValidGroups(): MutableList<MutableList<String>> {
        // Returns a new outer list of the non-empty groups. The inner lists are the same objects
        // held in cardGroups.
        return cardGroups.data?.filter { it.isNotEmpty() }?.toMutableList()
            ?: mutableListOf()
    }

    fun submitCards() {
        val groups = _cardGroups.value
        // Unlike getCardsString, this joins empty groups too. Once a group has been written, a
        // later empty group leaves an empty segment, so [[a,b],[],[c]] gives "a,b@@c". With no
        // groups at all the message ends in "null".
        val validCardGroups = groups?.fold("") { acc, group ->
            if (acc.isBlank()) {
                group.joinToString(",")
            } else {
                "$acc@${group.joinToString(",")}"
            }
        }
        log("Game View Model","submitted groups: $validCardGroups")
        sendMessage("eval#${gameId}:${joinTable?.id}:$validCardGroups")
    }

    fun syncCards(finalSubmit: Boolean = false) {

        // Stores the '*' form in cards. Only when that is non-empty does it send the '@' form with
        // the finalSubmit flag and, for a final submit, the show card's name. For example, groups
        // [[a,b],[c]] with false send groups#<gameId>:<table id>:a,b@c:false:.
        cards = getCardsStringWithStar()
        if (cards.isNotEmpty()) {
            sendMessage("groups#${gameId}:${joinTable?.id}:${getCardsString()}:${finalSubmit}:${if (finalSubmit) showCard?.cardName else ""}")
        }
    }

    // BACKEND RELATED STATUS FOR FRONTEND MANIPULATION




    private fun handleOurPlayerTurn() {
        // Acts only when the active turn player is us. It calls vibrate with 50 (appContext must
        // be set), plays the turn sound, and if auto drop was opted, sends a drop message through
        // timeOut(5000).
        if (activeTurnPlayer == playerName) {
            vibrate(RummyApplication.appContext!!, 50) {}
            playAudio(R.raw.turn_sound)

            if (isUserOptedAutoDrop){

                timeOut(5000) {
                    serverLogger("our player opted auto drop executing in discard",gameId)
                    sendMessage("drop#${gameId}:${joinTable?.id}")
                }
            }

        }
    }

    private fun updatePlayerStatus(name: String, status: String) {
        // Replaces the list with a copy in which every player with that name gets the new status.
        // The other players stay the same objects.
        playerList = playerList.map {
            if (it.playerName == name) it.copy(status = status) else it
        }.toMutableList()
    }

    // Refreshes our player's status from the player list and publishes the list
    private fun getPlayerStatus() {
        // If several players share our name, the last one's status wins. If none does,
        // playerStatus keeps its previous value.
        playerList.forEach {
            if (it.playerName == playerName) {
                playerStatus = it.status
            }
        }
        addEvent("playerList", playerList)
    }

    /**
     * Computes the same pairs as getRanks but queues them as an "lbranks" event instead of
     * returning them, so a change to the ranking rule applies to both.
     */
    private fun updateRanks() {
        val ranks = mutableListOf<Pair<String, String>>()
        for (player in playerList) {
            if (lbMembers.isNotEmpty()) {
                serverLogger("updateRanks lb members not empty for ${player.playerName}")
                val playerEntries = lbMembers.filter { it.userName == player.playerName }
                serverLogger("updateRanks our player ${player.playerName} size: ${playerEntries.size}")
                if (playerEntries.isNotEmpty()) {
                    if (playerEntries.size == 1) {
                        ranks.add(Pair(playerEntries[0].userName, playerEntries[0].rank.toString()))
                    } else {
                        val sortedEntries = playerEntries.sortedBy { it.gamesPlayed }
                        if (sortedEntries.lastOrNull { player.totalSkillPoints == it.skillPoints } != null) {
                            ranks.add(
                                Pair(
                                    sortedEntries.last { player.totalSkillPoints == it.skillPoints }.userName,
                                    sortedEntries.last { player.totalSkillPoints == it.skillPoints }.rank.toString()
                                )
                            )
                        } else {
                            ranks.add(Pair(sortedEntries.last().userName, sortedEntries.last().rank.toString()))
                        }
                    }
                } else {
                    serverLogger("updateRanks player list is empty for ${player.playerName}")
                    ranks.add(Pair(player.playerName, "0"))
                }
            }
        }
        addEvent("lbranks", ranks)
    }

    private fun processPlayers(players: List<ResultItem>): MutableList<ResultItem> {

        // Rotates the list so our player comes first, keeping the others in order, then pads it to
        // six with "empty" items. Players A, B, us, C become us, C, A, B, empty, empty. Longer
        // lists are not cut.
        val onLocalIndex = players.indexOfFirst { it.playerName == getUserString("USER_NAME") }
        val result: MutableList<ResultItem>
        if (onLocalIndex != -1) {
            result = ArrayList()
            result.addAll(players.subList(onLocalIndex, players.size))
            result.addAll(players.subList(0, onLocalIndex))
        } else {
            result = players.toMutableList()
        }

        while (result.size < 6) {
            result.add(ResultItem("empty"))
        }
        return result
    }

    fun handleOurPlayerRejoinReject() {
        // toMutableList copies only the outer list, so the rejoin entry changed below is the same
        // object the stored result already held.
        val players = resultResponse.players.toMutableList()
        val indexOfList =
            players.indexOfFirst { it.playerName == getUserString("USER_NAME") }

        if (indexOfList != -1) {
            players[indexOfList].rejoinResponse.playerStatus = "rejected"
            resultResponse.players = players
            addEvent("result", resultResponse)

        }


        // The "gameend" event with "lost" is queued whether or not our player was found.
        addEvent("gameend", "lost")
    }

    fun sendMessage(message: String, gameId: String, roundsCount: String, ourPlayerRejoin: Boolean = false) {
        serverLogger("Game socket sending : $message", gameId)
        if (message == "resetrebuy") {
            // "resetrebuy" is sent as <message>#<gameId>-<roundsCount>:<config id>. Every other
            // message also gets :<ourPlayerRejoin>. The text is logged twice: raw above with the
            // gameId parameter, and formatted by the one-argument sendMessage with the gameId
            // field.
            sendMessage("$message#${gameId}-${roundsCount}:${gameClient?.getConfigId()}")
        } else {
            sendMessage("$message#${gameId}-${roundsCount}:${gameClient?.getConfigId()}:${ourPlayerRejoin}")
        }
    }


    fun shiftCardInGroups(
        correctGroupIndex: Int,
        correctPosition: Int,
        droppedGroupIndex: Int,
        droppedCardIndex: Int,
        callback: (Pair<Int, Int>) -> Unit
    ) {
        // Dropping a card back on its own spot only reports that spot, without changing the
        // groups.
        if (correctGroupIndex == droppedGroupIndex && correctPosition == droppedCardIndex) {
            callback.invoke(Pair(droppedGroupIndex, droppedCardIndex))
        } else {
            val mutablecardGroups = _cardGroups.data
            val cardName = mutablecardGroups?.get(correctGroupIndex)?.removeAt(correctPosition)
            var usedCardPosition = droppedCardIndex
            try {
                // The card is removed before it is inserted, so a move within one group can make
                // the target index pass the end. In that case the catch inserts it one slot
                // earlier and reports that slot. For example, moving index 0 of [a,b,c] to 3 gives
                // [b,c,a] and reports 2.
                mutablecardGroups?.get(droppedGroupIndex)?.add(droppedCardIndex, cardName!!)
            } catch (e: Exception) {

                mutablecardGroups?.get(droppedGroupIndex)
                    ?.add(droppedCardIndex - 1, cardName!!)
                usedCardPosition = droppedCardIndex - 1
            }
            selectedCards.clear()

            val validGroups = getValidGroups()
            // If no group became empty, the holder is notified with the same lists. Otherwise the
            // groups without empty lists replace it. The callback follows through timeOut(60).
            if (cardGroups.value?.size == validGroups.size) {
                cardGroups.notify()
            } else {
                cardGroups.setData(validGroups)
            }
            timeOut(60) {
                callback.invoke(Pair(droppedGroupIndex, usedCardPosition))
            }
        }

    }

    fun removeCardFromGroup(cardGroupIndex: Int, card: String) {
        val groupList = _cardGroups.value

        // Removes a card only when the hand holds exactly 14 cards and the index names an existing
        // group, taking the first matching card. Any other case only logs to the server.
        if (groupList?.sumOf { it.size } == 14 && cardGroupIndex in groupList.indices
        ) {
            val group = groupList[cardGroupIndex]
            if (group.contains(card)) {
                group.remove(card)

                // Trigger LiveData update
                _cardGroups.postValue(groupList)
            } else {
                serverLogger(
                    "Card not found in the groups: ${getCardsString()} card: $card",gameId
                )
            }
        } else {
            serverLogger(
                "Invalid group index or empty card groups cardGroups: ${groupList?.size ?: "null"} groupIndex: $cardGroupIndex",gameId
            )
        }
    }

    fun addCardToLastGroup(card: String) {
        val groupList = _cardGroups.value
        // Appends to the last group only when the hand holds exactly 13 cards. Because the lists
        // are mutated in place, a second add without a removal sees 14 and is refused with a local
        // log.
        if (groupList?.sumOf { it.size } == 13) {
            // Get the last group
            val lastGroup = groupList.last()
            lastGroup.add(card)

            // Trigger LiveData update
            _cardGroups.postValue(groupList)
        } else {

            log("Game View Model","No card groups available to add the card")
        }

    }

    // Add card to a specific group
    fun addCardInGroup(groupIndex: Int, position: Int, card: String) {
        val groupList = _cardGroups.value
        // position must lie within 0 to the group's size, or add throws. An index outside the
        // groups with a non-empty hand puts the card in a new last group. With no groups, it only
        // logs.
        if (!groupList.isNullOrEmpty() && groupIndex in groupList.indices) {
            // Insert card at the specified position
            groupList[groupIndex].add(position, card)

            // Trigger LiveData update
            _cardGroups.postValue(groupList)
        } else {
            serverLogger(
                "Invalid group index or empty card groups cardGroups: ${groupList?.size ?: "null"} groupIndex: $groupIndex",gameId
            )
            if (!groupList.isNullOrEmpty()) {
                // Otherwise add the card as a new group
                groupList.add(mutableListOf(card))

                // Trigger LiveData update
                _cardGroups.postValue(groupList)
            }
        }
    }
}
