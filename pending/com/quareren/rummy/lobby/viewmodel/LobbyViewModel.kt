/*
 * Keeps the rummy lobby's state as LiveData (socket status, tables, leaderboards, skill-point
 * slabs, account, join results and one-off events), filled mostly by commands from the shared
 * socket client on RummyApplication. connectToLobby opens that socket, and each incoming (command,
 * payload) pair is moved to the main thread and given to handleServerCommand. handleServerCommand
 * casts the payload according to the command name and updates the matching LiveData or stored user
 * values. Leaderboard subscriptions and ranks are cached in fields so they can be applied again
 * whenever a new leaderboard list arrives, whatever order the commands come in. REST calls
 * (banners, referral link, round-wise skill points, token refresh) go through executeApiCall with
 * optional callbacks.
 */
package com.quareren.rummy.lobby.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.showLogout
import com.quareren.rummy.common.utils.extensions.showTimerDialog
import com.quareren.rummy.common.utils.extensions.showUpdateDialog
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.log
import com.quareren.rummy.common.utils.extensions.putUserString
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.common.utils.extensions.getAppString
import com.quareren.rummy.common.utils.extensions.getAppBoolean
import com.quareren.rummy.game.data.RoundWiseSP
import com.quareren.rummy.game.data.RoundWiseSPResponse
import com.quareren.rummy.game.ui.activity.GameActivity
import com.quareren.rummy.lobby.data.Account
import com.quareren.rummy.lobby.data.BannersResponse
import com.quareren.rummy.lobby.data.BuyInData
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.data.LbSubscription
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.MyGame
import com.quareren.rummy.lobby.data.ReferralResponse
import com.quareren.rummy.lobby.data.RefreshTokenApi
import com.quareren.rummy.lobby.data.Slabs
import com.quareren.rummy.lobby.data.Subscription
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.data.TableUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * apiService is used only for the REST calls; all socket traffic goes through
 * RummyApplication.lobbyClient, which is shared, so the connection state read and changed here is
 * global rather than owned by this instance.
 */
class LobbyViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * The status is a plain string: "disconnected" at start, then "connecting", "connected", or
     * "disconnected: " followed by the exception message.
     */
    private val _lobbySocketStatus = MutableLiveData("disconnected")
    val lobbySocketStatus: LiveData<String> get() = _lobbySocketStatus

    private val _lobbyGames = MutableLiveData<List<Table>>()
    val lobbyGames: LiveData<List<Table>> get() = _lobbyGames

    private val _leaderboards = MutableLiveData<List<Leaderboard>>()
    val leaderboards: LiveData<List<Leaderboard>> get() = _leaderboards

    private val _skillPointSlabs = MutableLiveData<List<Slabs>>()
    val skillPointSlabs: LiveData<List<Slabs>> get() = _skillPointSlabs

    private val _activeGames = MutableLiveData<JoinTable>()
    val activeGames: LiveData<JoinTable> get() = _activeGames

    private val _account = MutableLiveData(Account())
    val account: LiveData<Account> get() = _account

    /**
     * Starts as an empty JoinTable and is posted by both the "jointable" and "joinleaderboard"
     * commands, so observers can tell the two apart only from the JoinTable's own fields.
     */
    private val _joinTable = MutableLiveData(JoinTable())
    val joinTable: LiveData<JoinTable> get() = _joinTable

    /**
     * Carries one-off events as (command, payload) pairs, such as join denials, the online count,
     * logout and reset acknowledgements; the reset commands send "" as the payload.
     */
    private val _generalCommunication = MutableLiveData<Pair<String, String>>()
    val generalCommunication: LiveData<Pair<String, String>> get() = _generalCommunication

    /**
     * Holds the last "lbsubscriptions" payload so that a later "leaderboards" list can have the
     * subscriptions attached again.
     */
    private var lbSubscriptions: MutableList<LbSubscription> = mutableListOf()
    /**
     * Holds the last "leaderboardranks" payload as pairs of leaderboard id and its members,
     * applied again when "leaderboards" replaces the list.
     */
    private var lbRankList: MutableList<Pair<String, MutableList<LbMember>>> = mutableListOf()
    /**
     * Version last reported by "versioninfo"; it stays 0.0 until one arrives or setUpdatedVersion
     * is called, and an empty version string keeps the previous value.
     */
    private var updatedVersion: Double = 0.0

    /**
     * Runs from the client's connected callback without runOnMain, which is why it uses postValue.
     * It sends the handshake, then clears isReconnecting and sets shouldReconnect, so the session
     * id is appended only when the client flagged this connection as a reconnect.
     */
    private fun onSocketConnected() {
        _lobbySocketStatus.postValue("connected")
        serverLogger("Lobby socket connected isReconnecting: ${RummyApplication.lobbyClient.isReconnecting}")
        // With token T and session id S, a permitted reconnect sends "connect#T:S" so the server
        // can resume the session stored from "sid"; any other connection sends just "connect#T".
        if (RummyApplication.lobbyClient.isReconnecting && RummyApplication.lobbyClient.shouldReconnect) {
            sendMessage("connect#${getUserString("USER_TOKEN")}:${getUserString("SOCKET_SESSION_ID")}")
        } else {
            sendMessage("connect#${getUserString("USER_TOKEN")}")
        }
        RummyApplication.lobbyClient.isReconnecting = false
        RummyApplication.lobbyClient.shouldReconnect = true
    }

    private fun reportDisconnectError(exception: Exception) {
        // The exception's localized message is kept in the status so observers can show why the
        // socket dropped.
        _lobbySocketStatus.postValue("disconnected: ${exception.localizedMessage}")
        serverLogger("Lobby socket disconnected: ${exception.localizedMessage}")
    }

    private fun onSocketClosed() {
        _lobbySocketStatus.postValue("disconnected")
        serverLogger("Lobby socket disconnected")
    }

    /**
     * Logs the message, then forwards the raw string unchanged to the lobby client; screens use
     * this to send lobby commands as well.
     */
    fun sendMessage(message: String) {
        // The connect message carries the user token, so it is not logged as is
        serverLogger(if (message.startsWith("connect#")) "connect#<redacted>" else message)
        RummyApplication.lobbyClient.sendMessage(message)
    }

    /**
     * Works on the IO dispatcher. It clears reconnectionAttemptsReached first, so
     * getReconnectionStatus reports false once a new attempt starts. When a socket exists and its
     * channel is still open or active, nothing more happens, so repeated calls do not open a
     * second connection.
     */
    fun connectToLobby() {
        viewModelScope.launch(Dispatchers.IO) {
            serverLogger("lobby client new instance")
            RummyApplication.lobbyClient.reconnectionAttemptsReached = false
            // Connect only when there is no socket yet or its channel is both closed and inactive
            if (RummyApplication.lobbyClient.socket == null ||
                (RummyApplication.lobbyClient.socket?.channel()?.isOpen == false &&
                        RummyApplication.lobbyClient.socket?.channel()?.isActive == false)
            ) {
                _lobbySocketStatus.postValue("connecting")
                // The callbacks are, in order, incoming command, connected, error and closed; the
                // command and error paths are moved to the main thread because handleServerCommand
                // sets LiveData values directly, which LiveData only allows there.
                RummyApplication.lobbyClient.connect(
                    { command -> runOnMain { handleServerCommand(command) } },
                    { onSocketConnected() },
                    { exception -> runOnMain { reportDisconnectError(exception) } },
                    { onSocketClosed() }
                )
            }
        }
    }

    /**
     * Merges an "updates" payload into both the table list and the leaderboard list on the main
     * thread. Each table takes the first update with its id and type "ld_pool_real" or
     * "ld_stake_real", and each leaderboard takes the first with its id and type "leaderboard".
     * Matched items are replaced with copies and not changed in place.
     */
    private fun updateTableData(updates: MutableList<TableUpdate>) {
        runOnMain {
            var isSomeTableUpdated = false
            val tables = _lobbyGames.value ?: emptyList()
            val updatedTables = tables.map { table ->
                val update =
                    updates.firstOrNull { it.id == table.id && (it.type == "ld_pool_real" || it.type == "ld_stake_real") }
                if (update != null) {
                    // Only a difference in players or totalTablePlayers marks the list as changed;
                    // for example, a table showing 3 of 6 players that receives another 3-of-6
                    // update does not count as changed.
                    if (!(table.tableUpdate?.players == update.players && table.tableUpdate?.totalTablePlayers == update.totalTablePlayers)) {
                        isSomeTableUpdated = true
                        serverLogger(
                            "Lobby table update for ${
                                table.gameType
                            } ${table.round.roundCount} rounds ${table.buyInsInfo[0].buyInAmount}/- == total table players ${update.tablePlayers}"
                        )

                    }
                    table.copy(tableUpdate = update, isActive = update.isActive)
                } else {
                    table
                }
            }

            val leaderboards = _leaderboards.value ?: emptyList()
            var isSomeLbUpdated = false
            val updatedLeaderboards = leaderboards.map { leaderboard ->
                val update =
                    updates.firstOrNull { it.id == leaderboard.id && it.type == "leaderboard" }
                if (update != null) {
                    if (!(leaderboard.tableUpdate?.players == update.players && leaderboard.tableUpdate?.totalTablePlayers == update.totalTablePlayers)) {
                        isSomeLbUpdated = true
                        serverLogger(
                            "Leaderboard table update for ${
                                if (leaderboard.stakegame) {
                                    "points"
                                } else {
                                    "pools"
                                }
                            } ${leaderboard.round.roundCount} rounds ${leaderboard.buyInsInfo[0].buyInAmount}/- == total table players ${update.tablePlayers}"
                        )

                    }
                    leaderboard.copy(tableUpdate = update)
                } else {
                    leaderboard
                }
            }

            // Each list is published only when one of its items changed, so observers are not
            // notified again for identical player counts.
            if (isSomeTableUpdated) {
                _lobbyGames.value = updatedTables
            }
            if (isSomeLbUpdated) {
                _leaderboards.value = updatedLeaderboards
            }
        }
    }

    /**
     * Keeps the rows whose entry number equals the member's, in their original order, and returns
     * an empty list when none match.
     */
    fun getEntryWiseRounds(response: RoundWiseSPResponse, lbMember: LbMember): List<RoundWiseSP> {
        val entryWiseResponse = mutableListOf<RoundWiseSP>()
        response.roundWiseSps.forEach {
            if (it.entryNumber == lbMember.entryNumber) {
                entryWiseResponse.add(it)
            }
        }
        return entryWiseResponse.toList()
    }

    /**
     * Only a success callback is passed here; both that callback and onResult are optional.
     */
    fun getBanners(onResult: ((BannersResponse) -> Unit)? = null) {
        executeApiCall(
            serviceCall = {
                apiService.getBanners()
            },
            onSuccess = { onResult?.invoke(it) }
        )
    }

    fun getRoundWiseSkillPoints(
        subscriptionId: String,
        onResult: ((RoundWiseSPResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        executeApiCall(
            serviceCall = {
                apiService.getRoundWiseSkillPoints(subscriptionId)
            },
            onSuccess = { onResult?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    /**
     * Performs the REST call; the public refreshToken with no arguments builds the request and
     * decides what happens on success or failure.
     */
    private fun refreshToken(
        requestBody: RefreshTokenApi.RefreshTokenRequest,
        onResult: ((RefreshTokenApi.RefreshTokenResponse) -> Unit)? = null,
        onError: ((BaseResponse) -> Unit)? = null
    ) {
        executeApiCall(
            serviceCall = {
                apiService.refreshToken(requestBody)
            },
            onSuccess = { onResult?.invoke(it) },
            onError = { onError?.invoke(it) }
        )
    }

    fun getReferralLink(onResult: ((ReferralResponse) -> Unit)? = null) {
        executeApiCall(
            serviceCall = {
                apiService.getReferralLink()
            },
            onSuccess = { onResult?.invoke(it) }
        )
    }

    /**
     * Sets the LiveData with value, so it has to run on the main thread, as it does when called
     * from handleServerCommand. Each field is stored as a string, and the balance is the sum of
     * the three amounts: deposit 100, winnings 50 and bonus 20 store a balance of 170.
     */
    fun updateAccountId(account: Account) {
        _account.value = account
        putUserString("USER_NAME", account.username)
        putUserString("USER_ACCOUNT_ID", account.id)
        putUserString("USER_DEPOSITS", "${account.deposit}")
        putUserString("USER_WINNINGS", "${account.winnings}")
        putUserString("USER_BONUS", "${account.bonus}")
        putUserString("USER_BALANCE", "${account.winnings + account.deposit + account.bonus}")
    }

    /**
     * Builds one MyGame for every buy-in across all lobby tables whose subscription has started
     * and whose gameConfigId equals the given table's id. With a null table the id compared is
     * null. The rows come back sorted by bet amount, lowest first.
     */
    fun getMyGames(table: Table?): List<MyGame> {
        val myGames = mutableListOf<MyGame>()
        _lobbyGames.value?.forEach { it ->
            it.buyInsInfo.forEach { buyInData ->
                if (buyInData.subscription.isSubStarted && buyInData.subscription.gameConfigId == table?.id) {
                    val myGame = MyGame()
                    myGame.table = it
                    myGame.buyInId = buyInData.buyInId
                    myGame.gameType = it.gameType
                    myGame.betAmount = buyInData.buyInAmount
                    myGame.totalRounds = "${it.round.roundCount}"
                    myGame.completedRounds = buyInData.subscription.gamesPlayed
                    myGame.subscriptionId = buyInData.subscription.subscriptionId
                    myGame.skillPoints = buyInData.subscription.skillPoints.toDouble()

                    // Looks up the slab thresholds delivered by "skillpointslabs"; an empty slabId
                    // or an id with no match gives an empty list.
                    val gameSlabs = if (buyInData.subscription.slabId.isNotEmpty()) {
                        val slabs = _skillPointSlabs.value?.find { it.slabId == buyInData.subscription.slabId }?.slabs ?: mutableListOf()
                        slabs
                    } else {
                        mutableListOf()
                    }
                    myGame.slabs = gameSlabs

                    // Sort the gameSlabs if there are more than one item
                    if (myGame.slabs.size > 1) {
                        myGame.slabs.sortBy { it.first }
                    }

                    // Calculate the winnings
                    val winnings = myGame.slabs.filter {
                        buyInData.subscription.skillPoints.toDouble() >= it.first
                    }.let {
                        if (it.isNotEmpty()) {
                            it.last().second
                        } else {
                            0.0
                        }
                    }
                    myGame.winnings = winnings

                    myGames.add(myGame)
                }
            }
        }
        if (myGames.size > 1) {
            myGames.sortBy { it.betAmount }
        }
        return myGames
    }

    /**
     * Returns one leaderboard copy for each entry of each active buy-in subscription. In each
     * copy, that buy-in's subscription holds only the single entry and the other buy-ins are left
     * as they were, so a buy-in with 3 entries yields 3 copies.
     */
    fun getMyLeaderboards(): List<Leaderboard> {
        val data = mutableListOf<Leaderboard>()
        _leaderboards.value?.let { leaderBoards ->
            leaderBoards.forEach { lb ->
                lb.buyInsInfo.forEach { buyInData ->
                    if (buyInData.subscription.isActive) {
                        buyInData.subscription.entries.forEach {
                            val d = lb.buyInsInfo.map { item ->
                                if (item == buyInData) {
                                    return@map item.copy(subscription = item.subscription.copy(entries = listOf(it)))
                                }
                                item
                            }
                            data.add(lb.copy(buyInsInfo = d.toList()))
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * Adds up the winning amounts of members whose userName equals the stored USER_NAME across all
     * leaderboards, skipping "TBA". The amounts 25.5, "TBA" and 10 give 35.5.
     */
    fun getMyLeaderboardsWinnings(): Double {
        var winningAmount = 0.0
        _leaderboards.value?.let {
            it.forEach { lb ->
                val myResults = mutableListOf<LbMember>()
                lb.lbMembers.forEach { lbMember ->
                    if (lbMember.userName == getUserString("USER_NAME")) {
                        myResults.add(lbMember)
                    }
                }

                myResults.forEach { result ->
                    if (result.winningAmount != "TBA") {
                        winningAmount += result.winningAmount.toDouble()
                    }
                }
            }
        }
        return winningAmount
    }

    /**
     * Runs on the main thread through runOnMain, so it can set LiveData values directly. The
     * payload type is chosen only by the command name and cast without a check; command names not
     * listed here are ignored.
     */
    private fun handleServerCommand(onListTaskComplete: Pair<String, Any?>) {
        log("Lobby View Model", "viewmodel: ${onListTaskComplete.first}")
        when (onListTaskComplete.first) {
            "priceperround" -> {
                // Changes reBuyInAmount in place on the existing buy-ins, using the first pair
                // whose id equals the buyInId.
                val priceUpdates = onListTaskComplete.second as MutableList<Pair<String, Double>>
                val tables = _lobbyGames.value
                tables?.let { games ->
                    games.forEach {
                        it.buyInsInfo.forEach { buyInData ->
                            val updatedPrice =
                                priceUpdates.filter { pair -> pair.first == buyInData.buyInId }
                            if (updatedPrice.isNotEmpty()) {
                                buyInData.reBuyInAmount = updatedPrice[0].second
                            }
                        }
                    }
                    // The same list instance is set again, because LiveData notifies observers on
                    // every setValue even when the list object has not changed.
                    _lobbyGames.value = games
                }
            }

            "tables" -> {
                _lobbyGames.value = onListTaskComplete.second as List<Table>
            }

            "leaderboards" -> {
                // After the list is replaced, the cached subscriptions and ranks are applied to
                // it, so a new list does not lose data that arrived earlier.
                _leaderboards.value = onListTaskComplete.second as List<Leaderboard>

                // Every buy-in's subscription is first reset to an empty LbSubscription, so
                // buy-ins missing from the cache end up with none. Each cached subscription is
                // then attached to the buy-in that matches both its leaderboard id and buy-in id;
                // one with no match is dropped.
                if (lbSubscriptions.isNotEmpty()) {
                    _leaderboards.value?.let { leaderboards ->
                        leaderboards.forEach { it ->
                            it.buyInsInfo.forEach { subscription ->
                                subscription.subscription = LbSubscription()
                            }
                        }
                        lbSubscriptions.forEach { sub ->
                            leaderboards.find { it.id == sub.leaderboardId }
                                ?.let { lb ->
                                    lb.buyInsInfo.find { it.buyInId == sub.buyInId }
                                        ?.let { it.subscription = sub }
                                }
                        }
                        _leaderboards.value = leaderboards
                    }
                }

                // Each ranked leaderboard gets its members reordered with the current user's rows
                // first. Members [A, Me, B] become [Me, A, B], and the relative order within each
                // group is kept.
                if (lbRankList.isNotEmpty()) {
                    _leaderboards.value?.let { leaderboards ->
                        leaderboards.forEach { lb ->
                            lbRankList.forEach { (leaderboardId, leaderboardResult) ->
                                val leaderboard = leaderboards.find { it.id == leaderboardId }
                                leaderboard?.let {
                                    // Put the current user's results first, followed by everyone else's
                                    val filteredAndSortedMembers = mutableListOf<LbMember>()
                                    filteredAndSortedMembers.addAll(leaderboardResult.filter {
                                        it.userName == getUserString("USER_NAME")
                                    })
                                    filteredAndSortedMembers.addAll(leaderboardResult.filter {
                                        it.userName != getUserString("USER_NAME")
                                    })
                                    leaderboard.lbMembers = filteredAndSortedMembers
                                }
                            }
                        }
                        _leaderboards.value = leaderboards
                    }
                }
            }

            "leaderboardranks" -> {
                // The ranks are cached so that a later "leaderboards" list can have them applied
                // again.
                lbRankList = onListTaskComplete.second as MutableList<Pair<String, MutableList<LbMember>>>
                _leaderboards.value?.let { leaderboards ->
                    leaderboards.forEach { lb ->
                        lbRankList.forEach { (leaderboardId, leaderboardResult) ->
                            val leaderboard = leaderboards.find { it.id == leaderboardId }
                            leaderboard?.let {
                                // Put the current user's results first, followed by everyone else's
                                val filteredAndSortedMembers = mutableListOf<LbMember>()
                                filteredAndSortedMembers.addAll(leaderboardResult.filter {
                                    it.userName == getUserString("USER_NAME")
                                })
                                filteredAndSortedMembers.addAll(leaderboardResult.filter {
                                    it.userName != getUserString("USER_NAME")
                                })
                                leaderboard.lbMembers = filteredAndSortedMembers
                            }
                        }
                    }
                    _leaderboards.value = leaderboards
                }
            }

            "versioninfo" -> {
                // The version is parsed as a Double and compared with 2.67, which is also the
                // apk_version sent in token refresh requests. "2.68" opens the update dialog
                // unless there is no current activity or it is a GameActivity; "2.67", or "" with
                // no earlier version, does nothing.
                val version = onListTaskComplete.second as String
                serverLogger("received command in lobby viewmodel version: $version")
                if (version.isNotEmpty()) {
                    updatedVersion = version.toDouble()
                }
                if ("2.67".toDouble() < updatedVersion) {
                    serverLogger("received command in lobby viewmodel update found")
                    if (RummyApplication.currentActivity != null &&
                        RummyApplication.currentActivity !is GameActivity
                    ) {
                        serverLogger("received command in lobby viewmodel update found user not in game update triggered")
                        RummyApplication.currentActivity?.let {
                            showUpdateDialog(
                                it
                            )
                        }
                    } else {
                        serverLogger("received command in lobby viewmodel update found user is in game")
                    }
                }
            }

            "skillpointslabs" -> {
                // The slabs replace the previous set; getMyGames and getSlab look them up by
                // slabId.
                _skillPointSlabs.value = onListTaskComplete.second as MutableList<Slabs>
            }

            "lbsubscriptions" -> {
                // The payload is cached, then applied with the same reset-and-attach steps used
                // for "leaderboards".
                lbSubscriptions = onListTaskComplete.second as MutableList<LbSubscription>
                _leaderboards.value?.let {
                    it.forEach { it ->
                        it.buyInsInfo.forEach { subscription ->
                            subscription.subscription = LbSubscription()
                        }
                    }
                    lbSubscriptions.forEach { sub ->
                        it.find { it.id == sub.leaderboardId }
                            ?.let { lb ->
                                lb.buyInsInfo.find { it.buyInId == sub.buyInId }
                                    ?.let { it.subscription = sub }
                            }
                    }
                    _leaderboards.value = it
                }
            }

            "subscriptions" -> {
                // Every table's buy-ins are reset to an empty Subscription and every table is
                // given the full list. Each subscription is then attached to the buy-in that
                // matches its gameConfigId and buyInId. The payload is not cached, so when no
                // table list is loaded yet it has no effect.
                val subscriptions = onListTaskComplete.second as MutableList<Subscription>
                _lobbyGames.value?.let {
                    it.forEach { item ->
                        item.buyInsInfo.forEach { subscription ->
                            subscription.subscription = Subscription()
                        }
                        item.subscriptions = subscriptions
                    }
                    subscriptions.forEach { sub ->
                        it.find { it.id == sub.gameConfigId }
                            ?.let { table ->
                                table.buyInsInfo.find { it.buyInId == sub.buyInId }
                                    ?.let { it.subscription = sub }
                            }
                    }
                    _lobbyGames.value = it
                }
            }

            "updates" -> {
                updateTableData(onListTaskComplete.second as MutableList<TableUpdate>)
            }

            "account" -> {
                updateAccountId(onListTaskComplete.second as Account)
            }

            "activegames" -> {
                _activeGames.value = onListTaskComplete.second as JoinTable
            }

            "joinleaderboard" -> {
                val joinData = onListTaskComplete.second as JoinTable
                serverLogger("joinleaderboard response received for ${joinData.gameType} & ${joinData.betAmountId}")
                // Posted rather than set, so an observer receives the result on the main thread's
                // next pass.
                _joinTable.postValue(joinData)
            }

            "jointable" -> {
                val joinData = onListTaskComplete.second as JoinTable
                serverLogger("jointable response received for ${joinData.gameType} & ${joinData.betAmountId}")
                _joinTable.postValue(joinData)
            }

            "denyjoin" -> {
                serverLogger("server denied joining the leaderboard ${onListTaskComplete.second}")
                // The payload is the server's string, passed through to observers unchanged.
                _generalCommunication.value =
                    Pair("denyjoin", onListTaskComplete.second as String)
            }

            "denyjointable" -> {
                serverLogger("server denied joining the table")
                _generalCommunication.value =
                    Pair("denyjointable", onListTaskComplete.second as String)
            }

            "onlinecount" -> {
                _generalCommunication.value =
                    Pair("onlinecount", onListTaskComplete.second as String)
            }

            "logout" -> {
                serverLogger("received command in lobby viewmodel: ${onListTaskComplete.first} & ${onListTaskComplete.second}")
                _generalCommunication.value =
                    Pair("logout", onListTaskComplete.second as String)
                // "0" shows the logout dialog and "1" refreshes the token, which reconnects
                // afterwards; any other value is only published on generalCommunication.
                if (onListTaskComplete.second == "0") {
                    RummyApplication.currentActivity?.let { showLogout(it) }
                } else if (onListTaskComplete.second == "1") {
                    refreshToken()
                }
            }

            "resetsubscriptionack" -> {
                _generalCommunication.value =
                    Pair("resetsubscriptionack", "")
            }

            "resetsubscriptionreject" -> {
                _generalCommunication.value =
                    Pair("resetsubscriptionreject", "")
            }

            "activityindicator" -> {
                // The two numbers are multiplied to give the minutes shown, so (4, 15) reads as 60
                // minutes; the dialog appears only when the LOCATION_REGULATIONS app flag is true.
                val timeRate = onListTaskComplete.second as Pair<Int, Int>
                if (getAppBoolean("LOCATION_REGULATIONS")) {
                    RummyApplication.currentActivity?.let {
                        showTimerDialog(
                            it,
                            "You have been playing from past ${timeRate.first * timeRate.second} Minutes"
                        )
                    }
                }
            }

            "sid" -> {
                // The session id is stored for the reconnect handshake in onSocketConnected.
                putUserString("SOCKET_SESSION_ID", onListTaskComplete.second.toString())
            }

            "token" -> {
                // The replaced token is the one sent in the next connect handshake.
                putUserString("USER_TOKEN", onListTaskComplete.second.toString())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the shared lobby socket when this view model is cleared; another connection needs
        // a new connectToLobby call.
        RummyApplication.lobbyClient.closeSocket()
    }

    /**
     * Returns the slab thresholds for the buy-in's slabId, or an empty list when no slabs are
     * loaded, the id is unknown or that slab holds no list.
     */
    fun getSlab(buyInData: BuyInData): MutableList<Pair<Double, Double>> {
        _skillPointSlabs.value?.let { slabs ->
            slabs.find { it.slabId == buyInData.subscription.slabId }?.let { slab ->
                slab.slabs?.let {
                    return it
                }
            }
        }
        return mutableListOf()
    }

    fun getReconnectionStatus(): Boolean {
        // The lobby client sets this flag, and connectToLobby clears it each time it starts.
        return RummyApplication.lobbyClient.reconnectionAttemptsReached
    }

    fun getUpdatedVersion(): Double {
        return updatedVersion
    }

    /**
     * Lets a caller overwrite the cached server version, which the next "versioninfo" command then
     * replaces.
     */
    fun setUpdatedVersion(updatedVersion: Double) {
        this.updatedVersion = updatedVersion
    }

    /**
     * Builds the refresh request from the stored account id and the device and location values. On
     * success it stores the new token and clears isReconnecting, so the next handshake sends only
     * the token without the old session id, and it reconnects only while the app is in the
     * foreground.
     */
    fun refreshToken() {
        val refreshTokenApi = RefreshTokenApi.RefreshTokenRequest()
        refreshTokenApi.user_id = getUserString("USER_ACCOUNT_ID").toLong()

        refreshTokenApi.aaid = getAppString("AAID")
        refreshTokenApi.device_id = getAppString("DEVICE_ID")
        refreshTokenApi.user_state = getAppString("STATE")
        refreshTokenApi.latitude = getAppString("LATITUDE")
        refreshTokenApi.longitude = getAppString("LONGITUDE")
        refreshTokenApi.apk_version = "2.67"

        // The private overload performs the REST call; it is the same one the "logout" command
        // with "1" leads to.
        refreshToken(
            refreshTokenApi,
            onResult = { response ->
                putUserString("USER_TOKEN", response.token)
                RummyApplication.lobbyClient.isReconnecting = false
                serverLogger("calling connect to lobby from refresh token")
                if (RummyApplication.isAppInForeground()) {
                    connectToLobby()
                }
            },
            // The user is logged out when the token cannot be refreshed
            onError = {
                RummyApplication.currentActivity?.let { activity ->
                    showLogout(activity)
                }
            }
        )
    }

}
