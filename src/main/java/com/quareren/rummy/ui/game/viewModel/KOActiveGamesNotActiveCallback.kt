package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class KOActiveGamesNotActiveCallback(private val viewModel: KOGameViewModel) :
        ((Boolean, PartialDialog) -> Unit) {

    /**
     * Same as KOActiveGamesEndedCallback: dismisses, then finishes the game screen for either answer.
     */
    override fun invoke(yes: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
