/*
 * Click action that dismisses the fragment's dialog, which must already be set.
 */
package com.quareren.rummy.ui.new_lobby.view

class CloseDialogAction(
    private val fragment: LobbyTournamentsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dialog!!.dismiss()
    }
}
