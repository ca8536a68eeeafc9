/*
 * Closes the given purchase dialog and reports nothing to any callback.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class PackagePurchaseDismissAction(private val alertDialog: PartialDialog) : () -> Unit {
    override fun invoke() {
        alertDialog.dismiss()
    }
}
