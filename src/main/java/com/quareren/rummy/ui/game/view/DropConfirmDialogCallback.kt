/*
 * Handles a drop confirmation dialog. Confirming flags the drop as made by the user and calls
 * drop(), and the dialog is dismissed either way.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class DropConfirmDialogCallback(
    private val owner: PoolsGameFragment,
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(confirm: Boolean, d: PartialDialog) {
        if (confirm) {
            owner.droppedByUserClick = true
            owner.viewModel.drop()
        }
        d.dismiss()
    }
}
