/*
 * Dialog callback that dismisses the given dialog, then finishes the view model's game fragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog

private class DismissDialogAndFinishB(private val viewModel: KOGameViewModel) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(positive: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        // With a null game fragment only the dismissal takes effect.
        viewModel.gameFragment?.finish()
    }

}
