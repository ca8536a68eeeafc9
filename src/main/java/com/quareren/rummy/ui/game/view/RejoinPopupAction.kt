/*
 * Handles a tap on the rejoin dialog's positive button by asking the game view model to confirm
 * the rejoin, handing it a close action for the dialog and timer.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

internal class RejoinPopupAction(
    private val dialogView: View,
    private val fragment: KOGameFragment,
    private val dialog: AlertDialog,
    private val timer: CountDownTimer
) : () -> Unit {
    override fun invoke() {
        // The button is disabled before the request, so further taps do nothing until something
        // enables it again.
        if (dialogView.findViewById<TextView>(R.id.positive_button).isEnabled) {
            dialogView.findViewById<TextView>(R.id.positive_button).isEnabled = false
            fragment.viewModel.conformRejoin(
                KORejoinPopupCloseAction(dialogView, dialog, timer)
            )
        }
    }
}
