/*
 * Confirm action: reports true and the dialog to the callback, and does not dismiss it itself.
 */
package com.quareren.rummy.extensions

import android.app.AlertDialog

class MessageAlertConfirmAction(private val callback: (Boolean, AlertDialog) -> Unit, private val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        callback(true, alertDialog)
    }
}
