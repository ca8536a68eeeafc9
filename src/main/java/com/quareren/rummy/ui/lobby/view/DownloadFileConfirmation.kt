/*
 * Two-argument dialog callback. Confirming dismisses the dialog and then starts the file download,
 * while declining finishes HomeActivity without dismissing the dialog first.
 */
package com.quareren.rummy.ui.lobby.view

import android.app.AlertDialog
import kotlin.jvm.internal.Lambda

internal class DownloadFileConfirmation(private val homeActivity: HomeActivity) : Lambda<Unit>(2), (Boolean, AlertDialog) -> Unit {
    override fun invoke(confirmed: Boolean, alertDialog: AlertDialog) {
        if (confirmed) {
            alertDialog.dismiss()
            homeActivity.downloadFile()
        } else {
            homeActivity.finish()
        }
    }
}
