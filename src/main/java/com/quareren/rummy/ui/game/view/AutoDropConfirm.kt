/*
 * Dialog callback: a yes answer calls autoDrop(true) on the fragment's view model, and either
 * answer dismisses the dialog.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

internal class AutoDropConfirm(val fragment: KOGameFragment) : (Boolean, PartialDialog) -> Unit {
    override fun invoke(yes: Boolean, dialog: PartialDialog) {
        if (yes) {
            fragment.viewModel.autoDrop(true)
        }
        dialog.dismiss()
    }
}
