/*
 * A two-argument callback that dismisses the dialog and ignores acceptedTerms.
 */
package com.quareren.rummy.ui.tournys.view

import android.app.AlertDialog

internal object TournysDetailsDismissAction : Function2<Boolean, AlertDialog, Unit> {
    override fun invoke(acceptedTerms: Boolean, alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }
}
