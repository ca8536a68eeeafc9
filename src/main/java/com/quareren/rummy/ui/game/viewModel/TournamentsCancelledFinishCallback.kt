/*
 * Closes the supplied dialog, disregarding the Boolean flag, and then finishes the view model's
 * game fragment if non-null.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class TournamentsCancelledFinishCallback(private val model: TournamentsGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(p1: Boolean, dialog: PartialDialog) {
    dialog.dismiss()
    model.gameFragment?.finish()
}
}
