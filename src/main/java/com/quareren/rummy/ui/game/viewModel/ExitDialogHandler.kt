/*
 * Dismisses the dialog and finishes the game fragment, if one is set, whatever isConfirm holds.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class ExitDialogHandler(val viewModel: PoolsGameViewModel) :
    (Boolean, PartialDialog) -> Unit {
    override fun invoke(isConfirm: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
