/*
 * OK-button action for an alert: runs the supplied handler first, then dismisses the dialog.
 */
package com.quareren.rummy.extensions

import android.app.AlertDialog

class LocationAlertOkAction(private val onOkClicked: () -> Unit, private val alertDialog: AlertDialog) : () -> Unit {

    override fun invoke() {
        onOkClicked()
        alertDialog.dismiss()
    }

 }
