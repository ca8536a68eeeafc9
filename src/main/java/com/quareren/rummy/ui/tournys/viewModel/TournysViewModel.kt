/*
 * Loads tournament data for screens and publishes it through LiveData fields, per-call LiveData,
 * or callbacks. Most requests go through the private execute helper as REST calls, but upcoming
 * tournaments can also arrive over a socket event that is acknowledged, de-duplicated and re-sent
 * once. Two paged lists build up across calls: tournament users and eliminated group users. Each
 * keeps an accumulated list with a trailing placeholder row that marks more pages. Both paged
 * loaders post-increment the shared groupUseroffset counter, and nothing in this class resets it.
 * Join, leave and rejoin calls publish the server response, and on success they add or delete
 * calendar events.
 */
package com.quareren.rummy.ui.tournys.viewModel

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.special_leaderboard.model.SplTourneyGameStatsDetails
import com.quareren.rummy.ui.tournys.models.ActiveTournaments
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceResponse
import com.quareren.rummy.ui.tournys.models.GroupUserDetails
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse
import com.quareren.rummy.ui.tournys.models.TournamentUsersInfo
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse
import com.quareren.rummy.ui.tournys.models.WinnersTournamentResponse
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class TournysViewModel : SocketIOViewModel(commonSocket) {
    private val _activeTournaments = MutableLiveData<ActiveTournaments>()
    val activeTournaments: LiveData<ActiveTournaments> = _activeTournaments
    private val _joinTournament = MutableLiveData<JoinTournamentResponse>()
    val joinTournament: LiveData<JoinTournamentResponse> = _joinTournament
    val tourneyFilter = MutableLiveData(listOf("All"))

    private val _tournamentUsersList = MutableLiveData<List<TournamentUsersInfo>>()
    val tournamentUsersList: LiveData<List<TournamentUsersInfo>> = _tournamentUsersList
    /**
     * Set to true when the latest page held fewer than 60 rows, so observers can stop asking for
     * more pages.
     */
    private val _stopApiCall = MutableLiveData<Boolean>()
    val stopApiCall: LiveData<Boolean> = _stopApiCall

    /**
     * Rows gathered across all pages. The same list instance is posted on every response, so
     * observers keep receiving one list that grows.
     */
    val trournamentUsers = mutableListOf<TournamentUsersInfo>()
    /**
     * Footer placeholder row. It is removed at the start of each successful response and appended
     * again only after a full 60-row page, so it can only trail the list.
     */
    val loading = TournamentUsersInfo(isFooter = true)

    var offset = 0
    /**
     * Page index sent as "offset". Both getTournamentUsers and getGroupUserDetails post-increment
     * it, so the first request sends 0, the next sends 1, and so on.
     */
    var groupUseroffset = 0
    private val datesSet = mutableSetOf<String>()
    private val _joinTournamentByTicket =
        MutableLiveData<com.quareren.rummy.ui.tournys.models.JoinTournamentResponse>()
    val joinTournamentByTicket: LiveData<com.quareren.rummy.ui.tournys.models.JoinTournamentResponse> =
        _joinTournamentByTicket

    /**
     * Read from stored strings on every access rather than cached.
     */
    val userId: String?
        get() = "USER_ID".retrieveString()

    /**
     * Example: a call with groupUseroffset 0 clears the list, sends offset 0 and leaves the
     * counter at 1. A 60-row reply appends the rows plus the footer and sets stopApiCall to false.
     * A later 12-row reply appends the rows without a footer and sets stopApiCall to true.
     */
    fun getTournamentUsers(tournamentId: String, planId: String, loader: Boolean = true) {
        // An offset of 0 means a fresh load, so rows and dates from an earlier load are dropped.
        if (groupUseroffset == 0) {
            trournamentUsers.clear()
            datesSet.clear()
        }
        // Only one request can be in flight. A second call while one is pending is dropped rather
        // than queued, and it does not advance the offset.
        if (isInNetworkCall)
            return
        isInNetworkCall = true
        execute(
            apiInterfaceTournaments.getTournamentUsers(
                JsonObject().apply {
                    addProperty("offset", groupUseroffset++)
                    addProperty("planId", planId)
                    addProperty("tournamentId", tournamentId)
                }), activity, showLoader = false,
            callback = {
                isInNetworkCall = false
                if (it.success) {
                    // A null info counts as 0 rows, which also marks the end of the list.
                    _stopApiCall.value = (it.info?.size ?: 0) < 60
                    trournamentUsers.remove(loading)
                    val info: List<TournamentUsersInfo>? = it.info
                    if (info != null && info.isNotEmpty()) {
                        trournamentUsers.addAll(info)
                        if (info.size == 60) {
                            trournamentUsers.add(loading)
                        }
                    }
                    _tournamentUsersList.value = trournamentUsers
                } else {
                    // On failure observers receive an empty list, but the accumulated rows stay in
                    // trournamentUsers.
                    _tournamentUsersList.value = emptyList()
                    activity?.showSnack(it.description)
                }

            })
    }

    /**
     * Set just before a request starts and cleared as the first step of its callback.
     */
    private var isInNetworkCall = false

    /** Runs [call] through the Call.execute extension, with the loader when [showLoader]. */
    private fun <T> execute(call: retrofit2.Call<T>, activity: android.app.Activity? = null, showLoader: Boolean = false, callback: (T) -> Unit) =
        call.execute(activity, showLoading = showLoader, callback = callback)
    /**
     * With isNotify true the list comes from the socket event; otherwise it comes from a REST call
     * that shows the loader. Both paths write to activeTournaments.
     */
    fun getActiveTournaments(isNotify: Boolean = true) {
        if (isNotify) {
            val eventName = "getUpcomingTournaments"
            val request = jsonObject(
                "userId" to userId,
                "userUniqueId" to userId
            )
            val callBack: (ActiveTournaments?) -> Unit = {
                _activeTournaments.value = it
                Log.i("getUpcomingTournaments", "SOCKET - ${it?.info?.size}: ${it?.toJsonTree()}")
            }

            // The socket is connected before any emit.
            socketIO.connect()
            // add returns false when the event is already pending, so a duplicate request is
            // skipped until the name is freed by the acknowledgement or by the 7000 ms expiry.
            if (eventsInProgress.add(eventName)) {
                val cleanEvent = Runnable { eventsInProgress.remove(eventName) }
                // The expiry frees the event name even when no acknowledgement ever arrives, so
                // later calls are not blocked for good.
                socketIO.socketHandler.postDelayed(cleanEvent, 7000)
                // Shared by the send task, the acknowledgement handler and the delayed re-send. It
                // decides whether the re-send fires and whether a later acknowledgement is
                // ignored.
                var isAcknowledged = false

                val send = Runnable {
                    // The token is read from the stored login JSON each time send runs, so the
                    // re-send uses the current token. It is null when no login is stored.
                    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
                        ?.let { getGson().fromJson<JsonElement>(it) }
                    val requestJson = jsonObject(
                        "token" to loginInfo?.get("token")?.string,
                        "data" to request.toJsonTree(),
                        "accept_language" to "ENGLISH".retrieveString()
                    )
                    "${socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(requestJson.toJson())
                    // Server logging happens only when the data carries a table id, and never for
                    // getGameDiscards.
                    if (hasTableId(requestJson) && eventName != "getGameDiscards")
                        serverLogger(
                            "sending event name: $eventName value: ${requestJson["data"]}",
                            requestJson["data"]["tableId"].string,
                            if (hasGameId(requestJson)) requestJson["data"]["gameId"].string else ""
                        )
                    socketIO.socket.emit(
                        eventName, requestJson.toJson(),
                        io.socket.client.Ack { args ->
                            // Only the first ack of this request is handled.
                            if (isAcknowledged) return@Ack
                            // Clearing the pending name and cancelling the expiry lets the next
                            // call emit at once.
                            eventsInProgress.remove(eventName)
                            socketIO.socketHandler.removeCallbacks(cleanEvent)
                            isAcknowledged = true
                            if (hasTableId(requestJson) && eventName != "getGameDiscards")
                                serverLogger(
                                    "acknowledged event name: $eventName",
                                    requestJson["data"]["tableId"].string,
                                    if (hasGameId(requestJson)) requestJson["data"]["gameId"].string else ""
                                )

                            try {
                                // The response is dropped unless isStore is set or one of the two
                                // activities is running.
                                if (!isStore && currentActivity?.isRunning != true && activity?.isRunning != true)
                                    return@Ack
                                // An acknowledgement with no arguments delivers null, so
                                // activeTournaments observers receive null.
                                if (args.isEmpty()) {
                                    runOnMain {
                                        callBack(null)
                                    }
                                    "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                        requestJson.toJson()
                                    )
                                    return@Ack
                                }
                                // A null first argument is ignored, and the previous value is
                                // kept.
                                if (args[0] == null) {
                                    return@Ack
                                }
                                "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                    try {
                                        args[0].toString()
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        "null"
                                    }
                                )
                                try {
                                    val response = getGson().fromJson<ActiveTournaments>(args[0].toString())
                                    // LiveData.value must be set on the main thread, so the parsed
                                    // response is delivered there.
                                    runOnMain {
                                        try {
                                            callBack(response)
                                        } catch (e: Exception) {
                                            e.printTrace()
                                            runOnMain { }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            } catch (e: Exception) {
                                serverLogger("sending event $e${e.frameCrash()}")
                                runOnMain {
                                }
                            }
                        })
                }
                // The first emit runs off the main thread.
                executeOnBackground(send)
                // Re-send once if the server has not acknowledged within the timeout
                runOnMain {
                    // Timeline: emit at 0 ms, one re-send at 2500 ms if there is still no
                    // acknowledgement, and the event name is freed at 7000 ms at the latest. Only
                    // the first acknowledgement of either emit is handled.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isAcknowledged) send.run()
                    }, 2500L)
                }
            }
        } else {
            execute(apiInterfaceTournaments.activeTournaments(JsonObject()), activity, showLoader = true, callback = {
                _activeTournaments.value = it
                Log.i("getUpcomingTournaments", "API: ${it.toJsonTree()}")
            })
        }
    }



    /**
     * The response is published and passed to callback whatever its outcome. A calendar event is
     * added only on success and only when activeTournamentsInfo is given.
     */
    fun joinTournament(
        planId: String,
        tournamentId: String,
        activeTournamentsInfo: ActiveTournamentsInfo? = null,
        callback: ((JoinTournamentResponse) -> Unit)? = null
    ) {
        execute(
            apiInterfaceTournaments.joinTournament(
                jsonObject(
                    "planId" to planId, "tournamentId" to tournamentId
                )
            ), activity, showLoader = true, callback = {
                _joinTournament.value = it
                callback?.invoke(it)
                if (it.success)
                    activeTournamentsInfo?.let { activity?.addCalendarEvent(it) }
            })
    }

    /**
     * Eliminated users gathered across group detail pages, plus at most one trailing loading
     * placeholder while more pages remain.
     */
    val lPlayers = mutableListOf<GroupUserDetails.User>()
    /**
     * callback runs after every response, success or not, and only after the calendar event has
     * been added on success.
     */
    fun joinTournamentByTickets(
        planId: String,
        tournamentId: String,
        tagName: String? = null,
        activeTournamentsInfo: ActiveTournamentsInfo,
        callback: (() -> Unit)? = null
    ) {
        execute(
            apiInterfaceTournaments.joinTournamentByTickets(
                jsonObject(
                    "planId" to planId, "tournamentId" to tournamentId, "tagName" to tagName
                )
            ), activity, showLoader = true, callback = {
                _joinTournamentByTicket.value = it
                if (it.success)
                    activity?.addCalendarEvent(activeTournamentsInfo)
                callback?.invoke()
            })
    }


    /**
     * tokenId is sent as "clubConfigId". The club configuration is refreshed before the response
     * is published, whether or not the join succeeded.
     */
    fun joinTournamentByTokens(
        planId: String,
        tokenId: String,
        purchaseId: String,
        tournamentId: String
    ) {
        execute(
            apiInterfaceTournaments.joinTournamentByTokens(
                jsonObject(
                    "planId" to planId,
                    "clubConfigId" to tokenId,
                    "purchaseId" to purchaseId,
                    "tournamentId" to tournamentId
                )
            ), activity, showLoader = true, callback = {
                currentActivity?.jaxViewModel?.getJaxClubConfiguration()
                _joinTournament.value = it
            })
    }

    /**
     * Returns new LiveData for each call. It gets a value only on success; on failure a snack is
     * shown and the LiveData never emits.
     */
    fun checkBalanceAndJoin(
        planId: String,
        tournamentId: String
    ): LiveData<CheckUserAvailableBalanceResponse> {
        val checkUserAvailableBalance = MutableLiveData<CheckUserAvailableBalanceResponse>()
        execute(
            apiInterfaceTournaments.checkUserAvailableBalance(
                jsonObject(
                    "planId" to planId,
                    "tournamentId" to tournamentId
                )
            ), activity, showLoader = true, callback = { it ->
                if (it.success) {
                    checkUserAvailableBalance.value = it
                } else {
                    activity?.showSnack(it.description)
                }
            })
        return checkUserAvailableBalance
    }

    /**
     * callback receives every response before the LiveData is set. The LiveData, like
     * checkBalanceAndJoin's, emits only on success.
     */
    fun checkUserAvailableTokens(
        planId: String,
        tokenId: String,
        purchaseId: String,
        tournamentId: String,
        callback: ((CheckUserAvailableBalanceResponse) -> Unit)? = null
    ): LiveData<CheckUserAvailableBalanceResponse> {
        val checkUserAvailableTokens = MutableLiveData<CheckUserAvailableBalanceResponse>()
        execute(
            apiInterfaceTournaments.checkUserAvailableTokens(
                jsonObject(
                    "planId" to planId,
                    "clubConfigId" to tokenId,
                    "purchaseId" to purchaseId,
                    "tournamentId" to tournamentId
                )
            ), activity, showLoader = true,
            callback = { it ->
                callback?.invoke(it)
                if (it.success) {
                    checkUserAvailableTokens.value = it
                } else {
                    activity?.showSnack(it.description)
                }
            })
        return checkUserAvailableTokens
    }

    /**
     * On success the tournament socket subscription is dropped. Club members get their club
     * configuration refreshed whatever the outcome. The returned LiveData receives every response.
     */
    fun leaveTournament(
        planId: String,
        tournamentId: String,
        activeTournamentsInfo: ActiveTournamentsInfo? = null
    ): LiveData<UnRegisterTournamentResponse> {
        val unRegisterResponse = MutableLiveData<UnRegisterTournamentResponse>()
        execute(apiInterfaceTournaments.leaveTournament(
            jsonObject(
                "planId" to planId, "tournamentId" to tournamentId
            )
        ), activity, showLoader = true, callback = {
            if (it.success)
                activity?.globalSocketVM?.unSubscribeTournament(tournamentId)
            val isJax =
                currentActivity?.profileViewModel?.userProfileInfo?.value?.is_jax_club_member == true
            if (isJax)
                currentActivity?.jaxViewModel?.getJaxClubConfiguration()
            unRegisterResponse.value = it
            if (it.success && activeTournamentsInfo != null) {
                // The calendar event id is looked up by the tournament's _id; an empty string is
                // used when none is stored.
                activity?.deleteCalendarEvent(
                    activeTournamentsInfo._id.retrievePermanentString().orEmpty()
                )
            }
        })
        return unRegisterResponse

    }


    /**
     * All the join paths publish to the same _joinTournament, so its observers cannot tell which
     * call produced a response.
     */
    fun reJoinTournament(
        planId: String,
        tournamentId: String,
        callback: (() -> Unit)? = null
    ) {
        execute(apiInterfaceTournaments.reJoinTournament(
            jsonObject(
                "planId" to planId, "tournamentId" to tournamentId
            )
        ), activity, showLoader = true, callback = {
            _joinTournament.value = it
            callback?.invoke()
        })
    }

    /**
     * After the socket reconnects, upcoming tournaments are reloaded through the socket path.
     */
    override fun reconnected() {
        super.reconnected()
        getActiveTournaments()
    }

    /**
     * New LiveData for each call, set with every response, including failures.
     */
    fun getPlanWinDistribution(planId: String)
            : LiveData<WinnersTournamentResponse> {
        val callback = MutableLiveData<WinnersTournamentResponse>()
        execute(
            apiInterfaceTournaments.getPlanWinDistribution(
                jsonObject(
                    "planId" to planId
                )
            ), activity, showLoader = true, callback = {
                callback.value = it
            })
        return callback
    }

    /**
     * callback receives the raw response whether or not it succeeded.
     */
    fun getOpponentGameStats(
        opponentUserUniqueId: String,
        tourneyId: String,
        callback: (gameStats: SplTourneyGameStatsDetails) -> Unit
    ) {
        execute(
            apiInterfaceTournaments.getSplTourneyOpponentProfileDetails(
                jsonObject(
                    "tournamentId" to tourneyId,
                    "userUniqueId" to opponentUserUniqueId
                )
            ), activity, showLoader = true, callback = callback
        )
    }

    /**
     * Example: a 100-row eliminated page appends the rows plus a loading placeholder and allows
     * the next call. A 40-row page appends the rows and sets stopApi with no placeholder. callback
     * receives promoted users and the whole accumulated list every time.
     */
    fun getGroupUserDetails(
        id: String,
        round: Int,
        callback: (roundWinners: List<GroupUserDetails.User>, players: List<GroupUserDetails.User>, totalPlayingCount: Int, totalEliminatedCount: Int) -> Unit
    ) {
        // Once stopApi is set by a short page or a failure, every later call returns at once,
        // because nothing here clears it.
        if (stopApi || apiInProgress)
            return
        apiInProgress = true
        execute(apiInterfaceTournaments.getGroupUserDetails(
            jsonObject(
                "groupId" to id, "round" to round, "offset" to groupUseroffset++
            )
        ), callback = {
            apiInProgress = false
            lPlayers.removeWhen { it.isLoading }
            if (it.success) {
                lPlayers.addAll(it.info.eliminatedUsers)
                // 100 is the page size: any shorter page is treated as the last one.
                stopApi = it.info.eliminatedUsers.size < 100
            } else
                stopApi = true
            if (!stopApi)
                lPlayers.add(GroupUserDetails.User(isLoading = true))
            callback.invoke(
                it.info.promotedUsers,
                lPlayers,
                it.info.joinedCount,
                it.info.eliminatedCount
            )
        })
    }

    /**
     * In-flight guard for getGroupUserDetails, cleared first in its callback.
     */
    var apiInProgress = false
    var stopApi = false



    /**
     * callback runs only on success. Failed responses produce no callback and no message.
     */
    fun getGroupInfo(
        id: String,
        callback: (TourneyGroupInfo) -> Unit
    ) {
        execute(
            apiInterfaceTournaments.getGroupInfo(
                jsonObject(
                    "groupId" to id
                )
            ), callback = {
                if (it.success)
                    callback.invoke(it)

            })
    }


}
