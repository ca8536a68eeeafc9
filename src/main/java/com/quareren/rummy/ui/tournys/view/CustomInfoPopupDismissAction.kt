/*
 * Closes the wrapped AlertDialog when called as a no-argument callback.
 */
package com.quareren.rummy.ui.tournys.view

import androidx.appcompat.app.AlertDialog

internal class CustomInfoPopupDismissAction(
    private val alertDialog: AlertDialog,
) : Function0<Unit> {
    override fun invoke() {
        alertDialog.dismiss()
    }
}
