/*
 * Runs the ticket-group join step given to checkFraudStatus: tournaments that have started get a
 * toast, and otherwise the prize flow opens as "Tickets", tagged with the group's tagName.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.R
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.Date

class TicketGroupTourneyCallback(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
) : () -> Unit {

    override fun invoke() {
        val timeLeft = (Date(data.startTime).time.minus(Date().time))
        if(timeLeft <= 0) {
            adapter.context.showToast(adapter.context.getString(R.string.tournament_started))
        } else {
            // When formattedMaxTables equals joinedUsers, the tap does nothing.
            if (data.planDetails.formattedMaxTables != data.joinedUsers) {
                // A null groupDetails yields an empty tag.
                adapter.onPrizeClicked.invoke(data, /* entry type */ "Tickets", /* group tag */ data.groupDetails?.tagName ?: "")
            }
        }
    }
}
