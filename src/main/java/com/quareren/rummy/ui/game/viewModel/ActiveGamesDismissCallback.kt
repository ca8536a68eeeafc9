/*
 * Dialog callback that ignores the flag, dismisses the dialog and finishes the model's game
 * fragment when one is set.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class ActiveGamesDismissCallback(
    private val model: DealsGameViewModel
) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(flag: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        model.gameFragment?.finish()
    }
}
