/*
 * Gates a club purchase behind the address verification check, handing it a CanBuyAgainAction for
 * the same club as the allowed path.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

internal class AddressVerifiedAction(private val lobbyFragment: LobbyTournamentsFragment, private val jaxClub: JaxClubConfig.Info) : () -> Unit {

    override fun invoke() {
        performAction();
    }
    private fun performAction() {
        // Uses requireActivity, so invoking after the fragment detaches throws.
        lobbyFragment.requireActivity().checkUserAddressVerificationStatus(
            allowUserToPlay = CanBuyAgainAction(jaxClub, lobbyFragment)
        )
    }

}
