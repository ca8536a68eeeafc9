/*
 * Runs the cash join step given to checkFraudStatus: it rejects tournaments that have started, and
 * otherwise opens the prize flow as "Cash" with no group tag.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.R
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.Date

class CashTourneyCallback(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
): () -> Unit {

    override fun invoke() {
        // Milliseconds left until the start: a start 5000 ms ahead lets the join go on, while zero
        // or less shows the started toast.
        val timeLeft = (Date(data.startTime).time.minus(Date().time))
        if(timeLeft <= 0) {
            adapter.context.showToast(adapter.context.getString(R.string.tournament_started))
        } else {
            if (data.planDetails.formattedMaxTables != data.joinedUsers) {
                adapter.onPrizeClicked.invoke(data, /* entry type */ "Cash", /* group tag: none */ "")
            }
        }
    }

}
