/*
 * Closes the given alert dialog whenever it is called; the force flag is ignored.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.app.AlertDialog

internal object DismissAlertAction : (Boolean, AlertDialog) -> Unit {
    override fun invoke(force: Boolean, dialog: AlertDialog) {
        dialog.dismiss()
    }
}
