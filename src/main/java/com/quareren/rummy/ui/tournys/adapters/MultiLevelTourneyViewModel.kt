/*
 * Keeps paged leaderboard state for a group and fetches rejoined first-entry ids. offset, stopApi
 * and apiInProgress persist across calls, and nothing here resets them.
 */
package com.quareren.rummy.ui.tournys.adapters

import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.removeWhen
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class MultiLevelTourneyViewModel : BaseViewModel() {
    val lPlayers = mutableListOf<MultiTourneyLeaderboardPlayers.Info>()
    var offset = 0
    var stopApi = false
    var apiInProgress = false

    fun getGroupLeaderboard(
        groupId: String,
        callback: (List<MultiTourneyLeaderboardPlayers.Info>) -> Unit
    ) {
        // This prevents overlapping requests and stops requests once the last page is reached.
        if (stopApi || apiInProgress) return
        apiInProgress = true
        // The post-increment sends the current value, so the first call sends 0 and the next sends
        // 1.
        apiInterfaceTournaments.getGroupLeaderboard(
            jsonObject(
                "groupId" to groupId,
                "offset" to offset++
            )
        ).execute(activity, callback = {
            apiInProgress = false
            lPlayers.removeWhen { it.isLoading }
            if (it.success) {
                lPlayers.addAll(it.info)
                // A page of exactly 50 rows keeps paging, while 37 rows or a failed call ends it.
                stopApi = it.info.size < 50
            } else stopApi = true
            // Placeholder row shown while the next page loads
            if (!stopApi) lPlayers.add(
                MultiTourneyLeaderboardPlayers.Info(
                    isLoading = true
                )
            )
            callback.invoke(lPlayers.toMutableList())
        })
    }

    fun getRejoinedFirstEntries(
        groupId: String,
        callback: (List<String>) -> Unit
    ) {
        // A failed response still calls back, with an empty list.
        apiInterfaceTournaments.getRejoinedFirstEntries(
            jsonObject(
                "groupId" to groupId
            )
        ).execute(activity, callback = {
            if (it.success) callback.invoke(it.info)
            else callback.invoke(arrayListOf())
        })
    }


}
