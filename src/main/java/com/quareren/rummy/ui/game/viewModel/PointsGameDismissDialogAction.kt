/*
 * Dialog callback that closes the dialog, then finishes the game fragment; the confirmed flag is
 * ignored.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class PointsGameDismissDialogAction(private val viewModel: PointsGameViewModel): (Boolean, PartialDialog) -> Unit{

    override fun invoke(confirmed: Boolean, dialog: PartialDialog){
        dialog.dismiss()
        // Nothing is finished when no fragment is attached.
        viewModel.gameFragment?.finish()
    }
}
