/*
 * Action for a dialog's cancel choice that closes the dialog and ignores the flag.
 */
package com.quareren.rummy.ui.tournys.view

import android.app.AlertDialog

object CancelDialogAction : (Boolean, AlertDialog) -> Unit {
    override fun invoke(flag: Boolean, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
