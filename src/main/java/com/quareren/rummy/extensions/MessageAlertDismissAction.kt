/*
 * Dismiss action: reports false and the dialog to the callback, then dismisses the dialog itself.
 */
package com.quareren.rummy.extensions

import android.app.AlertDialog

class MessageAlertDismissAction(private val callback: (Boolean, AlertDialog) -> Unit, private val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        callback(false, alertDialog)
        alertDialog.dismiss()
    }
}
