/*
 * Dialog callback that ignores the confirmed flag, dismisses the dialog, then finishes the game
 * fragment if the view model holds one.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class RestoreGameStateLambda3(private val viewModel: KOGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(confirmed: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
