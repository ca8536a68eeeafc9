/*
 * Ignore-button action for an alert: runs the supplied handler first, then dismisses the dialog.
 */
package com.quareren.rummy.extensions

import android.app.AlertDialog

class LocationAlertIgnoreAction(private val onIgnoreClicked: () -> Unit, private val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        onIgnoreClicked()
        alertDialog.dismiss()
    }

}
