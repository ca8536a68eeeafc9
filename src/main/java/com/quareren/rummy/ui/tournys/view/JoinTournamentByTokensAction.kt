/*
 * Joins a tournament with tokens, taking the token and purchase ids from the activity's current
 * round data.
 */
package com.quareren.rummy.ui.tournys.view

internal class JoinTournamentByTokensAction(
    private val activity: MultiLevelTourneyDetailsActivity
) : (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        // If that data is null, both ids are sent as empty strings.
        activity.tourneysViewModel.joinTournamentByTokens(
            planId,
            activity.jaxViewModel.jaxRoundLL.value?.tokenId ?: "",
            activity.jaxViewModel.jaxRoundLL.value?.purchaseId ?: "",
            tournamentId
        )
    }
}
