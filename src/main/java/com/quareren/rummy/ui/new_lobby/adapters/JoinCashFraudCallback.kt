/*
 * Runs the cash join step given to checkFraudStatus: tournaments that have started get a toast,
 * and otherwise the tournament goes to adapter.onItemClicked with no check on joinedUsers.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.R
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.Date

class JoinCashFraudCallback(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
): () -> Unit {
    override fun invoke() {
        val timeLeft = (Date(data.startTime).time.minus(Date().time))
        if(timeLeft <= 0) {
            adapter.context.showToast(adapter.context.getString(R.string.tournament_started))
        } else {
            adapter.onItemClicked(data)
        }
    }

}
