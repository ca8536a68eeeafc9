/*
 * Dialog callback that dismisses the dialog and then finishes the game fragment, whatever the
 * confirmed flag says.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class PointsGameConfirmDialogFallbackAction(private val viewModel: PointsGameViewModel): (Boolean, PartialDialog) -> Unit{

    override fun invoke(confirmed: Boolean, dialog: PartialDialog){
        dialog.dismiss()
        // Skipped when the view model has no game fragment.
        viewModel.gameFragment?.finish()
    }
}
