/*
 * Dialog listener that ignores the flag, dismisses the dialog, then finishes the game fragment if
 * there is one.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class RestoreDismissFinishFirst(val viewModel: KOGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(flag: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
