/*
 * Callback that joins a tournament with tokens, reading token and purchase ids from the fragment's
 * jax round data and sending empty strings when that data is null.
 */
package com.quareren.rummy.ui.new_lobby.view

internal class CheckBalanceTokensJoinCallback(val fragment: NewTourneyFragment) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        fragment.viewModel.joinTournamentByTokens(
            planId,
            fragment.jaxViewModel.jaxRoundLL.value?.tokenId ?: "",
            fragment.jaxViewModel.jaxRoundLL.value?.purchaseId ?: "",
            tournamentId)
    }
}
