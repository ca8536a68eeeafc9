/*
 * Join callback that pays with tokens, passing the token and purchase ids from the current Jax
 * round alongside the plan and tournament ids.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.ui.tournys.models.JaxRoundInfo

/********************************************************************************
 * Check balance to join the tournament
 *******************************************************************************/
internal class CheckBalanceTokensAction(private val activity: TournysDetailsActivity) :
    (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        // When the round LiveData holds null, empty strings are sent as token and purchase ids.
        activity.viewModel.joinTournamentByTokens(
            planId,
            (activity.jaxViewModel.jaxRoundLL.value as JaxRoundInfo?)?.tokenId ?: "",
            (activity.jaxViewModel.jaxRoundLL.value as JaxRoundInfo?)?.purchaseId ?: "",
            tournamentId
        )
    }
}
