/*
 * Runs the ticket join step given to checkFraudStatus: tournaments that have started get a toast,
 * and otherwise the prize flow opens with entry type "Tickets" and no group tag.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.R
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.Date

class JoinTicketFraudCallback(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
): () -> Unit {
    override fun invoke() {
        val timeLeft = (Date(data.startTime).time.minus(Date().time))
        if(timeLeft <= 0) {
            adapter.context.showToast(adapter.context.getString(R.string.tournament_started))
        } else {
            // Equal formattedMaxTables and joinedUsers make the tap a silent no-op.
            if (data.planDetails.formattedMaxTables != data.joinedUsers) {
                adapter.onPrizeClicked.invoke(data, /* entry type */ "Tickets", /* group tag: none */ "")
            }
        }
    }
}
