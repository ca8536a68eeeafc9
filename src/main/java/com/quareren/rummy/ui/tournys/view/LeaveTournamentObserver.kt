/*
 * Observer that forwards each unregister response for the activity to the shared leave-tournament
 * result handler.
 */
package com.quareren.rummy.ui.tournys.view

import androidx.lifecycle.Observer
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse

internal class LeaveTournamentObserver(private val activity: TournysDetailsActivity) :
    Observer<UnRegisterTournamentResponse> {
    override fun onChanged(response: UnRegisterTournamentResponse) {
        TournysDetailsLeaveTournamentAction.onLeaveTournamentResult(activity, response)
    }

}
