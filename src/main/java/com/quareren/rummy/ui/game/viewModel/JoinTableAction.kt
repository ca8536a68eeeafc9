/*
 * Converts a join-table response into the published player list. Each table user gets points reset
 * to -1 and the in-play amount whose userUniqueId matches its own. The list is then sorted by
 * seatNo, every player is marked ACTIVE, and the result is assigned to model._players.data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.JoinTable
import com.quareren.rummy.extensions.toDecimalFormat

class JoinTableAction(private val model: TournamentsGameViewModel, private val joinResponse: JoinTable) :
    () -> Unit {
    override fun invoke() {
        val tempTableUsers1 = ArrayList(joinResponse.info.tableUsers.toList())
        tempTableUsers1.forEach {
                        it.points = -1
                        // With no matching entry, or a null inplayAmounts list, inPlayAmt becomes
                        // null.
                        val amount = joinResponse.info.inplayAmounts?.firstOrNull { inplayAmount -> inplayAmount.userUniqueId == it.userUniqueId }
                        val inPlayAmount = amount?.inPlayAmount
                        it.inPlayAmt = if (inPlayAmount != null) {
                        // Only the current user in a points game with a nonzero conversion value
                        // gets a rupee figure appended. For example, 80 at conversion 0.5 gives 80
                        // followed by 40.0, formatted by toDecimalFormat, inside "(₹…)".
                        if (it.userUniqueId == model.userId && model.configDetails != null && model.configDetails!!.isPoints && (model.configDetails!!.conversionPointValue != 0.0))
                            StringBuilder().append(inPlayAmount)
                                .append("(₹")
                                .append((inPlayAmount.toDouble() * model.configDetails!!.conversionPointValue).toDecimalFormat())
                                .append(")").toString()
                            else
                                inPlayAmount
                        } else null
                        it.inplayAmounts = joinResponse.info.inplayAmounts?.firstOrNull { inplayAmount -> inplayAmount.userUniqueId == it.userUniqueId }
        }
        val sortedPlayers = ArrayList(
            tempTableUsers1.toList().sortedBy {
                it.seatNo
            }
        )
        sortedPlayers.forEach {
            it.status = "ACTIVE"
        }
        model._players.data = sortedPlayers
    }
}
