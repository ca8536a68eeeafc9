/*
 * Builds a dialog callback that, whatever the result flag, dismisses the dialog, sorts the cards,
 * then calls notify on cardGroups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.notify
import com.quareren.rummy.components.PartialDialog

internal fun addGroupConfirm(viewModel: DealsGameViewModel) = object : Function2<Boolean, PartialDialog, Unit> {
    override fun invoke(result: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.sortCards()
        viewModel.cardGroups.notify()
    }
}
