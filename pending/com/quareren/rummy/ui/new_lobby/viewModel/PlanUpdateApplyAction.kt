/*
 * Applies a parsed DynamicPlan socket update to the matching cash-game plan, mutating the plan
 * objects in place without setting a new LiveData value. The plans come from the view model's
 * _cashGamesPlans value, or from the file-level cashGames list when that value is null.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.lobby.model.DynamicPlan

internal class PlanUpdateApplyAction(private val payload: Any, private val viewModel: CashGamesViewModel) : () -> Unit {
    override fun invoke() {
        applyPlan()
    }

    private fun applyPlan() {
        val response = payload as DynamicPlan
        val updatablePlans = viewModel._cashGamesPlans.value ?: cashGames
        if (!updatablePlans.isNullOrEmpty()) {
            val updatablePlan = updatablePlans.find { response.planId == it._id }
            // Entered when find returned a plan whose _id equals response.planId.
            if ((updatablePlan?._id ?: "") == response.planId) {
                if (response.activeUsers.isNullOrEmpty()) { //no active users
                    updatablePlan.setDefaultValuesToPlans()
                } else {
                    // Details are copied only if spotsFilled differs from totalPlayers and the
                    // start time is still ahead of server-adjusted now. For example, with now 1000
                    // and timeDiffWithServer 200, the threshold is 800, so a startTime of 900
                    // copies.
                    if (response.tableDetails.spotsFilled != updatablePlan!!.totalPlayers && response.tableDetails.startTime > System.currentTimeMillis() - timeDiffWithServer) {
                        updatablePlan.setDefaultValuesToPlans()
                        updatablePlan?.userDetails = response.userDetails
                        updatablePlan?.tableDetails = response.tableDetails
                        updatablePlan?.activeUsersList = response.activeUsers
                    } else {
                        updatablePlan.setDefaultValuesToPlans()
                    }
                }
                // Null counts keep the plan's previous values, whichever branch ran above.
                if (response.activeUsersCount != null) {
                    updatablePlan?.activeUsersCount = response.activeUsersCount
                }
                if (response.activeTablesCount != null) {
                    updatablePlan?.activeTablesCount = response.activeTablesCount
                }
            } else {
                updatablePlan.setDefaultValuesToPlans()
            }
        }
    }
}
