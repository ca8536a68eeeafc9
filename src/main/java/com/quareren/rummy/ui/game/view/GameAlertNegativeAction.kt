/*
 * Negative-button handler: reports false with the dialog to the callback, then dismisses the
 * dialog itself.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class GameAlertNegativeAction(
    private val callback: (Boolean, PartialDialog) -> Unit,
    private val alertDialog: PartialDialog
) : () -> Unit {
    override fun invoke() {
        callback.invoke(false, alertDialog)
        alertDialog.dismiss()
    }
}
