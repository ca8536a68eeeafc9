/*
 * Unregisters the user from a tournament through the view model and observes the response. On
 * success it shows a toast, reloads the wallet, ticket count and active tournaments, and deletes
 * the stored reminder for that tournament. On failure it shows the response description in a
 * snackbar. The response handling lives in the companion object, so it can be called without an
 * instance.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.R
import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LeaveTournamentAction(
    private val fragment: NewTourneyFragment,
    private val activeTournamentsInfo: ActiveTournamentsInfo,
) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        // The observer is tied to the view lifecycle, so it stops receiving results once the
        // fragment's view is destroyed.
        fragment.viewModel.leaveTournament(
            planId,
            tournamentId,
            activeTournamentsInfo
        )
            .observe(
                fragment.getViewLifecycleOwner()
            ) { handleLeaveTournamentResult(fragment, activeTournamentsInfo, it) }
    }

    companion object {

        /**
         * Public entry point that forwards to the private extension below, so other callers can
         * reuse the same success and failure handling.
         */
        fun handleLeaveTournamentResult(
            fragment: NewTourneyFragment,
            activeTournamentsInfo: ActiveTournamentsInfo,
            it: UnRegisterTournamentResponse,
        ) = fragment.onLeaveTournamentResponse(activeTournamentsInfo, it)
        private fun NewTourneyFragment.onLeaveTournamentResponse(
            activeTournamentsInfo: ActiveTournamentsInfo, it: UnRegisterTournamentResponse,
        ) {
            log("leaveTournament", it.toJson().toString())
            if (it.success) {
                showToast(getString(R.string.tourney_unregister_success))
                CoroutineScope(Dispatchers.IO).launch {
                    // All refresh calls run on the main thread. The active tournaments are
                    // reloaded only after the ticket details callback fires.
                    runOnMain {
                        walletViewModel.getWalletDetailsByToken(true)
                        walletViewModel.getEventTicketDetails {
                            // The ticket count becomes the number of entries in the returned info
                            // list.
                            walletViewModel._eventTicketCount.postValue(it.info.size)
                            viewModel.getActiveTournaments(true)
                        }
                    }
                }
                // This runs right after the refresh is launched, without waiting for it to finish.
                deleteTourneyRemainder(requireContext(), activeTournamentsInfo._id)
            } else {
                showSnack(it.description)
            }
        }
    }

}
