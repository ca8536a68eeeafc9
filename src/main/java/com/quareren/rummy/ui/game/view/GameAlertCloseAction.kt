/*
 * Callback that only dismisses the given dialog and calls no result callback.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class GameAlertCloseAction(private val alertDialog: PartialDialog) : () -> Unit {
    override fun invoke() {
        alertDialog.dismiss()
    }
}
