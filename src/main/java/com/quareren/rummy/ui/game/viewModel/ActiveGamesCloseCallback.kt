/*
 * Dialog callback that dismisses the dialog, then finishes the view model's gameFragment if set,
 * whatever the success flag.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class ActiveGamesCloseCallback(private val viewModel: PointsGameViewModel) :
    (Boolean, PartialDialog) -> Unit {

    override fun invoke(success: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.gameFragment?.finish()
    }
}
