/*
 * Dialog callback that disregards its flag, closes the dialog and finishes the game fragment if
 * the model has one.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class ActiveGamesNotActiveCallback(
    private val model: DealsGameViewModel
) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(flag: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        model.gameFragment?.finish()
    }
}
