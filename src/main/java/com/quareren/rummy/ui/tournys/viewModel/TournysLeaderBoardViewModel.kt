/*
 * Pages through a tournament leaderboard and publishes the accumulated rows. Each call sends the
 * current offset, which then increments, along with the plan and tournament IDs. The callback
 * removes the previous footer, appends the new page and adds a footer again when the page is full.
 * A page of 60 counts as full, and anything shorter signals observers to stop paging. Setting
 * offset back to 0 before a call restarts the list.
 */
package com.quareren.rummy.ui.tournys.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo

class TournysLeaderBoardViewModel : BaseViewModel() {
    /**
     * Prevents overlapping requests. It is reset at the start of the callback on both success and
     * failure.
     */
    private var isInNetworkCall: Boolean = false
    /**
     * Starts at 0, the first page. Resetting it to 0 makes the next call clear the accumulated
     * rows.
     */
    var offset: Int = 0

    private val _tournamentLeaderbaordInfoList = MutableLiveData<List<TournamentLeaderbaordInfo>>()
    val tournamentLeaderbaordInfoList: LiveData<List<TournamentLeaderbaordInfo>> =
        _tournamentLeaderbaordInfoList

    private val _stopApiCall = MutableLiveData<Boolean>()
    val stopApiCall: LiveData<Boolean> = _stopApiCall

    val tournamentLeaderbaordInfo: MutableList<TournamentLeaderbaordInfo> = mutableListOf()
    /**
     * Footer placeholder appended after a full page so the list can show a loading row.
     */
    val loading: TournamentLeaderbaordInfo =
        TournamentLeaderbaordInfo(isFooter = true)
    private val datesSet = mutableSetOf<String>()

    fun getTournamentLeaderbaord(
        tournamentId: String,
        planId: String,
        showLoader: Boolean = false
    ) {
        if (this.offset == 0) {
            this.tournamentLeaderbaordInfo.clear()
            this.datesSet.clear()
        }

        if (!isInNetworkCall) {
            this.isInNetworkCall = true

            val jsonObject = JsonObject()
            jsonObject.addProperty("offset", offset++)
            jsonObject.addProperty("planId", planId)
            jsonObject.addProperty("tournamentId", tournamentId)

            apiInterfaceTournaments.getTournamentLeaderboard(jsonObject).execute(
                activity,
                showLoader,
                callback = {
                    this.isInNetworkCall = false
                    if (it.success) {
                        // For example, a page of 60 leaves paging open and adds the footer, while
                        // a page of 42 stops paging and adds no footer.
                        this._stopApiCall.value = it.info.size < 60 || it.info.isEmpty()
                        this.tournamentLeaderbaordInfo.remove(loading)
                        if (it.info.isNotEmpty()) {
                            this.tournamentLeaderbaordInfo.addAll(it.info)
                            if (it.info.size == 60) this.tournamentLeaderbaordInfo.add(loading)
                        }
                        this._tournamentLeaderbaordInfoList.value = tournamentLeaderbaordInfo
                        // offset has already been incremented by the time this runs, so this logs
                        // the next offset, not the one that was requested.
                        log("offset_no", offset.toString())
                        log("offset_no", it.info.size.toString())
                    } else {
                        // On failure an empty list is published and the error description is
                        // shown, while the accumulated rows are kept.
                        _tournamentLeaderbaordInfoList.value = emptyList()
                        activity!!.showSnack(it.description)
                    }

                })
        }
    }
}
