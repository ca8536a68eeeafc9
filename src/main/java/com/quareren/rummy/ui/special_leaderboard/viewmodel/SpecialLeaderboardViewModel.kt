/*
 * Fetches special leaderboard data from the tournaments API and keeps it in top-level properties:
 * the leaderboard list, the winners list and the userRegistered flag. Assigning
 * specialLeaderboardList also notifies the current activity's cash-games plans. Separately,
 * getSpecialLeaderboardList pages through one tournament's players into lPlayers. It uses
 * apiInProgress, stopApi and offset so that at most one page is pending and paging ends after the
 * last page.
 */
package com.quareren.rummy.ui.special_leaderboard.viewmodel

import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.executeNoError
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.ui.special_leaderboard.model.RegisterSpecialLeaderboard
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class SpecialLeaderboardViewModel : BaseViewModel() {
    /**
     * Set while a player page is pending and cleared in its callback, so requests made in the
     * meantime are dropped.
     */
    var apiInProgress = false
    /**
     * Once true, no more pages are requested, and no method here resets it, offset or lPlayers.
     */
    var stopApi = false
    /**
     * This is a page index, not a row count: the first request sends 0, the next sends 1, and so
     * on.
     */
    var offset = 0
    val lPlayers = mutableListOf<MultiTourneyLeaderboardPlayers.Info>()

    fun getSpecialLeaderBoardList(
        offerClaimed: Boolean = false,
        completion: ((SpecialLeaderboardDetails) -> Unit)? = null
    ) {
        // Same request as getSpecialLeaderBoardListNoError, but failures go through execute's
        // error handling and completion runs only with a body.
        val activity = currentActivity
        val myPayLoad =
            jsonObject(Pair("userCategory", activity?.profileViewModel?.userProfileInfo?.value?.category))
        apiInterfaceTournaments.getSpecialLeaderboardData(myPayLoad).execute(activity) {
            if (it.success) {
                // The response's info is cast to an ArrayList, and assigning it runs the setter
                // below.
                specialLeaderboardList = it.info as ArrayList<SpecialLeaderboardDetails.SpecialLeaderboardItem>
                // Registration is judged only from the first item's userRankDetails, so a
                // non-empty list whose first item has none leaves userRegistered as it was.
                if (specialLeaderboardList.isNullOrEmpty()) userRegistered = false
                else if (specialLeaderboardList!![0].userRankDetails != null) userRegistered = true
            } else {
                userRegistered = false
            }
            // Also called for unsuccessful bodies, after userRegistered has been cleared.
            completion?.invoke(it)
        }
    }

    fun getSpecialLeaderBoardListNoError(
        offerClaimed: Boolean = false,
        completion: ((SpecialLeaderboardDetails?) -> Unit)? = null
    ) {
        val activity = currentActivity
        val myPayLoad =
            jsonObject(Pair("userCategory", activity?.profileViewModel?.userProfileInfo?.value?.category))
        // Sends the same request as getSpecialLeaderBoardList, and completion gets null when the
        // callback receives no response.
        apiInterfaceTournaments.getSpecialLeaderboardData(myPayLoad)
            .executeNoError(
                callback = {
                    if (it != null && it.success) {
                        specialLeaderboardList = it.info as ArrayList<SpecialLeaderboardDetails.SpecialLeaderboardItem>
                        if (!specialLeaderboardList.isNullOrEmpty()) {
                            if (specialLeaderboardList!![0].userRankDetails != null)
                                userRegistered = true
                        } else {
                            userRegistered = false
                        }
                        if (completion != null)
                            completion(it)
                    } else {
                        // A null or unsuccessful response clears registration, and completion
                        // still runs.
                        userRegistered = false
                        if (completion != null)
                            completion(it)
                    }
                })
    }

    fun getSpecialLeaderBoardWinnersListNoError(
        offerClaimed: Boolean = false,
        completion: ((ArrayList<String>?) -> Unit)? = null
    ) {
        val myPayLoad = jsonObject()
        apiInterfaceTournaments.getSpecialLeaderboardWinnersList(myPayLoad)
            .executeNoError(
                callback = {
                    if (it != null && it.success) {
                        // The shared winners list changes only on success; on failure, completion
                        // gets whatever info came back, or null.
                        specialLeaderboardWinnersList = it.info
                        if (completion != null)
                            completion(it.info)
                    } else {
                        if (completion != null)
                            completion(it?.info)
                    }
                })
    }

    fun getSpecialLeaderboardList(
        tournamentId: String,
        callback: (List<MultiTourneyLeaderboardPlayers.Info>) -> Unit
    ) {
        // Calls made while a page is pending, or after the last page, return without invoking
        // callback.
        if (!stopApi && !apiInProgress) {
            apiInProgress = true
            val myPayLoad = jsonObject(
                Pair("tournamentId", tournamentId),
                Pair("offset", offset++)
            )
            apiInterfaceTournaments.getSpecialLeaderboardList(myPayLoad)
                .execute(activity) {
                    apiInProgress = false
                    // Removes the previous placeholder so there is at most one loading row, always
                    // at the end.
                    lPlayers.removeWhen { it.isLoading }
                    if (it.success) {
                        // A page of 50 players keeps paging on and adds a placeholder, giving 51
                        // rows; a next page of 20 removes it and ends at 70 rows.
                        lPlayers.addAll(it.info)
                        // A page with fewer than 50 players is the last one
                        stopApi = it.info.size < 50
                    } else {
                        stopApi = true
                    }
                    // Placeholder row shown while the next page loads
                    if (!stopApi)
                        lPlayers.add(
                            MultiTourneyLeaderboardPlayers.Info(
                                isLoading = true
                            )
                        )
                    // map builds a new list, so the caller gets a snapshot rather than lPlayers
                    // itself.
                    callback(lPlayers.map { it })
                }
        }
    }

    fun registerSpecialTournaments(
        tourneyId: String,
        userCategory: String,
        callback: (RegisterSpecialLeaderboard) -> Unit
    ) {
        val myPayLoad =
            jsonObject(Pair("tournamentId", tourneyId), Pair("userCategory", userCategory))
        apiInterfaceTournaments
            .registerSpecialTournament(myPayLoad).execute(activity,
                callback = { callback(it) }
            )
    }


    fun getCompletedSpecialTournaments(callback: (SpecialLeaderboardDetails) -> Unit) {
        apiInterfaceTournaments
            .getCompletedSpecialTournaments().execute(activity,
                callback = { callback(it) }
            )
    }
}

/**
 * Every assignment, even of the same value, calls notify on the current activity's cash-games
 * plans when both the activity and that holder exist.
 */
var specialLeaderboardList: ArrayList<SpecialLeaderboardDetails.SpecialLeaderboardItem>? = null
    set(value) {
        field = value
        currentActivity?.cashGamesViewModel?._cashGamesPlans?.let {
            notify(it)
        }
    }
var specialLeaderboardWinnersList: ArrayList<String>? = null
var specialLbAdapterLoaded = false
var userRegistered = false
