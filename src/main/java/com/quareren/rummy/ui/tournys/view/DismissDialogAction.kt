/*
 * Dialog action that closes the given dialog and ignores the Boolean flag argument.
 */
package com.quareren.rummy.ui.tournys.view

import android.app.AlertDialog

object DismissDialogAction : (Boolean, AlertDialog) -> Unit {
    override fun invoke(flag: Boolean, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
