/*
 * Zero-argument callback that does nothing, for slots that need a listener.
 */
package com.quareren.rummy.ui.new_lobby.view

object FreeCashGamesNoOpListener : () -> Unit {
    override fun invoke() { }
}
