/*
 * Handles a dialog result by dismissing the dialog, logging out and removing data, then opening
 * the guest user screen. It does the same whatever the confirmed value.
 */
package com.quareren.rummy.extensions

import android.app.AlertDialog
import com.quareren.rummy.base.BaseActivity

class LogoutDialogCallback(private val activity: BaseActivity) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(confirmed: Boolean, dialog: AlertDialog) {
        dialog.dismiss()
        logoutAndRemoveData(activity)
        openGuestUserScreen(activity)
    }

}
