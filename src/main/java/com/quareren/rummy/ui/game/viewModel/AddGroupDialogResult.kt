/*
 * Dialog result callback that ignores isPositive and always dismisses the dialog, re-sorts the
 * view model's cards and notifies cardGroups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.notify

import com.quareren.rummy.components.PartialDialog

internal class AddGroupDialogResult(
    private val viewModel: TournamentsGameViewModel
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(isPositive: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        // Sorting runs before notify, so cardGroups observers see the new order.
        viewModel.sortCards()
        viewModel.cardGroups.notify()
    }
}
