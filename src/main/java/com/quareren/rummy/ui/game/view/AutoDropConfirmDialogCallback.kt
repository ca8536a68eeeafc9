/*
 * Handles the answer from an auto-drop confirmation dialog. On confirm it marks the drop as made
 * by the user and requests auto drop, and in every case it dismisses the dialog.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class AutoDropConfirmDialogCallback(
    private val owner: PoolsGameFragment,
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(confirm: Boolean, d: PartialDialog) {
        if (confirm) {
            owner.droppedByUserClick = true
            owner.viewModel.autoDrop(true)
        }
        d.dismiss()
    }
}
