/*
 * Keeps the lobby's list of the user's open tables as LiveData of JsonObject entries, each keyed
 * by a "uid" string, and keeps the waiting cash-game plans held by the activity's
 * cashGamesViewModel in step with that list. Entries come from local actions such as
 * addSetUpAndLaunch, addPointsWaiting and replaceWithWaiting, or from the server refreshes
 * getActiveGamesNew and getActiveGames, which rebuild the whole list and may open
 * MultiTableGameActivity. addGame skips duplicate uids and stamps each entry's "at" time, and
 * replaceGame reads that stamp to space a swap from a recent add. removeGame and setNoActiveGames
 * also drop plan ids through removePlanId and clearAllIds, so the id store, the waiting plans and
 * the list change together.
 */
package com.quareren.rummy.ui.lobby.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.long
import com.github.salomonbrys.kotson.obj
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.addPlanId
import com.quareren.rummy.extensions.clearAllIds
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.removePlanId
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.setData
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.set

class LobbyViewModel : BaseViewModel() {
    /**
     * Read once when the view model is built; the older getActiveGames sends it as the "userId"
     * request body.
     */
    val userId = retrieveString("USER_ID")
    /**
     * Set true only by getActiveGamesNew when the server returns at least one game, and set false
     * only by setNoActiveGames.
     */
    private var _isActiveGames = MutableLiveData(false)
    val isActiveGames: LiveData<Boolean> = _isActiveGames

    /**
     * Ordered entries with uids kept unique by addGame. addGame and replaceGame change this same
     * list object in place, then assign it back so observers are notified.
     */
    private val _activeGames = MutableLiveData<MutableList<JsonObject>>(mutableListOf())
    val activeGames: LiveData<MutableList<JsonObject>> = _activeGames

    /**
     * Public and mutable, so other classes can post a bottom-navigation target here;
     * changeFragmentBottomNav is the read-only view.
     */
    val _changeFragmentBottomNav = MutableLiveData<String?>(null)
    val changeFragmentBottomNav: LiveData<String?> = _changeFragmentBottomNav

    /**
     * setNoActiveGames resets this to an empty string when the list is cleared.
     */
    var selectedGame = ""


    /**
     * Runs on the main thread. Without force, a list made only of "setup" placeholders is kept:
     * for example, two setup entries give a count of 2 and a size of 2, so it returns early. A
     * setup entry plus a points entry gives a count of 1 against a size of 2, so the list is
     * cleared. An empty list also matches (0 == 0), so an unforced call on an empty list leaves
     * isActiveGames unchanged.
     */
    private fun setNoActiveGames(force: Boolean = false) = runOnMain {
        val games = _activeGames.value ?: emptyList()
        // Unless forced, keep the list while it only holds tables still being set up
        if (!force && games.count { it["type"].string == "setup" } == games.size) return@runOnMain
        // Clearing also empties the stored plan ids (clearAllIds) and resets selectedGame, so
        // waiting-plan ids do not outlive the list.
        _isActiveGames.value = false
        log("activeGamesactiveGames", "clearedGames")
        _activeGames.value = mutableListOf()
        clearAllIds()
        selectedGame = ""
    }

