/*
 * Answers the drop dialog: both choices mark the drop as user-made, call viewModel.drop with the
 * dropAndGo value, and dismiss the dialog.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

internal class GameDropConfirm(val fragment: KOGameFragment) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(dropAndGo: Boolean, dialog: PartialDialog) {
        if (dropAndGo) {
            fragment.droppedByUserClick = true
            fragment.viewModel.drop(true)
            dialog.dismiss()
        } else {
            fragment.droppedByUserClick = true
            fragment.viewModel.drop(false)
            dialog.dismiss()
        }
    }
}
