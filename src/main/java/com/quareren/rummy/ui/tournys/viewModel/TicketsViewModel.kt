/*
 * Asks the tournament service how many tickets the user has for a plan and tournament, and returns
 * the result as LiveData. Each call creates its own LiveData, which only receives a value when the
 * response succeeds. On failure the response description is shown as a snackbar instead, and the
 * returned LiveData never emits.
 */
package com.quareren.rummy.ui.tournys.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceResponse
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class TicketsViewModel : BaseViewModel() {
    fun checkUserAvailableTickets(
        planId: String,
        tournamentId: String
    ): LiveData<CheckUserAvailableBalanceResponse> {

        val checkUserAvailableBalanceResponse =
            MutableLiveData<CheckUserAvailableBalanceResponse>()

        // The request body carries only planId and tournamentId, built as a JSON object from the
        // two pairs.
        apiInterfaceTournaments.checkUserAvailableTickets(
            jsonObject(
                Pair("planId", planId),
                Pair("tournamentId", tournamentId)
            )
        ).execute(
            activity,
            true,
            callback = {
                if (it.success) {
                    checkUserAvailableBalanceResponse.value = it
                } else {
                    // Nothing is shown if no activity is attached.
                    activity?.let { activity ->
                        activity.showSnack(it.description)
                    }
                }
            }
        )
        return checkUserAvailableBalanceResponse
    }
}
