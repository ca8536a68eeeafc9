/*
 * Dismisses the cancellation dialog, whatever its Boolean result, then finishes the game fragment
 * if the view model still holds one.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

class PointsGameCancelledDismissAndFinish(private val viewModel: PointsGameViewModel) :
    (Boolean, PartialDialog) -> Unit {
        override operator fun invoke(b: Boolean, dialog: PartialDialog) {
            dialog.dismiss()
            viewModel.gameFragment?.finish()
        }
    }
