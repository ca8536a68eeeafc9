/*
 * Acts as a two-argument dialog handler: it ignores the Boolean, dismisses the dialog, then
 * finishes the game fragment if one is set.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

internal class RestoreGameStateDismiss(
    private val model: PointsGameViewModel
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(b: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        model.gameFragment?.finish()
    }
}
