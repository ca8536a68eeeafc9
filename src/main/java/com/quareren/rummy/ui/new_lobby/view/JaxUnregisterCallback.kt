/*
 * Handles a Jax club unregister result: success reloads the club configuration and both wallets,
 * and failure shows the server's description.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.jacks_club.model.JaxUnregisterResponse

class JaxUnregisterCallback(private val lobbyFragment: LobbyTournamentsFragment): Function1<JaxUnregisterResponse, Unit> {
    override fun invoke(response: JaxUnregisterResponse) {
        // A null success is treated as failure, and a null description gives an empty toast.
        if (response.success == true) {
            lobbyFragment.jaxViewModel.getJaxClubConfiguration()
            lobbyFragment.walletModel.getWalletDetailsByToken(true)
            lobbyFragment.walletModel.getPlayWalletDetailsByToken(false)
        } else {
            lobbyFragment.showToast(response.description ?: "")
        }}
}
