/*
 * Supplies a new NewLobbyFragment each time the factory is invoked.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.ui.new_lobby.NewLobbyFragment

object NewLobbyFragmentFactory : () -> NewLobbyFragment {
    override fun invoke() = NewLobbyFragment()
}
