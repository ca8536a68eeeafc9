/*
 * Confirm handler that passes true and the dialog to the callback without dismissing it.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class PackagePurchaseConfirmAction(
    private val callback: (Boolean, PartialDialog) -> Unit,
    private val alertDialog: PartialDialog
) : () -> Unit {
    override fun invoke() {
        callback.invoke(true, alertDialog)
    }
}
