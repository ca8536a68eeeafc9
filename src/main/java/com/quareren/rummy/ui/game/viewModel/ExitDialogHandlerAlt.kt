/*
 * Takes the same steps as ExitDialogHandler: dismisses the dialog, ignores isConfirm, and finishes
 * the game fragment if one is set.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class ExitDialogHandlerAlt(val viewModel: PoolsGameViewModel) :
    (Boolean, PartialDialog) -> Unit {
    override fun invoke(isConfirm: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
