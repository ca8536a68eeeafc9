/*
 * Dialog callback for the game-ended alert: for either answer, it dismisses the dialog and
 * finishes the game fragment if one exists.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class KOActiveGamesEndedCallback(private val viewModel: KOGameViewModel) :
        ((Boolean, PartialDialog) -> Unit) {

    override fun invoke(yes: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
