package com.quareren.rummy.ui.tournys.view

import android.app.AlertDialog

internal object DismissDialogAction :
    (Boolean, AlertDialog) -> Unit {
    /**
     * Dismisses whatever the result is.
     */
    override fun invoke(result: Boolean, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
