/*
 * Runs the shared state and socket traffic of a rummy table screen as an abstract view model.
 * Server events and REST results come in, are written to LiveData streams, and reach the game
 * fragment. Most streams have a shouldUpdate filter that compares old and new values, and
 * sometimes the fragment's current views, so repeated values are dropped. The player's hand lives
 * in cardGroups: it is sorted, checked as melds, scored by validateGroups (capped at 80), and sent
 * back with the syncCards emit. gameInfo and jokerCard are lateinit, so they must be assigned
 * before messaging, discard, sync or meld-check code runs. A coroutine started at construction
 * measures download speed every three seconds.
 */
package com.quareren.rummy.ui.game.viewModel

import android.graphics.Point
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.notify
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.livedata.InstantLiveData
import com.quareren.rummy.livedata.MutableInstantLiveData
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.GameInfo
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.MemeList
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.model.SendUserMessageModel
import com.quareren.rummy.ui.game.model.TableDetails
import com.quareren.rummy.ui.game.view.getCardRule
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardList
import com.quareren.rummy.utils.NotifyingThread
import com.quareren.rummy.utils.missingElements
import java.io.BufferedInputStream
import java.io.IOException
import java.net.URL
import com.quareren.rummy.retrofit.serverUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class GameViewModel(
    socketIO: SocketIoInstance
) : SocketIOViewModel(socketIO) {
    /**
     * Set once a game is joined; isGameStarted reports whether it has been assigned.
     * sendUserMessage, getGameDiscards and syncCards read its gameDetails._id and throw if it is
     * still unset.
     */
    lateinit var gameInfo: GameInfo
    /**
     * The wild card for the current game. Cards with its faceValue count as jokers in meld checks
     * and score 0. When its faceValue is "joker", aces are wild as well.
     */
    lateinit var jokerCard: Card
    /**
     * When set, its short form is appended to the last meld group in both the syncCards payload
     * and the afterPick snapshot.
     */
    var cardForShow: Card? = null
    var isOurUserDropped = false
    var isuserFirstTurnCompleted: Boolean = false
    var winningsPerJoin = 0.0
    var deposit_amount = 0.0
    var userTableDetails: Player? = null
    /**
     * The network-speed loop. checkingNetworkSpeed returns early while this is non-null, so only
     * one loop runs; onCleared cancels it.
     */
    var job: Job? = null
    /**
     * Cleared by the _players filter whenever the first player's gameId changes, so the list only
     * applies to one game.
     */
    var inActiveUsers: List<String> = listOf()

    var closeLeaderboard = MutableInstantLiveData<Boolean>()

    var isLeaderBardVisible = MutableInstantLiveData<Boolean>(false)
    var isChatActive: MutableInstantLiveData<Boolean> = MutableInstantLiveData(false)

    var currentDealCount = MutableInstantLiveData<Int>(0)
    var onReconnect = MutableInstantLiveData<String>("")
    var winningFireworksLD =
        MutableInstantLiveData<Pair<Int, List<LeaderboardPlayer>?>>()

    var groupId: String = ""

    /**
     * Holds the speed category and its display label: "N kb/s" after a timed download, or "No
     * Network".
     */
    val _networkSpeed =
        MutableInstantLiveData<Pair<SpeedChangeType, String>>()

    val networkSpeed: InstantLiveData<Pair<SpeedChangeType, String>> = _networkSpeed

    init {
        // gameNotification and gameMessage payloads are only logged; neither one changes any
        // state.
        on<JsonObject>("gameNotification") {
            it?.let {
                log("gameInfoApi1", "New game for user $userId gameNotification and ${it.toString()}")
            }
        }
        on<JsonObject>("gameMessage") { message ->
            try {
                message?.let {
                    log(
                        "gameInfoApi1",
                        "New game for user $userId gameMessage and ${message.toString()}"
                    )
                    log("socketIoMessage", "$message")
                }
            } catch (e: Exception) {
                e.printTrace()
            }
        }
        // Chat and meme messages of the table's players (sendUserMessage) reach the table as userMessage.
        executeOnBackground(ChatMessageOnEventRunnable(this, "userMessage", this))
        // Starts the background speed loop as soon as the view model is built.
        checkingNetworkSpeed()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is assigned
     * after the init block above. Only the socket callbacks registered there read it, and they run
     * once an event arrives.
     */
    val userId: String = retrieveString("USER_ID")
    var gameUid: String = ""

    /**
     * Each pass downloads one image, records the elapsed milliseconds, turns that into bytes per
     * second using a fixed size of 8192, publishes the category and label, and then waits 3 s. An
     * IOException, or an elapsed time of 0 ms, goes to notifyNoNetwork instead.
     */
    private fun checkingNetworkSpeed() {
        if (job != null) return
        // Periodically downloads a small image to estimate the connection speed
        job = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                val imageUrl = "https://speedtest.example/heart_7.png"
                // Despite its name, this holds the elapsed download time in milliseconds, not a
                // rate.
                var speed: Long = 0
                try {
                    val url = URL(serverUrl(imageUrl))
                    val startTime = System.currentTimeMillis()
                    val connection = url.openConnection()
                    val inputStream = BufferedInputStream(connection.getInputStream())
                    val buffer = ByteArray(1024)
                    inputStream.use {
                        // Reads the whole body and throws the bytes away, so the measured time
                        // covers the full transfer and not just the connection.
                        while (inputStream.read(buffer) != -1) {
                        }
                    }
                    val endTime = System.currentTimeMillis()
                    val timeTaken = endTime - startTime
                    speed = timeTaken
                } catch (e: IOException) {
                    speed = 0
                    log("SocketIo, timetaken", "Network speed: IOException")
                }
                if (speed != 0L) {
                    // The payload size is assumed, not counted. For example, 400 ms gives 8192 /
                    // 0.4 = 20480 bytes/s, which is MEDIUM with the label "20 kb/s".
                    val size = 8192
                    val timeInSeconds = speed / 1000.0
                    val speedInBytesPerSecond = size / timeInSeconds
                    _networkSpeed.value = Pair(
                        getSpeedCategory(speedInBytesPerSecond.toInt()),
                        "${(speedInBytesPerSecond.toInt() / 1024)} kb/s"
                    )
                    log(
                        "SocketIo, timetaken",
                        "Network speed: ${speedInBytesPerSecond.toInt()} bytes/second and speed is ${_networkSpeed.value}"
                    )
                } else {
                    notifyNoNetwork()
                    log("SocketIo, timetaken", "No Network")
                }
                // Besides pacing the loop, delay is where cancellation from onCleared takes
                // effect.
                delay(3000L)
            }
        }
    }


    fun getMemeList(callback: (MemeList) -> Unit) {
        apiServicesPlatform.getMemesList().execute(activity, false) {
            callback(it)
        }
    }

    /**
     * Sends a chat or meme message to the table only when the current game has a non-empty id;
     * otherwise nothing is sent and clb is never called. clb is also skipped when the server's
     * reply is null.
     */
    fun sendUserMessage(
        message: SendUserMessageModel,
        isMeme: Boolean = false,
        clb: ((it: AnyModel) -> Unit)? = null
    ) {
        if (!gameInfo.gameDetails._id.isNullOrEmpty())
            emit(
                "sendUserMessage", jsonObject(
                    "gameId" to gameInfo.gameDetails._id,
                    "message" to message.toJsonTree(),
                    "tableId" to tableId,
                    "userUniqueId" to userId,
                    "isMeme" to isMeme
                ),
                callback = { r: AnyModel? -> if (r != null) clb?.invoke(r) }
            )
    }

    fun getPoolGames(poolId: String, gameFormat: String, callback: (JsonArray) -> Unit) {
        apiInterfaceTournaments.getPoolGames(
            jsonObject(
                "poolId" to poolId,
                "gameFormat" to gameFormat
            )
        ).execute(activity, false) {
            // If info is not a JSON array, the callback gets an empty array, so callers never have
            // to handle an object or null.
            callback(if (it.info.isJsonArray) it.info.asJsonArray else JsonArray())
        }
    }

    fun getGameLeaderboard(gameId: String, gameFormat: String, callback: (AnyModel) -> Unit) {
        apiInterfaceTournaments.getGameLeaderboard(
            jsonObject(
                "gameId" to gameId,
                "gameFormat" to gameFormat
            )
        ).execute(activity, false) {
            callback(it)
        }
    }

    fun getActiveTournaments(callback: (AnyModel) -> Unit) {
        apiInterfaceTournaments.getActiveLiveTournaments(
            jsonObject(
                "userId" to userId
            )
        ).execute(activity, false) {
            callback(it)
        }
    }

    /**
     * Asks the server for the current game's discards. Unlike sendUserMessage, this does not check
     * the game id first, and the callback runs only for a non-null reply.
     */
    fun getGameDiscards(callback: ((it: AnyModel) -> Unit)? = null) {
        emit(
            "getGameDiscards", jsonObject(
                "gameId" to gameInfo.gameDetails._id,
                "tableId" to tableId
            ),
            callback = { r: AnyModel? -> if (r != null) callback?.invoke(r) }
        )
    }

    /**
     * Replaced only by a successful rank response; a failed or unsuccessful call leaves the
     * previous ranks in place.
     */
    var specialLeaderboardRanks: List<JsonObject> = emptyList()
    fun getSpecialTournamentUserRanks() {
        val players = players.value
        // Needs a loaded player list and at least one special leaderboard. It asks for the ranks
        // of the seated users in the first listed tournament.
        if (players != null && specialLeaderboardList.isNullOrEmpty().not()) {
            apiInterfaceTournaments.getSpecialTournamentUserRanks(
                jsonObject(
                    "tournamentId" to specialLeaderboardList!![0].Id,
                    "users_list" to players.map { it.userUniqueId }.toJsonTree(),
                )
            ).executeNoError(activity, false) {
                if (it != null && it.success) {
                    specialLeaderboardRanks = gson.fromJson<List<JsonObject>>(it.info)
                }
            }
        }

    }

    val _chatMessage = MutableInstantLiveData<AnyModel>()
    val chatMessage: InstantLiveData<AnyModel> = _chatMessage

    abstract fun getActiveGames(category: String)
    abstract fun addCardFromDeck(cardShortForm: Card)

    /**
     * A snapshot taken in afterPick: where the card came from, the picked card, the grouped hand,
     * and both point counts.
     */
    var stateAtPick: JsonElement? = null
    /**
     * The grouping that calculateLeastCount applies through sortCards. While this is null,
     * sortCards re-sorts the current cardGroups data.
     */
    var identifiedLeastCount: List<List<Card>>? = null
    var isNewGameTriggered = false
    fun isJokerInitialized() = ::jokerCard.isInitialized


    /**
     * The current hand flattened into one list. The cardGroups filter and afterUpdate keep it in
     * step, and isInShowStage compares against it.
     */
    var flattedCard = listOf<Card>()


    fun isGameStarted() = ::gameInfo.isInitialized
    var lastCardPosition: Float = 0f
    var firstCardPosition: Float = 0f

    val getGameDiscardsCalledForLeaderboard = mutableSetOf<String>()

    /**
     * If the cached hand has more than 14 cards, the filter refreshes it from the new value,
     * pushes a sync and rejects the update. Otherwise a null side, a different group count or a
     * different string form lets the update through. Equal values still pass when the fragment's
     * card-view tags no longer match the old groups. With no fragment, the left side becomes ""
     * and never equals a list's string, so the update passes.
     */
    val cardGroups: MutableInstantLiveData<List<List<Card>>> =
        MutableInstantLiveData(shouldUpdate = { old, new ->
            if (flattedCard.size > 14) {
                flattedCard = new?.flatten() ?: emptyList()
                syncCards()
                return@MutableInstantLiveData false
            }

            if (new == null || old == null || new.size != old.size || new.toString() != old.toString())
                return@MutableInstantLiveData true
            try {
                val cardsInGame = (gameFragment?.cardViews?.toList()?.map {
                    it.map { view ->
                        view.getTag(R.id.cardValue)
                    }
                }?.toString() ?: "") != old.toString()
                return@MutableInstantLiveData cardsInGame
            } catch (e: java.lang.Exception) {
                // If reading the views fails, the cached hand falls back to the old groups and the
                // update is rejected.
                flattedCard = old.flatten()
            }
            return@MutableInstantLiveData false
        }, afterUpdate = {
            flattedCard = it?.flatten() ?: emptyList()
        })

    val _onCardsReceived = MutableInstantLiveData<Boolean>()
    val onCardsReceived: InstantLiveData<Boolean> = _onCardsReceived

    val _droppedUser = MutableInstantLiveData<AnyModel>()
    val droppedUser: InstantLiveData<AnyModel> = _droppedUser

    /**
     * Players are compared index by index, so the same players in a new order count as a change.
     * inplayAmounts is compared by hashCode. If the data matches, the fragment's player views,
     * keyed by userUniqueId, are checked as well: a missing view or different view fields force an
     * update. An exception while reading the views rejects the update.
     */
    val _players = MutableInstantLiveData<List<Player>>(shouldUpdate = { old, new ->
        val size = old?.size ?: 0
        var isChanged = new == null || old == null || new.size != size
        if (!isChanged) {
            for (index in 0 until size) {
                val player = new!![index]
                val oldPlayer = old!![index]
                isChanged = !(player.userUniqueId == oldPlayer.userUniqueId &&
                        player.status == oldPlayer.status &&
                        player.seatNo == oldPlayer.seatNo &&
                        player.inWatchMode == oldPlayer.inWatchMode &&
                        player.inPlayAmt == oldPlayer.inPlayAmt &&
                        player.inplayAmounts?.hashCode() == oldPlayer.inplayAmounts?.hashCode() &&
                        player.tossCard == oldPlayer.tossCard)
                if (isChanged) break
            }
        }
        if (!isChanged) {
            try {
                val playersMap = gameFragment?.playerViews?.players
                isChanged = !(playersMap != null && playersMap.size == old!!.size)
                if (!isChanged) {
                    for (index in 0 until size) {
                        val oldPlayer = old!![index]
                        val playerNew = gameFragment?.playerViews?.players?.get(oldPlayer.userUniqueId)
                        isChanged = playerNew == null
                        if (isChanged) break
                        isChanged = !(playerNew!!.status == oldPlayer.status &&
                                playerNew.seatNo == oldPlayer.seatNo &&
                                playerNew.inWatchMode == oldPlayer.inWatchMode &&
                                playerNew.inPlayAmt == oldPlayer.inPlayAmt &&
                                playerNew.inplayAmounts?.hashCode() == oldPlayer.inplayAmounts?.hashCode() &&
                                playerNew.tossCard == oldPlayer.tossCard)
                        if (isChanged) break
                    }
                }
            } catch (e: Exception) {
                isChanged = false
            }
        }
        if (isChanged) {
            // A new gameId on the first player means a new game, so the inactive-user list from
            // the previous game is dropped.
            if (new?.firstOrNull()?.gameId != old?.firstOrNull()?.gameId) {
                inActiveUsers = listOf()
            }
        }
        isChanged
    })

    val players: InstantLiveData<List<Player>> = _players

    val _gameEnded = MutableInstantLiveData<String>()
    val gameEnded: InstantLiveData<String> = _gameEnded

    /**
     * Passes only when the drop state actually changes. Afterwards cardGroups is re-notified so
     * the hand redraws against the new drop state.
     */
    val _dropEnabled = MutableInstantLiveData<Pair<Droptype, Boolean>>(
        shouldUpdate = { old, new ->
            new != old
        }, afterUpdate = {
            cardGroups.notify()
        })
    val dropEnabled: InstantLiveData<Pair<Droptype, Boolean>> = _dropEnabled
    /**
     * Only a move from no value to a value passes; any later show card is filtered out while old
     * is still set.
     */
    val _opponentShowCard =
        MutableInstantLiveData<Pair<String, String>>(
            shouldUpdate = { old, new ->
                if (new != null && old == null) {
                    true
                } else
                    false
            })
    val opponentShowCard: InstantLiveData<Pair<String, String>> = _opponentShowCard

    /**
     * A change of turn, timer or grace timer always passes. An identical turn passes only when the
     * fragment's timer animation reports it is not running, so a stopped timer is restarted. With
     * no fragment, or on an exception, it is rejected.
     */
    val _playerTurn =
        MutableInstantLiveData<PlayerTurn>(shouldUpdate = { old, new ->
            return@MutableInstantLiveData if (
                new == null || old == null ||
                new.playerTurn != old.playerTurn ||
                new.playerTimer != old.playerTimer ||
                new.playerGraceTimer != old.playerGraceTimer
            ) true
            else {
                return@MutableInstantLiveData try {
                    ((gameFragment?.playerViews?.animateTimer?.isRunning == false))
                } catch (e: Exception) {
                    false
                }
            }
        })
    val playerTurn: InstantLiveData<PlayerTurn> = _playerTurn

    val afterPick = MutableInstantLiveData<Boolean>()

    val _show = MutableInstantLiveData<Pair<String, Boolean>>()
    val show: InstantLiveData<Pair<String, Boolean>> = _show

    /**
     * A trigger passes when either side is null or its startTime differs (GameTriggerChange).
     */
    val _gameTrigger = MutableInstantLiveData<GameTrigger>(shouldUpdate = GameTriggerChange)
    val gameTrigger: InstantLiveData<GameTrigger> = _gameTrigger

    /**
     * Only the listed settings fields count as a change; differences anywhere else in TableDetails
     * are filtered out.
     */
    val _tableDetails = MutableInstantLiveData<TableDetails>(shouldUpdate = { old, new ->
        log("gameTypeCheckkkkk", "$new")
        if (old == null || new == null) return@MutableInstantLiveData true
        if (new.settings?.timerGrace != old.settings?.timerGrace ||
            new.settings?.amount != old.settings?.amount ||
            new.settings?.joiningAmount != old.settings?.joiningAmount ||
            new.settings?.maxNoOfSpec != old.settings?.maxNoOfSpec ||
            new.settings?.maxNoOfPlayers != old.settings?.maxNoOfPlayers ||
            new.settings?.maxUsers != old.settings?.maxUsers ||
            new.settings?.tourneyCode != old.settings?.tourneyCode ||
            new.settings?.gameFormat != old.settings?.gameFormat ||
            new.settings?.isOpenChair != old.settings?.isOpenChair ||
            new.settings?.centralDeckType != old.settings?.centralDeckType
        ) return@MutableInstantLiveData true
        false
    })
    val tableDetails: InstantLiveData<TableDetails> = _tableDetails

    /**
     * Passes when the hash codes differ or the element-wise contents differ.
     */
    val _leaderboardPlayers =
        MutableInstantLiveData<List<LeaderboardPlayer>>(shouldUpdate = { old, new ->
            if (new.hashCode() != old.hashCode()) return@MutableInstantLiveData true
            if (new?.toList() != old?.toList()) return@MutableInstantLiveData true
            return@MutableInstantLiveData false
        })
    val leaderboardPlayers: InstantLiveData<List<LeaderboardPlayer>> = _leaderboardPlayers
    val _memeFilterName = MutableInstantLiveData<String>()
    val memeFilterName: InstantLiveData<String> = _memeFilterName
    val _chatMessageStatus = MutableInstantLiveData<String>()
    val chatMessageStatus: InstantLiveData<String> = _chatMessageStatus

    val amountTypeLD = MutableInstantLiveData<String>()
    /**
     * Every assignment is mirrored into amountTypeLD, so observers see the change.
     */
    var amountType = "Cash"
        set(value) {
            field = value
            amountTypeLD.data = value
        }

    var userAction = MutableLiveData("")

    /**
     * Thresholds are in bytes per second. For example, 8000 is LOW, 20480 is MEDIUM and 60000 is
     * HIGH.
     */
    private fun getSpeedCategory(speed: Int): SpeedChangeType {
        return when (speed) {
            0 -> SpeedChangeType.NONETWORK
            in 1..10000 -> SpeedChangeType.LOW
            in 10001..50000 -> SpeedChangeType.MEDIUM
            else -> SpeedChangeType.HIGH
        }
    }

    /**
     * Registers the chat listener again after connectivity returns. The speed loop is not
     * restarted while job is still set.
     */
    fun notifyNetworkAvailable() {
        // Chat and meme messages of the table's players (sendUserMessage) reach the table as userMessage.
        executeOnBackground(ChatMessageOnEventRunnable(this, "userMessage", this))
        checkingNetworkSpeed()
    }

    fun notifyNoNetwork() {

        // A failed probe is reported as no network only when the socket is also disconnected;
        // otherwise the last speed reading stays.
        if (socketIO.socket.connected().not()) {
            _networkSpeed.value = Pair(getSpeedCategory(0), "No Network")

        }
    }

    enum class SpeedChangeType {
        HIGH,
        MEDIUM,
        LOW,
        NONETWORK
    }

    /**
     * Holds one result per group, in the same order as the groups last passed to validateGroups.
     * It is rebuilt on every call.
     */
    val groupValidations = mutableListOf<SetTypes>()

    val _discardOpenCardsList = MutableInstantLiveData<PlayerCardAllDetails>()
    val discardOpenCardsList: InstantLiveData<PlayerCardAllDetails> = _discardOpenCardsList

    val _draggedCardPoint = MutableInstantLiveData<Point>()
    val draggedCardPoint: InstantLiveData<Point> = _draggedCardPoint

    val _anteData = MutableInstantLiveData<Pair<GameDetails, Boolean>>()
    val anteData: InstantLiveData<Pair<GameDetails, Boolean>> = _anteData

    /** A group's meld type, for LeastCountThread's search (the KO and tournament view models keep private copies). */
    fun groupValidation(group: List<Card>) = getGroupValidation(group)

    /**
     * Groups of fewer than 3 or more than 12 cards are NOTHING. Wild cards are printed jokers,
     * cards matching jokerCard's face, and aces when jokerCard is a printed joker. They are
     * removed first, and a group made only of wild cards counts as a sequence. The remaining cards
     * are converted to ranks through getCardRule. Same suit plus a valid sequence gives
     * PURE_SEQUENCE if there are no wild cards, and VALID_SEQUENCE otherwise. Same face in
     * distinct suits gives SET for fewer than 5 cards. Anything else is INVALID_SEQUENCE.
     */
    private fun getGroupValidation(group: List<Card>): SetTypes {
        if (group.size < 3 || (group.size in 3..12).not()) return SetTypes.NOTHING

        val filteredGroup =
            group.filterNot {
                it.faceValue == "joker" || it.faceValue == jokerCard.faceValue || (jokerCard.faceValue == "joker" && it.faceValue == "a")
            }
        if (filteredGroup.isEmpty()) return SetTypes.VALID_SEQUENCE// for all Joker  Set

        // The number of wild cards in the group; this is how many rank gaps the sequence check may
        // fill.
        val jokerCount = group.size - filteredGroup.size

        val globalJokerCardGroup =
            group.filter { it.faceValue == jokerCard.faceValue || (jokerCard.faceValue == "joker" && it.faceValue == "a") }

        val isJokerCardsExists = filteredGroup.size != group.size
        val isAllSuitesUnique = filteredGroup.map { it.suite }.toSet().size == filteredGroup.size

        val suiteCheck = filteredGroup.all { it.suite == filteredGroup[0].suite }
        val faceCardCheck = filteredGroup.all { it.faceValue == filteredGroup[0].faceValue }


        // Mutable because an ace may be rewritten from rank 1 to 14 below.
        val cards = filteredGroup.map { getCardRule(it, cardRules).order[0] }.toMutableList()

        // Ranks must be distinct and any gaps must be fillable by the jokers
        val isSequence = missingElements(cards).let { me ->
            if (me.isEmpty()) {
                return@let cards.toSet().size == cards.size
            } else {
                cards.toSet().size == cards.size && me.size <= jokerCount
            }
        }

        // When the low-ace reading fails, the ace is tried as high. For example, ranks 1, 12, 13
        // fail as they are, but 14, 12, 13 pass.
        val isConverted = if (!isSequence) {
            val oneIndex = cards.indexOf(1) // Find the index of the 1 value
            if (oneIndex != -1) {
                // Count the ace as high
                cards[oneIndex] = 14
                missingElements(cards).let { me ->
                    if (me.isEmpty()) {
                        return@let cards.toSet().size == cards.size
                    } else {
                        cards.toSet().size == cards.size && me.size <= jokerCount
                    }
                }
            } else {
                false // 1 not found in the array, so we can't replace it
            }
        } else isSequence
        return when {
            isJokerCardsExists.not() && suiteCheck && isConverted -> SetTypes.PURE_SEQUENCE
            isJokerCardsExists && suiteCheck && isConverted -> {
                // Wild-joker cards whose suit matches the run are put back as natural cards. For
                // example, with jokerCard 7, the group 5♥ 6♥ 7♥ gives ranks 5, 6, 7 with no gaps,
                // and 3 distinct ranks equals the group size, so it is PURE_SEQUENCE. A printed
                // joker keeps the distinct count below the group size, which gives VALID_SEQUENCE.
                if (globalJokerCardGroup.isNotEmpty() && filteredGroup.get(0).suite == globalJokerCardGroup.get(0).suite) {
                    val cards =
                        (filteredGroup + globalJokerCardGroup).map { getCardRule(it, cardRules).order[0] }
                            .toMutableList()
                    if (missingElements(cards).isEmpty().let { isEmpty ->
                            return@let if (isEmpty.not()) {
                                val oneIndex = cards.indexOf(1) // Find the index of
                                // the 1 value
                                if (oneIndex != -1) {
                                    cards[oneIndex] = 14
                                    // Check if the elements
                                    // are missing
                                    missingElements(cards).isEmpty()
                                } else {
                                    false // 1 not found in the array, so we can't replace it
                                }
                            } else {
                                return@let isEmpty
                            }
                        } && cards.toSet().size == group.size
                    ) SetTypes.PURE_SEQUENCE else SetTypes.VALID_SEQUENCE
                } else SetTypes.VALID_SEQUENCE
            }

            // Sequence checks are tried first. For example, three 9s in three suits reach this
            // branch and become a SET.
            faceCardCheck && isAllSuitesUnique -> {
                if (group.size < 5) SetTypes.SET else SetTypes.NOTHING
            }

            else -> SetTypes.INVALID_SEQUENCE
        }
    }

    /**
     * Resets the show and drop streams and the dropped flag, ready for the next deal.
     */
    fun clearShowData() {
        log("clearShowData1", _show.value)
        _show.value = null
        _dropEnabled.value = null
        isOurUserDropped = false
        log("clearShowData2", _show.value)
    }

    /**
     * Returns null if the players are not loaded yet or this user is not seated.
     */
    fun getMe() = players.value?.find { it.userUniqueId == userId }

    /**
     * Adds the card in the show slot to the cached hand, sorts both lists by suit and then face
     * value, and compares their string forms. Duplicate cards therefore have to match in count. It
     * returns false when there is no show-card view or when anything throws.
     */
    fun isInShowStage(n: List<List<Card>>): Boolean {
        try {
            if (gameFragment?.cardToShowView != null) {
                val cardToShow: View = gameFragment!!.cardToShowView!!
                val cardFaceValue = (cardToShow.getTag(R.id.cardValue).toString())

                val myCards = flattedCard.toMutableList()
                myCards.add(Card.fromShortForm(cardFaceValue))

                myCards.sortWith(compareBy({ it.suite }, { it.faceValue }))
                log("CardDebugggggP", "" + myCards.toString())
                log(
                    "CardDebugggggN",
                    "" + n.flatten().sortedWith(compareBy({ it.suite }, { it.faceValue }))
                        .toString()
                )
                return myCards.toString() == n.flatten()
                    .sortedWith(compareBy({ it.suite }, { it.faceValue })).toString()
            }

        } catch (e: Exception) {
            e.printTrace()
        }
        return false
    }

    /**
     * Cleared whenever the hand is re-sorted or re-published, so a selection never points at a
     * stale layout.
     */
    val selectedCards = mutableListOf<SelectedCard>()


    /**
     * Drops empty groups; an unset hand gives an empty list.
     */
    fun getValidGroups(): List<List<Card>> =
        cardGroups.data?.filter { it.isNotEmpty() }?.toMutableList() ?: arrayListOf()

    /**
     * If the card count changed, or the new hand has a card the old one lacks, the new grouping is
     * stored. Otherwise only a notify and a sync happen. Because containsAll ignores counts,
     * swapping one duplicate for another of the same size also takes that path.
     */
    fun compareAndUpdateCards(list: List<List<Card>>?) {
        val old = cardGroups.data?.flatten() ?: listOf()
        val new = list?.flatten() ?: listOf()
        if (old.size != new.size || old.containsAll(new).not()) {
            cardGroups.data = list
        } else {
            cardGroups.notify()
            syncCards()
        }
    }

    /**
     * Runs on a background worker: it clears the selection, removes empty groups from the hand,
     * and forces a notify when asked, even if the filter rejected the write.
     */
    fun notifyCards(shouldNotify: Boolean = false) {
        executeOnBackground {
            selectedCards.clear()
            cardGroups.data = getValidGroups()
            if (shouldNotify) cardGroups.notify()
        }
    }

    fun notifyMainData() {
        onCardsReceived.notify()
        cardGroups.notify()
        log("notifyMainData")
    }

    /**
     * A hand held as one group is split by suit, following the order of suites, and each suit
     * group is ordered by rule rank. Printed jokers are then put at the front of the first group,
     * and the result is synced and re-published. A hand that is already grouped keeps its groups;
     * each one is sorted by suit and then rank, and no sync happens in that branch.
     */
    fun sortCards(list: List<List<Card>>? = null) {
        val cards = list ?: cardGroups.data
        log("cardGroupsDebug", cards)
        if (cards == null) return
        if (cards.size == 1) {
            val formattedCards = mutableListOf<MutableList<Card>>()
            suites.forEach { suite ->
                val filteredCards = cards[0].filter { it.suite == suite }
                if (filteredCards.isNotEmpty())
                    formattedCards.add(
                        filteredCards.sortedWith(comparator =
                        Comparator { card1, card2 ->
                            getCardRule(card1, cardRules).order[0].compareTo(getCardRule(card2, cardRules).order[0])
                        }).toMutableList()
                    )
            }

            val jokerCards = cards[0].filter { it.faceValue == "joker" }
            if (jokerCards.isNotEmpty())
                formattedCards[0]
                    .addAll(0, jokerCards.sortedBy { it.suite })
            selectedCards.clear()
            cardGroups.data = formattedCards
            syncCards()
            notifyCards(true)
        } else {
            val cardGroups = mutableListOf<List<Card>>()
            cards.forEach {
                cardGroups.add(
                    it.sortedWith(compareBy({ card -> card.suite }, { card -> getCardRule(card, cardRules).order[0] }))
                        .toMutableList()
                )
            }
            selectedCards.clear()
            this.cardGroups.data = cardGroups
        }
    }

    /**
     * Scoring: with no pure sequence, every card counts. With a pure sequence and at least two
     * sequences in total, only INVALID_SEQUENCE and NOTHING groups count, so SETs are free. With a
     * single sequence, everything except the pure sequence counts, SETs included. Wild cards
     * always score 0. The total is capped at 80.
     */
    fun validateGroups(groups: List<List<Card>>? = cardGroups.data): Int {
        groupValidations.clear()
        var deductPoints = 0
        groups?.forEach { groupValidations.add(getGroupValidation(it)) }
        val pureSet = groupValidations.filter { it == SetTypes.PURE_SEQUENCE }.size
        val validSet = groupValidations.filter { it == SetTypes.VALID_SEQUENCE }.size
        if (pureSet == 0)
            groups?.forEach { group ->
                group.forEach { card ->
                    deductPoints += when (jokerCard.faceValue) {
                        "joker" -> if (card.faceValue == "a" || card.faceValue == jokerCard.faceValue) 0
                        else getCardRule(card, cardRules).value

                        else -> if (card.faceValue == jokerCard.faceValue) 0
                        else getCardRule(card, cardRules).value
                    }
                }
            }
        else if ((pureSet + validSet) >= 2) {
            groups?.forEachIndexed { index, group ->
                if (groupValidations[index] == SetTypes.INVALID_SEQUENCE || groupValidations[index] == SetTypes.NOTHING)
                    group.forEach { card ->
                        deductPoints += when (jokerCard.faceValue) {
                            "joker" -> if (card.faceValue == "a" || card.faceValue == jokerCard.faceValue) 0
                            else getCardRule(card, cardRules).value

                            else -> if (card.faceValue == jokerCard.faceValue) 0
                            else getCardRule(card, cardRules).value
                        }
                    }
            }
        } else
            groups?.forEachIndexed { index, group ->
                if (groupValidations[index] != SetTypes.PURE_SEQUENCE)
                    group.forEach { card ->
                        deductPoints += when (jokerCard.faceValue) {
                            "joker" -> if (card.faceValue == "a" || card.faceValue == jokerCard.faceValue) 0
                            else getCardRule(card, cardRules).value

                            else -> if (card.faceValue == jokerCard.faceValue) 0
                            else getCardRule(card, cardRules).value
                        }
                    }
            }
        if (deductPoints > 80) deductPoints = 80
        return deductPoints
    }

    /**
     * The count this side reports (points) and the count from validateGroups
     * (systemCalculatedPoints) both start at the 80 cap.
     */
    var points = 80
    var systemCalculatedPoints = 80
    /**
     * Before sending, it stores a lower point count on the fragment as the least count and records
     * the current turn (1 if there is no fragment). The emit then runs on a background worker with
     * the non-empty groups as short forms, with cardForShow added to the last group, and with
     * those least-count values.
     */
    fun syncCards(completeJob: (() -> Unit)? = null) {
        if (points < (gameFragment?.leastCountValueBE ?: 80)) {
            gameFragment?.leastCountValueBE = points
            gameFragment?.turnCountValueBE = gameFragment?.currentTurnCount ?: 1
        }
        executeOnBackground {
            val validGroups = getValidGroups()
            emit<AnyModel>(
                "syncCards", jsonObject(
                    "tableId" to tableId,
                    "userId" to userId,
                    "userUniqueId" to userId,
                    "gameId" to gameInfo.gameDetails._id,
                    "meldCards" to validGroups.map { it.map { card -> card.shortForm }.toMutableList() }
                        .also {
                            cardForShow?.let { card ->
                                it.last().add(card.shortForm)
                            }
                        }.toJsonTree(),
                    "leastCount" to gameFragment?.leastCountValueBE,
                    "leastTurn" to gameFragment?.turnCountValueBE
                ), callback = SyncCardsCallback(completeJob, this)
            )
        }
    }

    fun setDraggedCardPoint(draggedCardPoint: Point) {
        _draggedCardPoint.postValue(draggedCardPoint)
    }

    fun showIndividualPlayerCardsPopup(playerAllDetails: PlayerCardAllDetails) {
        _discardOpenCardsList.postValue(playerAllDetails)
    }

    /**
     * Stops the speed loop, which would otherwise keep polling after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun afterDiscard(card: String) {
        leastCountThread.run {
            AfterDiscardLambda(card, this).invoke()
            calculateLeastCount()
        }
    }

    /**
     * Sets the afterPick flag first, then records the pick snapshot. cardGroups.data must already
     * be set or this throws.
     */
    fun afterPick(from: String, card: String) {
        afterPick.value = true
        leastCountThread.run {
            stateAtPick = jsonObject(
                "pickedFrom" to from,
                "pickedCard" to card,
                "userCards" to (cardGroups.data!!.map { it.map { it.shortForm }.toMutableList() }
                    .also { it ->
                        cardForShow?.let { card ->
                            it.last().add(card.shortForm)
                        }
                    }.toJsonTree()),
                "userCount" to points,
                "actualCount" to systemCalculatedPoints
            )
        }
    }

    abstract fun joinTable(tournamentId: String)

    abstract fun leaveTable(callback: () -> Unit)

    abstract var tableId: String

    /**
     * Does nothing before gameInfo is set. Otherwise it applies identifiedLeastCount through
     * sortCards and then syncs the resulting hand.
     */
    fun calculateLeastCount() {
        if (isGameStarted())
            leastCountThread.run {
                sortCards(identifiedLeastCount)
                syncCards()
            }
    }

    /**
     * Skips the work until gameInfo is set; after that it rescores the current hand into
     * systemCalculatedPoints.
     */
    val leastCountThread = NotifyingThread {
        if (!isGameStarted()) {
            return@NotifyingThread
        }
        systemCalculatedPoints = validateGroups()
    }

    /**
     * Keeps its own backing list so reads see a write straight away. Each write through data or
     * value first passes the flattened hand to callback. data then publishes with postValue, while
     * value uses the parent setter.
     */
    class CardsMutableLiveData(val callback: (List<Card>) -> Unit) :
        MutableInstantLiveData<List<List<Card>>>() {
        private var internalData: List<List<Card>>? = null

        override var data: List<List<Card>>?
            get() = internalData
            set(value) {
                internalData = value
                callback(value?.flatten() ?: emptyList())
                postValue(internalData)
            }

        override var value: List<List<Card>>?
            get() = internalData
            set(value) {
                internalData = value
                callback(value?.flatten() ?: emptyList())
                super.value = internalData
            }
    }
}
