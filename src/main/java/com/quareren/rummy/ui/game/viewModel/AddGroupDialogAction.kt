/*
 * Closes the given PartialDialog, re-sorts the view model's cards, then notifies cardGroups so
 * observers redraw with the sorted groups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.notify

internal class AddGroupDialogAction(
    private val viewModel: PointsGameViewModel,
) : (Boolean, PartialDialog) -> Unit {

    override fun invoke(flag: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.sortCards()
        viewModel.cardGroups.notify()
    }

}
