/*
 * Dialog handler that ignores the yes/no answer: it dismisses the dialog, calls sortCards, then
 * calls notify on cardGroups.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.notify

internal class KOAddGroupDialogAction(val viewModel: KOGameViewModel): (Boolean, PartialDialog) -> Unit {
    override fun invoke(yes: Boolean, dialog: PartialDialog) {
        dialog.dismiss()
        viewModel.sortCards()
        viewModel.cardGroups.notify()
    }
}