    /**
     * When data has no "uid", it must carry "type" and the keys for that type. A points entry with
     * tableId "t1" and planDetails.joinId "j9" gets "t1_j9", or "waitTable_j9" without a tableId.
     * Tourney entries use tournamentInfo.tournamentId, and every other type uses
     * planDetails.poolId. These match the uids that getActiveGamesNew builds.
     */
    fun addGame(data: JsonObject, addAtIndex: Int = -1) {
        if (!data.has("uid")) {
            val type = data["type"].string
            val uid = if (type == "points") {
                "${if (data.has("tableId")) data["tableId"].string else "waitTable"}_${
                    data["planDetails"]["joinId"].string
                }"
            } else if (type == "tourney") {
                data["tournamentInfo"]["tournamentId"]
            } else {
                data["planDetails"]["poolId"]
            }
            data["uid"] = uid
        }
        // The "at" stamp is written to data even when the uid is a duplicate and nothing is added;
        // replaceGame uses it to time a swap.
        data["at"] = System.currentTimeMillis()
        val gameIds = _activeGames.value?.map { it["uid"].string } ?: emptyList()
        // A duplicate uid is ignored silently, so the entry already in the list stays in place.
        if (!gameIds.contains(data["uid"].string)) {
            val currentList = _activeGames.value ?: ArrayList()
            // -1 appends; any other index inserts there and must lie in 0..size, or ArrayList.add
            // throws. The value is assigned directly, so this must run on the main thread.
            if (addAtIndex == -1) currentList.add(data)
            else currentList.add(addAtIndex, data)
            log("activeGamesactiveGames", "addGame")
            _activeGames.value = currentList
        }
    }

    fun addPointsWaiting(
        planId: String, joinId: String, inPlayAmount: String
    ): String {
        // Uses the same "waiting_<planId>_<joinId>" form as the POINTS_RUMMY_WAITING entries built
        // in getActiveGamesNew, so removeGame and replaceGame find the entry by the same uid
        // either way. For example, p1 and j2 give "waiting_p1_j2".
        val uid = "waiting_${planId}_${joinId}"
        addGame(
            jsonObject(
                "type" to "waiting",
                "uid" to uid,
                "planId" to planId,
                "joinId" to joinId,
                "inPlayAmount" to inPlayAmount,
                "format" to "points"
            )
        )
        return uid
    }

    /** True while a pools join waits for its table; cleared once the join succeeds. */
    val poolWaitingStatus = MutableLiveData(false)

    fun updatePoolWaitingStatus(value: Boolean) = poolWaitingStatus.setData(value)

    /** Set-up id of the table the lobby opened last (addSetUpAndLaunch), set once its join succeeds. */
    val lobbyLaunchGame = MutableLiveData<String?>()

    val onLinePlayersHandler = Handler()
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onLinePlayersRunnable: Runnable
    /**
     * Adds a "setup" placeholder, then either parks the plan as waiting or opens the game screen.
     * The returned id has the form "<planId>_setup_<millis>", for example "p7_setup_5000". The
     * "_setup_" marker lets removeGame recover "p7" even after the entry is gone.
     */
    fun addSetUpAndLaunch(
        plan: CashGamesPlans
    ): String {
        val id = "${plan._id}_setup_${System.currentTimeMillis()}"
        addGame(
            jsonObject(
                "type" to "setup",
                "uid" to id
            )
        )

        // A waiting plan goes to the waiting list unless this join fills the table. With
        // spotsFilled 2 and totalPlayers 6, 3 != 6, so it waits and nothing is launched. With
        // spotsFilled 5, 6 == 6, so the game opens. Missing tableDetails counts as 0 spots filled.
        if (plan.waitingPlan && (plan.tableDetails?.spotsFilled ?: 0) + 1 != plan.totalPlayers) {
            addToWaiting(plan._id)
            return id
        }

        currentActivity?.launchActivity<MultiTableGameActivity>()

        return id
    }

    fun addToWaiting(
        planId: String
    ) {
        // The plan must exist in cashGames (!! throws otherwise), and activity must be non-null.
        val plan = cashGames.find { it._id == planId }!!
        // Plans without waitingPlan are ignored. A waiting plan has its id stored and is appended
        // to waitingCashGamesPlans only if an equal plan is not already there, so repeat calls do
        // not duplicate it.
        if (plan.waitingPlan) {
            addPlanId(plan._id)
            val plans = activity!!.cashGamesViewModel.waitingCashGamesPlans.value ?: mutableListOf()
            if (!plans.contains(plan)) plans.add(plan)
            activity!!.cashGamesViewModel.waitingCashGamesPlans.setData(
                plans
            )
        }
    }

    /**
     * Uses one server call for all formats. fromVisibility is passed on to execute. result
     * receives the flattened raw server games, not the entries built here, and receives an empty
     * list when the call fails.
     */
    fun getActiveGamesNew(shouldOpen: Boolean = true, withLoader: Boolean = false, callAPi: Boolean = false, fromVisibility: Boolean = true, result: ((List<JsonObject>) -> Unit)? = null) {
        val gamesObjects = ArrayList<JsonObject>()
        apiInterfaceTournaments.getActiveGames().execute(
            activity,
            fromVisibility
        ) {
            if (it.success) {
                val info = it.info
                // info may be a JSON string that holds the data, or the JSON itself. Either way it
                // is parsed as a list of lists and flattened, so [[a,b],[c]] becomes [a,b,c]. If
                // the first parse throws, info is parsed directly, and an error there propagates.
                val activeGames = try {
                    gson.fromJson<List<List<JsonObject>>>(
                        if (!info.isJsonObject && !info.isJsonArray) info.string.toJsonTree() else info
                    )
                } catch (e: Exception) {
                    gson.fromJson<List<List<JsonObject>>>(info)
                }.flatten()
                // An empty reply goes through the unforced setNoActiveGames, which keeps a list
                // holding only setup placeholders.
                if (activeGames.isNotEmpty()) {
                    _isActiveGames.value = true
                    // Points tables are deduplicated by joinDetails._id; a repeat is skipped by
                    // return@loop, which moves on to the next game.
                    val addedPoints = arrayListOf<String>()
                    activeGames.forEach loop@{ game ->
                        val format = game["format"].string
                        val joinDetails = game["joinDetails"].obj
                        // Formats not listed below add no entry but still count in activeGames for
                        // the launch check.
                        when (format) {
                            "POINTS_RUMMY" -> {
                                // The uid below, "<tableId>_<joinId>", is the same one addGame
                                // derives for a points entry.
                                val key = joinDetails["_id"].string
                                if (addedPoints.contains(key)) return@loop
                                addedPoints.add(key)
                                gamesObjects.add(
                                    jsonObject(
                                        "uid" to "${joinDetails["_id"].string}_${
                                            joinDetails["planDetails"]["joinId"].string
                                        }",
                                        "tableId" to joinDetails["_id"],
                                        "planDetails" to joinDetails["planDetails"],
                                        "alreadyJoined" to true,
                                        "configDetails" to joinDetails["configDetails"],
                                        "inWatchMode" to if (joinDetails.has("inWatchMode")) joinDetails["inWatchMode"].asBoolean else false,
                                        "clubConfigId" to if (joinDetails.has("clubConfigId")) joinDetails["clubConfigId"] else null,
                                        "type" to "points"
                                    )
                                )
                            }
                            "POINTS_RUMMY_WAITING" -> {
                                val planId = joinDetails["planId"].string
                                val joinId = joinDetails["_id"].string

                                val amount = joinDetails["inPlayAmount"].string
                                val uid = "waiting_${planId}_${joinId}"
                                gamesObjects.add(
                                    jsonObject(
                                        "type" to "waiting",
                                        "uid" to uid,
                                        "planId" to planId,
                                        "joinId" to joinId,
                                        "inPlayAmount" to amount,
                                        "format" to "points"
                                    )
                                )
                            }
                            "RUMMY_TOURNAMENTS" -> {
                                val details = jsonObject()
                                val tournamentDetails = Tournament(
                                    joinDetails["tournamentDetails"]["startTime"].asLong,
                                    joinDetails["tournamentDetails"]["tournamentName"].string,
                                    joinDetails["tournamentDetails"]["_id"].string
                                )
                                // tableId is set only when tableDetails exists and is not JSON
                                // null, so a tourney that has no table yet has no tableId.
                                if (joinDetails.has("tableDetails") && !joinDetails["tableDetails"].isJsonNull)
                                    details["tableId"] = joinDetails["tableDetails"]["_id"].string
                                // Keyed by tournament id, matching addGame's tourney uid.
                                details["uid"] = tournamentDetails.tournamentId
                                details["tournamentInfo"] = tournamentDetails.toJsonTree()
                                details["joinId"] = joinDetails["joinId"].string
                                details["type"] = "tourney"
                                details["clubConfigId"] = joinDetails["tournamentDetails"]["_id"].string
                                gamesObjects.add(details)
                            }
                            "POOLS_RUMMY" -> {
                                // Keyed by planDetails.poolId. isFree is true only when
                                // planDetails.mode is "PLAY".
                                gamesObjects.add(
                                    jsonObject(
                                        "alreadyJoined" to true,
                                        "uid" to joinDetails["planDetails"]["poolId"],
                                        "tableId" to joinDetails["_id"],
                                        "planId" to joinDetails["planId"],
                                        "poolType" to joinDetails["planDetails"]["poolValue"].string,
                                        "planDetails" to joinDetails["planDetails"],
                                        "configDetails" to joinDetails["configDetails"],
                                        "type" to "pools",
                                        "clubConfigId" to if (joinDetails.has("clubConfigId")) joinDetails["clubConfigId"] else null,
                                        "isFree" to (joinDetails["planDetails"]["mode"].string == "PLAY")
                                    )
                                )
                            }

                            "DEALS_RUMMY" -> {
                                // The plan id is stored under "poolId" here, not "planId".
                                gamesObjects.add(
                                    jsonObject(
                                        "alreadyJoined" to true,
                                        "uid" to joinDetails["planDetails"]["poolId"],
                                        "tableId" to joinDetails["_id"],
                                        "poolId" to joinDetails["planId"],
                                        "dealsMode" to joinDetails["planDetails"]["dealMode"].string,
                                        "planDetails" to joinDetails["planDetails"],
                                        "clubConfigId" to if (joinDetails.has("clubConfigId")) joinDetails["clubConfigId"] else null,
                                        "type" to "deals"
                                    )
                                )
                            }
                            "KO_RUMMY" -> {
                                // jaxType falls back to "JAX" when the server omits it, and
                                // purchaseId falls back to JSON null.
                                gamesObjects.add(
                                    jsonObject(
                                        "alreadyJoined" to true,
                                        "uid" to joinDetails["planDetails"]["poolId"],
                                        "tableId" to joinDetails["_id"],
                                        "planId" to joinDetails["planId"],
                                        "planDetails" to joinDetails["planDetails"],
                                        "configDetails" to joinDetails["configDetails"],
                                        "clubConfigId" to if (joinDetails.has("clubConfigId")) joinDetails["clubConfigId"] else null,
                                        "type" to "ko",
                                        "isJaxClub" to true,
                                        "jaxType" to if (joinDetails.has("jaxType")) joinDetails["jaxType"] else "JAX",
                                        "purchaseId" to if (joinDetails.has("purchaseId")) joinDetails["purchaseId"] else null
                                    )
                                )
                            }
                        }

                    }

                    // Replaces the whole list, so local placeholders such as setup or waiting
                    // entries not in the reply are dropped.
                    _activeGames.value = gamesObjects
                    // Collects the plan ids of games that are not yet filled and whose plan is a
                    // waiting plan. Both keys must be present for a game to count.
                    val waitingPlans = activeGames.filter {
                        it["joinDetails"].obj.has("isFilled") && !it["joinDetails"]["isFilled"].asBoolean
                                && it["joinDetails"]["planDetails"].obj.has("waitingPlan")
                                && it["joinDetails"]["planDetails"]["waitingPlan"].asBoolean
                    }.map { it["joinDetails"]["planDetails"]["planId"].string }

                    // Only plans found in the local cashGames list are kept; unknown plan ids are
                    // dropped.
                    val hasFilled = cashGames.filter { waitingPlans.contains(it._id) }

                    val waitingList = hasFilled.toMutableList()
                    // The waiting list is replaced, while addPlanId only adds ids, so ids stored
                    // earlier are not cleared here.
                    activity?.cashGamesViewModel?.waitingCashGamesPlans?.value = waitingList
                    waitingList.forEach { addPlanId(it._id) }
                    activity?.cashGamesViewModel?.cashGamesPlans?.let {
                        it.notify()
                    }

                    // Compares counts only. Three games with three waiting plans open nothing;
                    // three games with two waiting plans open the game screen.
                    if (shouldOpen && (activeGames.size) > (waitingPlans.size))
                        activity?.apply { launchActivity<MultiTableGameActivity>() }
                } else setNoActiveGames()

                // Called on success whether or not there were games, after the list has been
                // updated.
                result?.invoke(activeGames)
            } else {
                setNoActiveGames()
                result?.invoke(listOf())
            }
        }
    }

    /**
     * Runs on the main thread. If removing the uid empties the list, setNoActiveGames is forced,
     * so setup placeholders cannot keep stored ids alive.
     */
    fun removeGame(uid: String) = runOnMain {
        val game = _activeGames.value?.find { it["uid"].string == uid }
        val data = _activeGames.value?.filter { it["uid"].string != uid }?.toMutableList()
            ?: mutableListOf()
        log("activeGamesactiveGames", game)
        if (data.isEmpty()) setNoActiveGames(true)
        else _activeGames.value = data
        // Any exception in the plan lookup or cleanup is caught, and the waiting plans are left as
        // they were.
        try {
            // A found entry supplies its "planId". A missing entry whose uid is a setup id
            // supplies the prefix, so "p7_setup_5000" gives "p7". The matched plan is then taken
            // off the waiting list, and both LiveData holders are notified.
            if (game != null || uid.contains("_setup_")) {
                val plan =
                    if (game == null) uid.split("_setup_")[0].let { planId -> cashGames.find { it._id == planId } }
                    else cashGames.find { it._id == game["planId"].string }
                log("activeGamesactiveGames", plan)
                if (plan != null) {
                    activity?.cashGamesViewModel?.waitingCashGamesPlans?.value?.remove(plan)
                    activity?.cashGamesViewModel?.waitingCashGamesPlans?.notify()
                    removePlanId(plan._id)
                    activity?.cashGamesViewModel?.cashGamesPlans?.notify()
                }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Swaps the entry at uid for data in the same position. If uid is absent, index is -1, the
     * lookup throws and is caught, and prevTime becomes 0, so there is no delay and data is
     * appended. An entry stamped less than 100 ms ago delays the swap by 100 ms.
     */
    fun replaceGame(uid: String, data: JsonObject) {
        val gamesList = _activeGames.value ?: ArrayList()
        val index = gamesList.indexOfFirst { it["uid"].string == uid }
        var prevObject: JsonObject? = null
        try {
            prevObject = gamesList[index]
        } catch (ex: Exception) {
        }
        var delayAdd = 0L
        val time = System.currentTimeMillis()
        val prevTime = prevObject?.get("at")?.long ?: 0L
        if (time - prevTime < 100L) delayAdd = 100L

        timeOut(delayAdd) {
            // index was captured before the delay. If data's uid already exists elsewhere in the
            // list, addGame skips it, and only the removal takes effect.
            if (index != -1) gamesList.removeAt(index)
            addGame(data, index)
            // Assigns the list back to itself so observers fire even when addGame added nothing.
            _activeGames.value = _activeGames.value
        }

    }

    fun replaceWithWaiting(
        uid: String,
        planId: String,
        joinId: String,
        inPlayAmount: String
    ): String {
        // Same uid form as addPointsWaiting. "noAutoOpen" is set only on entries made through this
        // swap.
        val waitingUid = "waiting_${planId}_${joinId}"
        replaceGame(
            uid,
            jsonObject(
                "type" to "waiting",
                "uid" to waitingUid,
                "planId" to planId,
                "joinId" to joinId,
                "inPlayAmount" to inPlayAmount,
                "format" to "points",
                "noAutoOpen" to true
            )
        )
        return waitingUid
    }


    /**
     * Chains four requests: live tournaments, then points, pools and deals. Each runs inside the
     * previous callback and appends to the shared gamesObjects list. A failed or empty step adds
     * nothing, but the chain still continues, and only the last step publishes the list.
     */
    fun getActiveGames(shouldOpen: Boolean = true) {
        val gamesObjects = ArrayList<JsonObject>()

        val requestBody = jsonObject(
            "userId" to userId
        )
        apiInterfaceTournaments.getActiveLiveTournaments().execute(activity) {
            val tourneys = it.info.array
            if (it.success && tourneys.size() != 0) {
                tourneys.forEach { tourneyResponse ->
                    val details = jsonObject()
                    val tournamentDetails = Tournament(
                        tourneyResponse["tournamentDetails"]["startTime"].asLong,
                        tourneyResponse["tournamentDetails"]["tournamentName"].string,
                        tourneyResponse["tournamentDetails"]["_id"].string
                    )
                    // Same rule as in getActiveGamesNew: tableId is set only for a non-null
                    // tableDetails.
                    if (tourneyResponse.obj.has("tableDetails") && !tourneyResponse.obj["tableDetails"].isJsonNull)
                        details["tableId"] = tourneyResponse["tableDetails"]["_id"].string
                    details["uid"] = tournamentDetails.tournamentId
                    details["tournamentInfo"] = tournamentDetails.toJsonTree()
                    details["type"] = "tourney"
                    gamesObjects.add(details)
                }
            }
            apiServicesGame.getActiveGames(requestBody).execute(activity) { active ->

                if (active.success && active.info.isNotEmpty()) {
                    active.info.forEach { game ->
                        gamesObjects.add(
                            jsonObject(
                                "uid" to "${game._id}_${game.planDetails["joinId"].string}", "tableId" to game._id,
                                "planDetails" to game.planDetails,
                                "alreadyJoined" to true,
                                "configDetails" to game.configDetails,
                                "type" to "points"
                            )
                        )
                    }
                }
                apiServicesGamePools.getActiveGames(requestBody).execute(activity) { active2 ->
                    if (active2.success && active2.info.isNotEmpty()) {
                        active2.info.forEach { game ->
                            gamesObjects.add(
                                jsonObject(
                                    "alreadyJoined" to true,
                                    "uid" to game.planDetails["poolId"], "tableId" to game._id,
                                    "planId" to game.planId, "poolType" to game.planDetails["poolValue"].string,
                                    "planDetails" to game.planDetails, "configDetails" to game.configDetails,
                                    "type" to "pools"
                                )
                            )
                        }
                    }
                    apiServicesGameDeals.getActiveGames(requestBody).execute(activity) { active3 ->
                        if (active3.success && active3.info.isNotEmpty()) {
                            active3.info.forEach { game ->
                                gamesObjects.add(
                                    jsonObject(
                                        "alreadyJoined" to true,
                                        "uid" to game.planDetails["poolId"], "tableId" to game._id,
                                        "poolId" to game.planId, "dealsMode" to game.planDetails["dealMode"].string,
                                        "planDetails" to game.planDetails,
                                        "type" to "deals"
                                    )
                                )
                            }
                        }
                        // An empty result takes the unforced clear, so a list of only setup
                        // placeholders survives; otherwise the list is replaced whole.
                        if (gamesObjects.isEmpty()) setNoActiveGames()
                        else {
                            log("activeGamesactiveGames", "apiRefreshOld")
                            _activeGames.value = gamesObjects
                        }
                        // Opens the game screen only when asked to, when the activity is still
                        // running, and when at least one game was found.
                        if (shouldOpen && isRunning(activity)) if (gamesObjects.isNotEmpty())
                            activity?.apply { launchActivity<MultiTableGameActivity>() }
                    }
                }
            }


        }

    }

}
