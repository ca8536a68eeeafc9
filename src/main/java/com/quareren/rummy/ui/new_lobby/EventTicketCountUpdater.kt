/*
 * Callback that publishes a fetched event-ticket count to the wallet view model and then passes
 * the active tournaments to notify.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.wallet.model.EventTicketsDetailsResponse

internal class EventTicketCountUpdater(
    private val fragment: NewLobbyFragment,
    private val response: EventTicketsDetailsResponse) : () -> Unit {
    override fun invoke() {
        // Skipped once the fragment's view is gone, so a late response changes nothing.
        if (fragment.view != null) {
            // postValue lets this run off the main thread, and the count is the size of info.
            fragment.walletViewModel._eventTicketCount.postValue(response.info.size)
            notify(fragment.tourneyViewModel.activeTournaments)
        }
    }
}
