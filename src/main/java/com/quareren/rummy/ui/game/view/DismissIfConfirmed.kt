/*
 * Dialog callback that dismisses the dialog only when confirmed is true and otherwise leaves it
 * open.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

internal object DismissIfConfirmed : (Boolean, PartialDialog) -> Unit {
    override fun invoke(confirmed: Boolean, dialog: PartialDialog) {
        if (confirmed) {
            dialog.dismiss()
        }
    }
}
