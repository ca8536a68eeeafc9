/*
 * Dismisses the dialog and finishes the game fragment, whether or not the user confirmed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class ActiveGamesDialogCallback(val viewModel: TournamentsGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(confirmed: Boolean, dialog: PartialDialog) {

        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
