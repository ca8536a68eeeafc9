/*
 * Closes the rejoin dialog by re-enabling its positive button, dismissing the dialog and
 * cancelling its countdown timer.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.quareren.rummy.R

class KORejoinPopupCloseAction(private val dialogView: View, private val dialog: AlertDialog, private val timer: CountDownTimer) : () -> Unit {
    override fun invoke() {
        dialogView.findViewById<TextView>(R.id.positive_button).isEnabled = true
        dialog.dismiss()
        timer.cancel()
    }
}
