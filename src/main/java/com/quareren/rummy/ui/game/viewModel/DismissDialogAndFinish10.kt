/*
 * Dialog callback that dismisses the dialog and finishes the game fragment, whichever button was
 * pressed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class DismissDialogAndFinish10(
    private val viewModel: DealsGameViewModel
) : Function2<Boolean, PartialDialog, Unit> {
    override fun invoke(isPositive: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
