/*
 * If the dialog is showing when invoked, dismisses it after a 3000 ms delay. A hidden dialog is
 * left alone.
 */
package com.quareren.rummy.extensions

import android.os.Handler
import androidx.appcompat.app.AlertDialog

class ShowBannedStatesDialogAction(private val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        if (alertDialog.isShowing()) {
            // The no-argument Handler uses the calling thread's looper, so this must run on a
            // looper thread.
            val handler = Handler()
            handler.postDelayed({
                run {
                    dismissDialog(alertDialog)
                }
            }, 3000)
        }
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }
}
