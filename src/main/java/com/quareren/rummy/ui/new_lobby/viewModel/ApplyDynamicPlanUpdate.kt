/*
 * Merges one pushed DynamicPlan into the matching cash-game plan, found by _id equal to planId.
 * The plans come from the view model's _cashGamesPlans value, or from cashGames when that value is
 * null. The match is reset through setDefaultValuesToPlans, and then, unless the push has no
 * active users or the table is full, the pushed user, table and active-user details are copied
 * onto it.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import kotlin.jvm.internal.Ref

class ApplyDynamicPlanUpdate(
    private val item: Any?,
    private val viewModel: CashGamesViewModel,
) :
    () -> Unit {
    override fun invoke() {
        applyPlanUpdate()
    }

    fun applyPlanUpdate() {
        // Throws ClassCastException if item is not a DynamicPlan.
        val plan = item as DynamicPlan
        val plans = viewModel._cashGamesPlans.value ?: cashGames
        if (!plans.isNullOrEmpty()) {
            // Passed by reference so setDefaultValuesToPlans works on the current selection
            val selectedPlan = Ref.ObjectRef<CashGamesPlans?>()
            selectedPlan.element = plans
                .find { it._id == plan.planId }
            val id: String = selectedPlan.element?._id ?: ""
            // When no plan matched, selectedPlan.element is null, and the else branch passes that
            // empty reference to setDefaultValuesToPlans.
            if (id == plan.planId) {
                // Example: with spotsFilled 6 and totalPlayers 6, the plan is only reset, and the
                // pushed details are dropped.
                if (plan.activeUsers.isNullOrEmpty() ||
                    plan.tableDetails.spotsFilled == selectedPlan.element!!.totalPlayers
                ) {
                    viewModel.setDefaultValuesToPlans(selectedPlan)
                } else {
                    viewModel.setDefaultValuesToPlans(selectedPlan)
                    selectedPlan.element?.userDetails = plan.userDetails
                    selectedPlan.element?.tableDetails = plan.tableDetails
                    selectedPlan.element?.activeUsersList = plan.activeUsers
                }
                // A null count in the push keeps the plan's previous count.
                if (plan.activeUsersCount != null)
                    selectedPlan.element?.activeUsersCount = plan.activeUsersCount
                if (plan.activeTablesCount != null)
                    selectedPlan.element?.activeTablesCount = plan.activeTablesCount
            } else viewModel.setDefaultValuesToPlans(selectedPlan)
        }
    }
}
