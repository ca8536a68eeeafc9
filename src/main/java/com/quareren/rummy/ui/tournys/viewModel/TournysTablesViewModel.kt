/*
 * Fetches the tables of a tournament page by page and fetches the summary of a single table.
 * Unlike the other paging models here, each successful table page replaces the published value
 * rather than being added to earlier pages. The isLoading flag both stops overlapping calls and,
 * once an empty page arrives, stops any further calls. The summary request returns a new LiveData
 * on each call and passes along whatever response arrives.
 */
package com.quareren.rummy.ui.tournys.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.ui.tournys.models.TournamentTablesSummaryResponse

class TournysTablesViewModel : BaseViewModel() {

    /**
     * Starts at 0 and is incremented on each request, so after the first call it reads 1.
     */
    var offsetTables: Int = 0
    private val _tournamentTablesInfoList = MutableLiveData<List<TournamentTablesInfo>>()
    val tournamentTablesInfoList: LiveData<List<TournamentTablesInfo>> = _tournamentTablesInfoList
    /**
     * Set true before each request. It stays true after an empty successful page, which blocks
     * later calls until something outside this class clears it.
     */
    var isLoading = false

    fun getTournamentTables(
        tournamentId: String,
        planId: String,
        showLoader: Boolean = true
    ) {
        if (isLoading.not()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("offset", offsetTables++)
            jsonObject.addProperty("planId", planId)
            jsonObject.addProperty("tournamentId", tournamentId)
            this.isLoading = true
            apiInterfaceTournaments.getTournamentTables(jsonObject).execute(
                activity,
                showLoader,
                callback = {
                    if (it.success) {
                        // An empty page is treated as the end of the data, so loading stays
                        // locked. A non-empty page unlocks the next call.
                        isLoading = it.info.isEmpty()
                        // At this point offsetTables of 1 or less means the request was for offset
                        // 0. So the first page is published even when empty, letting the UI show
                        // an empty state, while later empty pages are not published.
                        if (it.info.isNotEmpty() || offsetTables <= 1) {
                            // Only this page's tables are published, so any accumulation across
                            // pages has to be done by the observer.
                            _tournamentTablesInfoList.value = it.info
                        }
                    } else {
                        isLoading = false
                    }
                })
        }
    }

    /**
     * Fetches the summary of a single table.
     */
    fun getTournamentTableSummary(
        tournamentId: String,
        tableId: String,
        showLoader: Boolean = true
    ): LiveData<TournamentTablesSummaryResponse> {
        val tournamentTablesSummaryResponse =
            MutableLiveData<TournamentTablesSummaryResponse>()
        val jsonObject = JsonObject()
        jsonObject.addProperty("tableId", tableId)
        jsonObject.addProperty("tournamentId", tournamentId)
        // The response is logged as JSON and delivered whether or not it succeeded, so observers
        // must check its success field.
        apiInterfaceTournaments.getTournamentTableSummary(jsonObject).execute(
            activity,
            showLoader,
            callback = {
                log("getTournamentTableSummary", it.toJson().toString())
                tournamentTablesSummaryResponse.value = it
            })
        return tournamentTablesSummaryResponse
    }

}
