/*
 * Once ticket details arrive, posts the number of returned tickets to the wallet view model, then
 * reloads the active tournament list.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.wallet.model.EventTicketsDetailsResponse

internal class CheckTicketBalanceCallback(private val fragment: NewTourneyFragment) : (EventTicketsDetailsResponse) -> Unit {

    override fun invoke(response: EventTicketsDetailsResponse) {
        fragment.walletViewModel._eventTicketCount.postValue(response.info.size)
        fragment.viewModel.getActiveTournaments()
    }
}
